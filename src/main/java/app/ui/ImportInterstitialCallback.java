package app.ui;

import android.util.Log;

import com.solteren.Activities.ImportActivity;

/**
 * Interstitial callbacks for ImportActivity. b() and d() run the file action; f() drops the ad
 * reference.
 */
public final class ImportInterstitialCallback extends androidx.activity.result.c_2 {

    public final ImportInterstitialLoadCallback owner;

    public ImportInterstitialCallback(ImportInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void b() {
        Log.d(this.owner.activity.logTag, "The ad was dismissed.");
        // The file action runs first and the loading state is hidden after; the load-failure path
        // and d() use the opposite order.
        this.owner.activity.handleFileClick();
        ImportActivity.hideLoading(this.owner.activity);
    }

    @Override
    public final void d() {
        Log.d(this.owner.activity.logTag, "The ad failed to show.");
        ImportActivity.hideLoading(this.owner.activity);
        this.owner.activity.handleFileClick();
    }

    @Override
    public final void f() {
        // Clearing the reference means any later null check finds no ad on the activity.
        this.owner.activity.interstitialAd = null;
        Log.d(this.owner.activity.logTag, "The ad was shown.");
    }
}
