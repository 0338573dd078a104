package com.solteren;

import android.app.Activity;

/**
 * Full-screen events for one shown ad.
 */
public final class AppOpenFullScreenCallback extends androidx.activity.result.c_2 {

    public final MyApplication.AppOpenAdManager manager;

    public final MyApplication.AdDismissListener listener;

    public final Activity activity;

    // Forget the shown ad and load the next one.
    @Override
    public final void b() {

        // ad must be cleared first. Otherwise isAdAvailable stays true for the old ad and loadAd
        // returns without loading.
        manager.ad = null;
        manager.isShowing = false;
        manager.loadAd(activity);
    }

    // Forget the shown ad and load the next one.
    @Override
    public final void d() {
        // Same reset as b(): clear the ad and the flag before requesting the next one.
        manager.ad = null;
        manager.isShowing = false;
        manager.loadAd(activity);
    }

    @Override
    public final void f() {
        // Do nothing.
    }

    public AppOpenFullScreenCallback(MyApplication.AppOpenAdManager adManager, EmptyAdDismissListener adDismissListener, Activity activity) {
        super();
        manager = adManager;
        listener = adDismissListener;
        this.activity = activity;
    }
}
