/*
 * Receives the outcome of an interstitial request for MainActivity, chaining fresh copies of
 * itself while requests fail. adCounter on the activity counts retries and is shared by every
 * copy. On e it resets the counter, stores the ad, calls the ad's e with the activity and hands it
 * a MainInterstitialCallback.
 */
package app.ui;

import android.util.Log;

import com.solteren.Activities.MainActivity;

import g3.AdRequest;
import g3.LoadAdError;

import q3.InterstitialAd;
import q3.b_2;

public final class MainInterstitialLoadCallback extends b_2 {

    public final MainActivity activity;

    public MainInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(LoadAdError loadAdError) {
        // Only exactly 5 stops the chain. Starting from 0, failures at counts 0 to 4 each retry
        // and increment, and the failure at 5 runs the pending action, so five retries follow the
        // first request.
        if (this.activity.adCounter == 5) {
            MainActivity.performPendingAction(this.activity);
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            MainActivity activity = this.activity;
            InterstitialAd.b(activity, activity.getString(com.easy.contacts.backup.restore.R.string.Google_Admob_Interstitial_AD), adRequest, new MainInterstitialLoadCallback(this.activity));
            // Incremented only when a retry is sent, so the count stays at 5 once the chain has
            // stopped.
            this.activity.adCounter++;
        }
        Log.d(this.activity.logTag, loadAdError.b);
        // Cleared on both branches, after any retry has been sent.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void e(Object interstitialAd) {
        MainActivity activity = this.activity;
        // Resetting gives the next run of failures its full five retries.
        activity.adCounter = 0;
        activity.interstitialAd = (InterstitialAd) interstitialAd;
        Log.i(this.activity.logTag, "onAdLoaded");
        MainActivity activity2 = this.activity;
        InterstitialAd interstitialAd2 = activity2.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.e(activity2);
        }
        this.activity.interstitialAd.c(new MainInterstitialCallback(this));
    }
}
