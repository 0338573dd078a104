/*
 * Receives the result of one interstitial load and writes it into SplashActivity's shared fields.
 * A failure clears interstitialAd, then reloads or navigates on; a success stores the ad, relabels
 * continueButton, gives it a SplashRetryClickListener and registers an InterstitialAdCallback.
 */
package com.solteren.Activities;

import android.util.Log;

import com.easy.contacts.backup.restore.R;

import g3.LoadAdError;
import app.ui.SplashRetryClickListener;

// Loads the splash interstitial, retrying failed loads up to the activity's limit
public final class SplashAdLoadCallback extends q3.b_2 {
    final SplashActivity activity;

    SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
        // retryCount starts at 0, so with maxRetries 5 there are five reloads and the sixth
        // failure moves on, six attempts in all.
        if (this.activity.retryCount >= this.activity.maxRetries) {
            SplashActivity.navigateNext(this.activity);
        } else {
            this.activity.retryCount++;
            this.activity.loadInterstitialAd();
        }
        Log.i(this.activity.logTag, loadAdError.b);
    }

    @Override
    public final void e(Object loadedAd) {
        q3.InterstitialAd ad = (q3.InterstitialAd) loadedAd;
        this.activity.interstitialAd = ad;
        Log.i(this.activity.logTag, "onAdLoaded");
        this.activity.continueButton.setText(this.activity.getString(R.string.splashtext_3));
        this.activity.continueButton.setOnClickListener(new SplashRetryClickListener(this.activity));
        this.activity.interstitialAd.c(new InterstitialAdCallback(this));
    }
}
