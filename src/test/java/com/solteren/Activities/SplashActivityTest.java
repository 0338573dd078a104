package com.solteren.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easy.contacts.backup.restore.R;
import com.solteren.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash starts inside the manifest's MyApplication with the app's own resources.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startsInsideMyApplicationAndFindsItsViews() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.getApplication() instanceof MyApplication);
        assertNotNull(splash.splashLogo.getAnimation());
        assertNotNull(splash.interstitialAd);
        assertEquals(splash.getString(R.string.splashtext_3), splash.continueButton.getText().toString());
    }
}
