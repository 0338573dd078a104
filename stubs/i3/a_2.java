/* Stand-in for the ad service's app open ad, and (a_3) its load callback: c failed, e loaded. */
package i3;

import android.app.Activity;

import androidx.activity.result.c_2;

import com.google.android.gms.ads.MobileAds;

import g3.LoadAdError;

public class a_2 {
    private c_2 callback;

    public void c(c_2 callback) {
        this.callback = callback;
    }

    /**
     * The activity goes unused, while the SDK's app open ad shows over it.
     */
    public void d(Activity activity) {
        MobileAds.show(() -> callback);
    }

    public abstract static class a_3 {
        public abstract void c(LoadAdError loadAdError);

        public abstract void e(Object appOpenAd);
    }
}
