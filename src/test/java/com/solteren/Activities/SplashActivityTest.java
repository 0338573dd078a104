/*
 * Runs SplashActivity under Robolectric within MyApplication, with MobileAds answering ad loads
 * and shows on the main looper. The tests check that setup wires the logo animation, the
 * interstitial and the button text, and that the logo fades in. They also check that a click shows
 * the ad and its dismissal moves on, that the timer opens MainActivity for a returning user, and
 * that failing loads are retried up to maxRetries. failLoads is static, so the after-hook clears
 * it to keep one test's failures out of the next.
 */
package com.solteren.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.MobileAds;
import com.solteren.MyApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash starts inside the manifest's MyApplication with the app's own resources.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void fillAgain() {
        MobileAds.failLoads = false;
    }

    @Test
    public void startsInsideMyApplicationAndFindsItsViews() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the posted ad callbacks, so the interstitial is in place before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.getApplication() instanceof MyApplication);
        assertNotNull(splash.splashLogo.getAnimation());
        assertNotNull(splash.interstitialAd);
        assertEquals(splash.getString(R.string.splashtext_3), splash.continueButton.getText().toString());
    }

    @Test
    public void logoFadesInAndClickShowsAdWhoseDismissalOpensPermissionScreenForNewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Animation fade = splash.splashLogo.getAnimation();
        Transformation t = new Transformation();
        // With the start time at 0, alpha is 0 at 400 ms and 1 at 3400 ms, each within 0.01: the
        // fade has not begun at 400 ms and is complete by 3400 ms.
        fade.setStartTime(0);
        fade.getTransformation(400, t);
        assertEquals(0f, t.getAlpha(), 0.01f);
        fade.getTransformation(3400, t);
        assertEquals(1f, t.getAlpha(), 0.01f);
        // The click starts nothing by itself. Idling runs the shown and dismissed calls that
        // MobileAds.show posted, after which the ad is cleared and the permission screen opens,
        // since newUser is never set in this test.
        splash.continueButton.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.interstitialAd);
        assertNext(splash, UserPermissionActivity.class);
    }

    @Test
    public void timerEndWithNoAdHeldOpensMainForReturningUser() {
        // commit writes newUser false synchronously, before the activity is created and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putBoolean("newUser", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.interstitialAd = null;
        // Nothing has started at 4900 ms and MainActivity has started by 5100 ms, so the timer
        // fires within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNext(splash, MainActivity.class);
    }

    @Test
    public void failedLoadsRetryMaxRetriesTimesThenMoveOn() {
        MobileAds.failLoads = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No idle here: by the time setup returns, every failed load and retry has already run.
        assertEquals(splash.maxRetries, splash.retryCount);
        assertEquals(splash.getString(R.string.splashtext_1), splash.continueButton.getText().toString());
        assertNext(splash, UserPermissionActivity.class);
    }

    private static void assertNext(SplashActivity splash, Class<?> next) {
        assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second poll that returns null proves exactly one activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
