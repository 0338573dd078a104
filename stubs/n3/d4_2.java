/* Stand-in for the ad service's request as sent to its loader. */
package n3;

import android.content.Context;

public class d4_2 {
    public static d4_2 a(Context context, l2_2 request) {
        return new d4_2();
    }
}
