/*
 * Click handler for SplashActivity that takes the same branch as SplashCountDownTimer.onFinish,
 * without its MyApplication check. It calls e on the stored interstitial ad if one exists, and
 * otherwise calls navigateNext.
 */
package app.ui;

import android.view.View;

import com.solteren.Activities.SplashActivity;

import q3.InterstitialAd;

public final class SplashRetryClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    /** Store the activity reference for later use. */
    public SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so an ad stored after the listener was created is used.
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.e(activity);
        } else {
            SplashActivity.navigateNext(activity);
        }
    }
}
