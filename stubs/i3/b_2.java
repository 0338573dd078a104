/* Stand-in for the ad service's background app open load: the same load, run off the caller. */
package i3;

import android.content.Context;
import android.os.RemoteException;

import g3.AdRequest;

import n3.d4_2;
import n3.e4_2;
import n3.g_2;
import n3.k0_2;
import n3.p_2;

import q4.gu;
import q4.n30;
import q4.qf;

public class b_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdRequest request;
    private final a_2.a_3 loadCallback;

    public b_2(Context context, String adUnitId, AdRequest request, a_2.a_3 loadCallback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        try {
            k0_2 loader = (k0_2) new g_2(p_2.f.b, context, e4_2.t(), adUnitId, new gu()).d(context, false);
            loader.l2(new qf(loadCallback, adUnitId));
            loader.D0(d4_2.a(context, request.a));
        } catch (RemoteException e) {
            n30.i("#007 Could not call remote method.", e);
        }
    }
}
