package com.solteren;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.q;

import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.MobileAds;

import g3.AdRequest;
import g3.o;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;

import n3.d4_2;
import n3.e4_2;
import n3.g_2;
import n3.k0_2;
import n3.l2_2;
import n3.n_2;
import n3.p_2;
import n3.r_2;
import n3.u2_2;

import q4.f30;
import q4.gu;
import q4.mk;
import q4.n30;
import q4.qf;
import q4.vl;
import q4.yj;

/**
 * Tracks the foreground activity and owns the single app open ad manager. It is registered for
 * activity callbacks and as a process lifecycle observer in onCreate.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks,
        androidx.lifecycle.c_2 {
    private static final String LOG_TAG = "AppOpenAdManager";
    // A loaded app open ad is only shown within four hours of loading.
    private static final long TIMEOUT_MILLIS = 4L * 3600000L;
    
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public final void onActivityStarted(Activity activity) {
       
        // Updating the currentActivity only when an ad is not showing.
        if (!adManager.isShowing) {
            // Left unchanged while an ad is showing, so the activity the ad was shown over stays
            // the target for the next load.
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Do nothing.
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Do nothing.
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Do nothing.
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Do nothing.
    }

    @Override
    public final void a() {
       
    }

    @Override
    public final void c() {
       
    }

    @Override
    public final void onDestroy() {
        // Do nothing.
    }

    @Override
    public final void onPause() {
        // Do nothing.
    }

    @Override
    public final void onResume() {
        // Do nothing.
    }

   public Activity currentActivity;
   public AppOpenAdManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // onActivityStarted reads adManager, which is assigned at the end of onCreate. No activity
        // starts before Application.onCreate returns, so the order holds.
        registerActivityLifecycleCallbacks(this);

        StringBuilder versionText = new StringBuilder().append("Google Mobile Ads SDK Version: ");
        u2_2.c();
        // The regex "\\." splits "22.2.0" into 3 parts, giving version 22.2.0. Any other part
        // count, or a non-numeric part, falls back to 0.0.0.
        String[] versionParts = TextUtils.split("22.2.0", "\\.");
        o version;
        if (versionParts.length != 3) {
            version = new o(0, 0, 0);
        } else {
            try {
                version = new o(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]),
                        Integer.parseInt(versionParts[2]));
            } catch (NumberFormatException e) {
                version = new o(0, 0, 0);
            }
        }
        Log.d(
                "MyApplication",
                versionText.append(version).toString());
        MobileAds.initialize(this, new InitListener());
        // Observe the process lifecycle.
       q.w.t.a(this);
        // d() and onActivityStarted both dereference this field, so it must be set before either
        // can run.
        adManager = new AppOpenAdManager();
    }

    // Shows an app open ad if available.
    @Override
    public final void d() {
        // currentActivity is null until some activity has started. In that case loadAd throws
        // NullPointerException.
        AppOpenAdManager manager = adManager;
        Activity activity = currentActivity;
        EmptyAdDismissListener listener = new EmptyAdDismissListener();

        // If the app open ad is already showing, do not show the ad again.
        if (manager.isShowing) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, load the ad.
        if (!manager.isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.");
            manager.loadAd(activity);
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");
        // The callback is attached and isShowing is set before the ad is shown. A dismissal
        // callback sets isShowing back to false, and setting the flag after d() could overwrite
        // that reset.
        manager.ad.c(new AppOpenFullScreenCallback(manager, listener, activity));
        manager.isShowing = true;
        manager.ad.d(activity);
    }

    public final class AppOpenAdManager {

        // Keep track of the loaded app open ad to show.
        public i3.a_2 ad = null;


        // Keep track if an app open ad is currently showing.
        public boolean isShowing = false;

        // Whether an ad is loaded and has not yet timed out.
        public final boolean isAdAvailable() {
            // The age is measured from loadTime, which is stamped when the ad arrives. At
            // 14,400,000 ms or more the ad counts as unavailable, even though it is still held.
            return (ad != null) && (new Date().getTime() - loadTime < TIMEOUT_MILLIS);
        }

        // Whether an ad request is in progress, so only one runs at a time.
        public boolean isLoading = false;

        // Timestamp when the app open ad is loaded.
        public long loadTime = 0;

        /**
         * Must run on the main thread and needs a non-null activity. It returns without a request
         * while another load is pending or a fresh ad is held.
         */
        public final void loadAd(Activity activity) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (this.isLoading || this.isAdAvailable()) {
                return;
            }
            // Set before the request goes out so repeated calls return early. AppOpenLoadCallback
            // clears it on success and on failure; a request that never goes out clears it here.
            this.isLoading = true;
            AdRequest request = new AdRequest(new AdRequest.Builder());
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(AppOpenAdManager.this);

            final String AD_UNIT_ID = getString(R.string.Google_Admob_Open_AD);

            // Load the ad through the SDK, on a background executor when its flags ask for that.
            if (activity == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            Preconditions.checkNotNull(AD_UNIT_ID, "adUnitId cannot be null.");
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            mk.a(activity);
            if ((Boolean) vl.d.d()) {
                yj flag = mk.O8;
                if ((Boolean) r_2.d.c.a(flag)) {
                    // With both flags on, the load runs on a background executor and this method
                    // returns. The direct path below is then skipped.
                    f30.b.execute(new i3.b_2(activity, AD_UNIT_ID, request, loadCallback, 0));
                    return;
                }
            }
            l2_2 requestInternal = request.a;
            gu adapterCreator = new gu();
            try {
                e4_2 adSize = e4_2.t();
                n_2 clientApi = p_2.f.b;
                k0_2 adLoader = (k0_2) new g_2(clientApi, activity, adSize, AD_UNIT_ID, adapterCreator)
                        .d(activity, false);
                if (adLoader != null) {
                    adLoader.l2(new qf(loadCallback, AD_UNIT_ID));
                    adLoader.D0(d4_2.a(activity, requestInternal));
                } else {
                    this.isLoading = false;
                }
            } catch (RemoteException e) {
                n30.i("#007 Could not call remote method.", e);
                this.isLoading = false;
            }
        }
    }

    public interface AdDismissListener {
    }
}
