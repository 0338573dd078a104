/*
 * Runs MainActivity's backup, save, share, rate prompt, exit dialog and banner under Robolectric
 * against a contacts provider seeded with three contacts, two of them with numbers. Backup
 * finishes on a background thread, so tests click and then poll the main looper until the
 * backed-up layout appears. Save and the rate prompt build on a finished backup. The rate prompt
 * appears only after main-looper time passes, and never once rate is set. failLoads is static, so
 * it is reset after each test.
 */
package com.solteren.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Backup, save, share, rate prompt, exit dialog and banner of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity a;

    @Before
    public void setUp() {
        // Granting before launch keeps MainActivity on its own screen instead of sending it to the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(host.ContactsProvider.class, "com.android.contacts");
        add("Ann", "111");
        add("Bob", "222");
        // Cid has no number, so backups must leave this contact out.
        add("Cid", null);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main looper before any test acts.
        idle();
    }

    @After
    public void tearDown() {
        MobileAds.failLoads = false;
    }

    @Test
    public void backupWritesPhoneContactsToCacheAndShowsBanner() throws Exception {
        // Cleared first, so the count checked later proves the backup rewrote it.
        a.totalText.setText("");
        a.backupLayout.performClick();
        // Right after the click the ad loading view is up, before any posted or background work
        // has run.
        assertEquals(View.VISIBLE, vis(R.id.adLoadingView));
        awaitBackup();
        // The cache name is one to five digits followed by _cache_file.vcf. The vCard lines end in
        // CRLF, with the name line directly before the cell-number line.
        assertTrue(a.cacheFileName.matches("\\d{1,5}_cache_file\\.vcf"));
        String text = read(new FileInputStream(new File(a.getCacheDir(), a.cacheFileName)));
        assertTrue(text, text.contains("FN:Ann\r\nTEL;TYPE=CELL:111") && text.contains("FN:Bob\r\nTEL;TYPE=CELL:222"));
        assertFalse(text.contains("Cid"));
        assertEquals(str(R.string.total_contacts) + " 2 " + str(R.string.total_contacts_2), a.totalText.getText().toString());
        assertEquals(View.GONE, vis(R.id.adLoadingView));
        assertEquals(View.VISIBLE, vis(R.id.backedUpLin));
        assertEquals(View.VISIBLE, vis(R.id.backButton));
        assertNotNull(a.getSharedPreferences("user", 0).getString("last_backup_time", null));
        assertEquals(View.VISIBLE, vis(R.id.customNotification));
        // The banner text starts with the number of contacts written, which is 2 here.
        assertEquals("2 " + str(R.string.custom_notification_text_01), text(R.id.notificationText));
    }

    @Test
    public void backupRunsWhenEveryAdLoadFails() throws Exception {
        // With every load failing, the backup must still run and write Bob's card.
        MobileAds.failLoads = true;
        backup();
        assertTrue(read(new FileInputStream(new File(a.getCacheDir(), a.cacheFileName))).contains("FN:Bob"));
    }

    /** Serves every vCard but Bob's (the last contact with a number) and keeps what it served. */
    public static class BobUnreadable extends host.ContactsProvider {
        static final List<ParcelFileDescriptor> served = new ArrayList<>();

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (uri.getLastPathSegment().equals("lookup2")) throw new FileNotFoundException(uri.toString());
            ParcelFileDescriptor descriptor = super.openFile(uri, mode);
            // Each returned descriptor is kept so the test can later check that the backup closed
            // it.
            served.add(descriptor);
            return descriptor;
        }
    }

    @Test
    public void backupClosesEachCardAndWritesTheRestWhenTheLastFails() throws Exception {
        // Registers BobUnreadable for the contacts authority, then adds Ann and Bob through it so
        // that Bob's vCard is the one that fails.
        Robolectric.setupContentProvider(BobUnreadable.class, "com.android.contacts");
        add("Ann", "111");
        add("Bob", "222");
        backup();
        String text = read(new FileInputStream(new File(a.getCacheDir(), a.cacheFileName)));
        assertTrue(text, text.contains("FN:Ann") && !text.contains("Bob"));
        // Only Ann's descriptor was served, and its invalid state shows the backup closed it even
        // though the next card failed.
        assertEquals(1, BobUnreadable.served.size());
        assertFalse(BobUnreadable.served.get(0).getFileDescriptor().valid());
    }

    @Test
    public void saveWritesDocumentsFileAndSkipsRatePromptOnceRated() throws Exception {
        backup();
        // Committed before saving, so the rate prompt must stay hidden even after the 4-second
        // wait.
        a.userPreferences.edit().putBoolean("rate", true).commit();
        a.saveLayout.performClick();
        idle();
        String app = str(R.string.app_name);
        // Save writes exactly one file into Documents/app_name. It is named with one to five
        // digits plus _storage_file.vcf and holds vcardContent unchanged.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), app).listFiles();
        assertEquals(1, files.length);
        String name = files[0].getName();
        assertTrue(name.matches("\\d{1,5}_storage_file\\.vcf"));
        assertEquals(a.vcardContent, read(new FileInputStream(files[0])));
        // The banner shows a path built from the string resources, app_name and the file name.
        assertEquals(str(R.string.main_text_09) + "\n\n" + str(R.string.main_text_11) + "/"
                + str(R.string.main_text_12) + "/" + app + "/" + name, text(R.id.notificationText));
        // The save button is disabled after saving, so the same backup cannot be saved a second
        // time.
        assertFalse(a.saveLayout.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, vis(R.id.rateView));
    }

    @Test
    public void ratePromptYesOpensStoreAndNoCloses() throws Exception {
        // openRatePrompt leaves rate unset, so its 4-second wait ends with the prompt shown.
        openRatePrompt();
        assertEquals(View.VISIBLE, vis(R.id.viewRate));
        assertEquals(View.VISIBLE, vis(R.id.rateView));
        a.findViewById(R.id.yesRateButton).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes opens the market URI for this package and stores rate as true. No then hides both
        // prompt views.
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        assertTrue(a.getSharedPreferences("user", 0).getBoolean("rate", false));
        a.findViewById(R.id.noRateButton).performClick();
        assertEquals(View.GONE, vis(R.id.viewRate));
        assertEquals(View.GONE, vis(R.id.rateView));
    }

    @Test
    public void ratePromptYesFallsBackToWebStoreWithoutMarketApp() throws Exception {
        openRatePrompt();
        // With checkActivities(true), startActivity fails for intents that nothing resolves. The
        // market intent fails, so only the web store URL can start, and here a browser resolves
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + a.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        a.findViewById(R.id.yesRateButton).performClick();
        // filterEquals compares action, data, type, class and categories, so any extras or flags
        // on the started intent do not matter.
        assertTrue(web.filterEquals(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void sendSharesCacheFileThroughContentUri() throws Exception {
        backup();
        a.sendLayout.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent as EXTRA_INTENT. Its stream must use the
        // content scheme, and reading it through the resolver must give the cache file's bytes.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        byte[] cache = new FileInputStream(new File(a.getCacheDir(), a.cacheFileName)).readAllBytes();
        assertEquals(new String(cache), read(a.getContentResolver().openInputStream(uri)));
    }

    @Test
    public void backPressOpensExitDialog() {
        // Back shows the exit dialog with its texts. No hides it, and Yes after a second back
        // press finishes the activity.
        a.onBackPressed();
        assertEquals(View.VISIBLE, vis(R.id.viewExit));
        assertEquals(View.VISIBLE, vis(R.id.exitView));
        assertEquals(str(R.string.exit_text), text(R.id.exitText));
        assertEquals(str(R.string.yes_button), text(R.id.yesButton));
        assertEquals(str(R.string.no_button), text(R.id.noButton));
        a.findViewById(R.id.noButton).performClick();
        assertEquals(View.GONE, vis(R.id.viewExit));
        assertEquals(View.GONE, vis(R.id.exitView));
        a.onBackPressed();
        a.findViewById(R.id.yesButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backButtonRestoresStartState() throws Exception {
        backup();
        // After a backup, the back button returns to the start layout and resets backupText02 to
        // main_text_16.
        a.backButton.performClick();
        assertEquals(View.VISIBLE, vis(R.id.backUpLin));
        assertEquals(View.GONE, vis(R.id.backedUpLin));
        assertEquals(View.GONE, vis(R.id.backButton));
        assertEquals(str(R.string.main_text_16), text(R.id.backupText02));
    }

    @Test
    public void bannerHidesOnTouchOrAfterThreeSeconds() throws Exception {
        backup();
        // A single ACTION_DOWN on the decor view hides the banner at once. A save brings it back,
        // and three seconds of main-looper time hide it again.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, vis(R.id.customNotification));
        a.saveLayout.performClick();
        idle();
        assertEquals(View.VISIBLE, vis(R.id.customNotification));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, vis(R.id.customNotification));
    }

    private void add(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(Contacts.DISPLAY_NAME, name);
        v.put(Contacts.HAS_PHONE_NUMBER, number == null ? 0 : 1);
        v.put(Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, v);
    }

    /**
     * Backup, save, then four seconds of main-looper time, which lets the delayed rate prompt
     * appear.
     */
    private void openRatePrompt() throws Exception {
        backup();
        a.saveLayout.performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Clicks backup, runs the ad callbacks and waits for BackupTask's background thread. */
    private void backup() throws InterruptedException {
        a.backupLayout.performClick();
        awaitBackup();
    }

    private void awaitBackup() throws InterruptedException {
        idle();
        // Polls at most 200 times at 25 ms, about five seconds in all. It idles the main looper on
        // each pass so results posted by the background thread get applied. The assert fails if
        // backedUpLayout never became visible.
        for (int i = 0; i < 200 && a.backedUpLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(View.VISIBLE, a.backedUpLayout.getVisibility());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int vis(int id) {
        return a.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String str(int id) {
        return a.getString(id);
    }

    private static String read(InputStream in) throws Exception {
        // try-with-resources on an existing variable closes the stream even when reading throws.
        try (in) {
            return new String(in.readAllBytes());
        }
    }
}
