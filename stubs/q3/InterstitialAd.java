/* Stand-in for the ad service's interstitial ad: loads fill unless a test makes them fail. */
package q3;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import com.google.android.gms.ads.MobileAds;

import g3.AdRequest;
import g3.LoadAdError;

public class InterstitialAd {
    private c_2 callback;

    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        LoadAdError error = MobileAds.loadError();
        MobileAds.post(() -> {
            if (error != null) loadCallback.c(error);
            else loadCallback.e(new InterstitialAd());
        });
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    /**
     * Ignores the activity, unlike the real interstitial, which shows its ad over it.
     */
    public void e(Activity activity) {
        MobileAds.show(() -> callback);
    }
}
