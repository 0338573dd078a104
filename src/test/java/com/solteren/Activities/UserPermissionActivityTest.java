/*
 * Clicks the allow button of UserPermissionActivity and checks that it asks for READ_CONTACTS
 * alone, with request code 1, then hands a result straight to onRequestPermissionsResult. A grant
 * must store newUser false and open MainActivity; a denial must show a toast and keep the screen
 * open.
 */
package com.solteren.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.easy.contacts.backup.restore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPermissionActivityTest {

    private UserPermissionActivity clickAllow() {
        UserPermissionActivity screen = Robolectric.buildActivity(UserPermissionActivity.class).setup().get();
        screen.findViewById(R.id.allowButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        // Removed from the queue so the later checks see only the intent the screen itself starts.
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        return screen;
    }

    @Test
    public void grantedClearsNewUserAndOpensMain() {
        UserPermissionActivity screen = clickAllow();
        Application app = RuntimeEnvironment.getApplication();
        // Granted in the shadow application too, so the permission state matches the granted
        // result passed below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // 0 is PackageManager.PERMISSION_GRANTED; the denial test passes -1, PERMISSION_DENIED.
        screen.onRequestPermissionsResult(1, screen.permissions, new int[]{0});
        // With a default of true, false can only come from a stored value.
        assertFalse(app.getSharedPreferences("user", 0).getBoolean("newUser", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deniedShowsToastAndStays() {
        UserPermissionActivity screen = clickAllow();
        screen.onRequestPermissionsResult(1, screen.permissions, new int[]{-1});
        assertEquals("Until you grant the permission, we cannot proceed further", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
