/*
 * Receives the outcome of an interstitial request for ImportActivity. On c, which gets a
 * LoadAdError, it either sends a new request with a fresh copy of itself as callback, or gives up,
 * hides the loading state and runs the file action. On e it keeps the ad, resets the count, calls
 * the ad's e with the activity and hands it an ImportInterstitialCallback. Every chained copy
 * shares failedLoadCount through the activity.
 */
package app.ui;

import android.util.Log;

import com.solteren.Activities.ImportActivity;

import g3.AdRequest;
import g3.LoadAdError;

import q3.InterstitialAd;
import q3.b_2;

/**
 * Load callback that retries until failedLoadCount passes 5, then continues without an ad.
 */
public final class ImportInterstitialLoadCallback extends b_2 {

    public final ImportActivity activity;

    public ImportInterstitialLoadCallback(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(LoadAdError loadAdError) {
        // The count is read before the increment below. Starting from 0, failures seen at counts 0
        // through 5 each retry, and the failure seen at 6 stops the chain, so up to six retries
        // follow the first request.
        if (this.activity.failedLoadCount > 5) {
            ImportActivity.hideLoading(this.activity);
            this.activity.handleFileClick();
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            ImportActivity activity = this.activity;
            InterstitialAd.b(activity, activity.getString(com.easy.contacts.backup.restore.R.string.Google_Admob_Interstitial_AD), adRequest, new ImportInterstitialLoadCallback(this.activity));
        }
        // Incremented on both branches, so the logged value is the count after this failure; it
        // keeps rising until e resets it.
        this.activity.failedLoadCount++;
        Log.d(this.activity.logTag, loadAdError.b + "--" + this.activity.failedLoadCount);
        // Cleared after any retry has been sent.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void e(Object interstitialAd) {
        ImportActivity activity = this.activity;
        // Resetting gives the next run of failures the full set of retries.
        activity.failedLoadCount = 0;
        activity.interstitialAd = (InterstitialAd) interstitialAd;
        Log.i(this.activity.logTag, "onAdLoaded");
        ImportActivity activity2 = this.activity;
        InterstitialAd interstitialAd2 = activity2.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.e(activity2);
        }
        this.activity.interstitialAd.c(new ImportInterstitialCallback(this));
    }
}
