/*
 * Receives the outcome of the request that AppOpenAdManager.loadAd starts and records it on that
 * manager, clearing isLoading either way.
 */
package com.solteren;

import g3.LoadAdError;

import java.util.Date;

public final class AppOpenLoadCallback extends i3.a_2.a_3 {

    public final MyApplication.AppOpenAdManager manager;

    @Override
    public final void c(LoadAdError loadAdError) {
        // Handle the error.
        manager.isLoading = false;
    }

    @Override
    public final void e(final Object loadedAd) {

            i3.a_2 ad = (i3.a_2) (loadedAd);
            manager.ad = ad;
            manager.isLoading = false;
            // Starts the four-hour window that isAdAvailable checks.
            manager.loadTime = (new Date()).getTime();
        }

    public AppOpenLoadCallback(MyApplication.AppOpenAdManager appOpenAdManager) {
        super();
        manager = appOpenAdManager;
    }
}
