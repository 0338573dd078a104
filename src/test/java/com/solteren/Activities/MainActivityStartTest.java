/*
 * Checks MainActivity at launch. With the contacts permission it counts contacts that have a phone
 * number. Without it, it marks the user as new, starts UserPermissionActivity and finishes itself.
 */
package com.solteren.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.easy.contacts.backup.restore.R;

import host.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void countsContactsWithPhoneNumber() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // Five contacts, two of them with a null number and HAS_PHONE_NUMBER 0, so the expected
        // count is 3. The null ones are still inserted, named "Name null".
        for (String number : new String[]{"555 0101", null, "555 0102", null, "555 0103"}) {
            ContentValues values = new ContentValues();
            values.put(Contacts.DISPLAY_NAME, "Name " + number);
            values.put(Contacts.HAS_PHONE_NUMBER, number == null ? 0 : 1);
            values.put(Phone.NUMBER, number);
            app.getContentResolver().insert(Contacts.CONTENT_URI, values);
        }
        // The permission is granted after the inserts but before the activity is built, because
        // the activity checks it during setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.total_contacts) + " 3 " + main.getString(R.string.total_contacts_2),
                main.totalText.getText().toString());
    }

    @Test
    public void withoutContactsPermissionMarksNewUserAndOpensPermissionScreen() {
        // No permission is granted in this test, so the launch takes the permission-screen path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSharedPreferences("user", 0).getBoolean("newUser", false));
        assertEquals(UserPermissionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
