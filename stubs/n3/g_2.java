/* Stand-in for the ad service's app open loader builder. */
package n3;

import android.content.Context;

import q4.gu;

public class g_2 {
    public g_2(n_2 clientApi, Context context, e4_2 adSize, String adUnitId, gu adapterCreator) {
    }

    /** Builds the loader for this ad unit. */
    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
