/*
 * Five-second countdown for SplashActivity whose one-second ticks do nothing. When it ends, it
 * calls e on the stored interstitial ad if there is one, and otherwise calls navigateNext.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

import com.solteren.Activities.SplashActivity;
import com.solteren.MyApplication;

import q3.InterstitialAd;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity) {
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // If the application is not a MyApplication, the ad is skipped and navigateNext runs at
        // once.
        if (!(this.activity.getApplication() instanceof MyApplication)) {
            Log.e("LOG_TAG", "Failed to cast application to MyApplication.");
            SplashActivity.navigateNext(this.activity);
            return;
        }
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        // When an ad is present this path does not call navigateNext itself.
        if (interstitialAd != null) {
            interstitialAd.e(this.activity);
        } else {
            SplashActivity.navigateNext(this.activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
