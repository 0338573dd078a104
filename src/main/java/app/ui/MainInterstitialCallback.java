/*
 * Callback that MainInterstitialLoadCallback hands to a loaded InterstitialAd through c. It
 * reaches MainActivity only through its owner's activity field.
 */
package app.ui;

import android.util.Log;

import com.solteren.Activities.MainActivity;

/**
 * Interstitial callbacks for MainActivity. b() and d() run the pending action; f() drops the ad
 * reference.
 */
public final class MainInterstitialCallback extends androidx.activity.result.c_2 {

    public final MainInterstitialLoadCallback owner;

    public MainInterstitialCallback(MainInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void b() {
        Log.d(this.owner.activity.logTag, "The ad was dismissed.");
        // The dismissal and show-failure paths end in the same call, so the pending action goes
        // ahead either way.
        MainActivity.performPendingAction(this.owner.activity);
    }

    @Override
    public final void d() {
        Log.d(this.owner.activity.logTag, "The ad failed to show.");
        MainActivity.performPendingAction(this.owner.activity);
    }

    @Override
    public final void f() {
        // Clears the activity's reference once the ad is shown, so the field holds this ad only
        // until then.
        this.owner.activity.interstitialAd = null;
        Log.d(this.owner.activity.logTag, "The ad was shown.");
    }
}
