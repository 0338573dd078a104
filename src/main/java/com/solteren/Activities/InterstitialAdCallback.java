/*
 * Handles callbacks for the splash interstitial, reaching SplashActivity through the
 * SplashAdLoadCallback that created it. Two overrides log and hand off to navigateNext, which
 * starts the next screen and finishes the splash; the third clears the activity's interstitialAd
 * and logs.
 */
package com.solteren.Activities;

import android.util.Log;

import androidx.activity.result.c_2;

public final class InterstitialAdCallback extends c_2 {
    public final SplashAdLoadCallback owner;

    public InterstitialAdCallback(SplashAdLoadCallback splashAdLoadCallback) {
        this.owner = splashAdLoadCallback;
    }

    // Ad dismissed
    @Override
    public final void b() {
        Log.d(this.owner.activity.logTag, "The ad was dismissed.");
        SplashActivity.navigateNext(this.owner.activity);
    }

    // Ad failed to show
    @Override
    public final void d() {
        Log.d(this.owner.activity.logTag, "The ad failed to show.");
        SplashActivity.navigateNext(this.owner.activity);
    }

    // Ad shown
    @Override
    public final void f() {
        this.owner.activity.interstitialAd = null;
        Log.d(this.owner.activity.logTag, "The ad was shown.");
    }
}
