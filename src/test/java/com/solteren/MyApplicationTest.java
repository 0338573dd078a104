/*
 * Checks MyApplication and its adManager, with MobileAds answering on the main looper. Starting
 * the first activity loads an app open ad. Stopping every activity and starting one again counts
 * as a return to the foreground, which shows the held ad, and its dismissal loads a fresh one. An
 * ad aged four hours is not shown and a reload starts instead; a failed reload clears isLoading
 * and keeps the old ad.
 */
package com.solteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.solteren.Activities.UserPermissionActivity;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void fillAgain() {
        MobileAds.failLoads = false;
    }

    /** Starts the app's first activity; d() loads the app open ad. */
    private ActivityController<UserPermissionActivity> firstStart() {
        // No ad may be held before any activity starts, so any load seen later comes from that
        // start.
        assertNull(app.adManager.ad);
        return Robolectric.buildActivity(UserPermissionActivity.class).setup();
    }

    /** All activities stopped, then one started again: the app comes back to the foreground. */
    private static void backToForeground(ActivityController<?> controller) {
        // pause and stop bring the started-activity count to 0 and start brings it back to 1, the
        // change the process lifecycle reports as a return to the foreground.
        controller.pause().stop().start();
    }

    @Test
    public void onCreateLogsSdkVersionAndCreatesAdManager() {
        assertEquals("Google Mobile Ads SDK Version: 22.2.0",
                ShadowLog.getLogsForTag("MyApplication").get(0).msg);
        assertNotNull(app.adManager);
    }

    @Test
    public void firstStartLoadsAndStoresAppOpenAd() {
        long before = new Date().getTime();
        UserPermissionActivity activity = firstStart().get();
        assertSame(activity, app.currentActivity);
        assertNotNull(app.adManager.ad);
        assertFalse(app.adManager.isLoading);
        // loadTime is in milliseconds and must fall between the clock before the start and the
        // clock now.
        assertTrue(app.adManager.loadTime >= before && app.adManager.loadTime <= new Date().getTime());
    }

    @Test
    public void foregroundShowsHeldAdWhoseDismissalLoadsTheNext() {
        ActivityController<UserPermissionActivity> controller = firstStart();
        i3.a_2 held = app.adManager.ad;
        backToForeground(controller);
        // The ad is still showing because the shown and dismissed calls are only posted; idling
        // runs both, and the dismissal leaves a new ad object in place.
        assertTrue(app.adManager.isShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.adManager.isShowing);
        assertNotNull(app.adManager.ad);
        assertNotSame(held, app.adManager.ad);
    }

    @Test
    public void adFourHoursOldIsNotShownAndFailedLoadClearsIsLoading() {
        ActivityController<UserPermissionActivity> controller = firstStart();
        i3.a_2 held = app.adManager.ad;
        // Moves the load time back 4 × 3,600,000 = 14,400,000 ms, four hours, so the held ad
        // counts as too old to show.
        app.adManager.loadTime -= 4 * 3600_000L;
        MobileAds.failLoads = true;
        backToForeground(controller);
        assertFalse(app.adManager.isShowing);
        assertTrue(app.adManager.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.adManager.isLoading);
        assertSame(held, app.adManager.ad);
    }
}
