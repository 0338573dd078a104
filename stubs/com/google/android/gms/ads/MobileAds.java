/* Stand-in for the ad service's entry point (no ad network here): answers on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import androidx.activity.result.c_2;

import g3.LoadAdError;

public class MobileAds {
    /** Set only by a test's own call: every ad load then fails with a LoadAdError. */
    public static boolean failLoads;
    /** Set only by a test's own call: every full-screen ad then fails to show. */
    public static boolean failShows;

    /**
     * Only posts the listener's call; the SDK's initialize starts the SDK first and reports when
     * that is done.
     */
    public static void initialize(Context context, l3.b_2 listener) {
        post(listener::a);
    }

    /** Ad callbacks run on the main looper, never inside the call that started them. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The error a load answers with, or null when it fills. */
    public static LoadAdError loadError() {
        return failLoads ? new LoadAdError("No fill.") : null;
    }

    /**
     * Shows a full-screen ad: posts shown, then dismissed, to the callback set when they run; or
     * "failed to show" alone when failShows is set.
     */
    public static void show(Supplier<c_2> callback) {
        if (failShows) {
            post(() -> {
                if (callback.get() != null) callback.get().d();
            });
            return;
        }
        post(() -> {
            if (callback.get() != null) callback.get().f();
        });
        post(() -> {
            if (callback.get() != null) callback.get().b();
        });
    }
}
