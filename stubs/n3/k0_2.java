/* Stand-in for the ad service's app open loader: D0 loads and answers its listener. */
package n3;

import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;

import g3.LoadAdError;

import q4.qf;

public class k0_2 {
    private qf listener;

    public void l2(qf listener) throws RemoteException {
        this.listener = listener;
    }

    public void D0(d4_2 request) throws RemoteException {
        LoadAdError error = MobileAds.loadError();
        MobileAds.post(() -> {
            if (error != null) listener.b(error);
            else listener.a(new i3.a_2());
        });
    }
}
