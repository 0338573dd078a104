/*
 * Drives ImportActivity under Robolectric against real files in the Documents folder named after
 * app_name. It checks the rows, the total, the empty-history view, the delete dialog, the ad wait
 * before a file opens, and the banner. MobileAds exposes static failLoads and failShows switches
 * that tests flip to simulate ad failures. Rows are read from the laid-out RecyclerView, sorted by
 * their position on screen, and files are matched by name rather than index.
 */
package com.solteren.Activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.text.format.Formatter;
import android.view.*;
import android.widget.TextView;

import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The import screen lists, deletes and opens the backups of Documents/<app_name>. */
@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {
    /**
     * The folder is built the same way FileAdapter.deleteItem builds it on API 30 and later, so
     * the files written here are the ones the screen lists and deletes.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            RuntimeEnvironment.getApplication().getString(R.string.app_name));

    @After
    public void adsFillAgain() {
        // The switches are static, so without this reset a failing-ad test would carry into the
        // next one.
        MobileAds.failLoads = MobileAds.failShows = false;
    }

    /**
     * Files are written before the activity is built because the tests read the list right after
     * setup() with no idling. a.vcf has 1500 bytes and b.vcf has 20.
     */
    private ImportActivity open(boolean files) throws Exception {
        if (files) {
            dir.mkdirs();
            Files.write(new File(dir, "a.vcf").toPath(), new byte[1500]);
            Files.write(new File(dir, "b.vcf").toPath(), new byte[20]);
        }
        return Robolectric.buildActivity(ImportActivity.class).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The list's row views, top to bottom (the RecyclerView's child order can differ). */
    private static List<View> rows(Activity a) {
        ViewGroup list = a.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static String name(Activity a, int row) {
        return text(rows(a).get(row), R.id.fileName);
    }

    private static void click(Activity a, String name, int button) {
        for (View row : rows(a)) {
            // Every row with the name is clicked, and a name that is absent clicks nothing. A
            // later assertion is what catches a wrong name.
            if (text(row, R.id.fileName).equals(name)) row.findViewById(button).performClick();
        }
    }

    private void opened(Activity a, String name) {
        // getNextStartedActivity pops the intent, so each call checks a new start and returns null
        // when none is left.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/x-vcard", view.getType());
        assertEquals(Uri.fromFile(new File(dir, name)), view.getData());
    }

    @Test
    public void listsEachFileWithItsSizeAndDateAndTheTotal() throws Exception {
        // Committed before open, because the activity reads the last backup time while it is set
        // up.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("last_backup_time", "01/02/2024 10:00").commit();
        ImportActivity a = open(true);
        assertEquals(2, rows(a).size());
        for (int i = 0; i < 2; i++) {
            View row = rows(a).get(i);
            // A nonzero height shows the row was actually laid out, not just attached.
            assertTrue(row.getHeight() > 0);
            File f = new File(dir, text(row, R.id.fileName));
            assertTrue(f.exists());
            // The expected text comes from the file itself, using the same formatter and pattern
            // as FileAdapter, so the check holds in any locale.
            assertEquals(Formatter.formatShortFileSize(a, f.length()), text(row, R.id.fileSize));
            assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(f.lastModified()), text(row, R.id.fileDate));
        }
        assertEquals("2 " + a.getString(R.string.import_text_02), a.totalText.getText().toString());
        assertEquals(GONE, shown(a, R.id.historyAnimRel));
        assertEquals(a.getString(R.string.last_backup_time) + "\n01/02/2024 10:00", a.lastBackedUpText.getText().toString());
    }

    @Test
    public void manyFilesScrollThroughRowsOfTheirOwnHeight() throws Exception {
        dir.mkdirs();
        // Twenty files of 0 to 19 bytes. Fewer than 20 attached rows proves recycling, and
        // scrolling one list height must bring a different file to the top.
        for (int i = 0; i < 20; i++) Files.write(new File(dir, i + ".vcf").toPath(), new byte[i]);
        ImportActivity a = open(false);
        View list = a.findViewById(R.id.recyclerView);
        assertTrue(rows(a).size() < 20 && rows(a).get(0).getHeight() > 0);
        String top = name(a, 0);
        list.scrollBy(0, list.getHeight());
        assertNotEquals(top, name(a, 0));
    }

    @Test
    public void noFileShowsTheEmptyHistory() throws Exception {
        ImportActivity a = open(false);
        assertEquals(0, rows(a).size());
        // With no file, the history animation shows instead of the list and the last backup time
        // falls back to the null text.
        assertEquals(VISIBLE, shown(a, R.id.historyAnimRel));
        assertEquals("0 " + a.getString(R.string.import_text_02), a.totalText.getText().toString());
        assertEquals(a.getString(R.string.last_backup_time) + "\n" + a.getString(R.string.last_backup_time_null),
                a.lastBackedUpText.getText().toString());
    }

    @Test
    public void firstPickWaitsForTheAdThenViewsTheFileLaterPicksAtOnce() throws Exception {
        ImportActivity a = open(true);
        click(a, "a.vcf", R.id.viewButton);
        // The first pick shows the loading view and waits. Back is ignored meanwhile, and nothing
        // starts until the main looper runs the pending work.
        assertEquals(VISIBLE, shown(a, R.id.loadingView));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GONE, shown(a, R.id.loadingView));
        opened(a, "a.vcf");
        // Picks two to four open the file at once, because opened reads the intent without any
        // idling.
        for (int pick = 2; pick <= 4; pick++) {
            click(a, "b.vcf", R.id.viewButton);
            opened(a, "b.vcf");
        }
        click(a, "b.vcf", R.id.viewButton); // pick 5: the counter went back to 0
        assertEquals(VISIBLE, shown(a, R.id.loadingView));
    }

    @Test
    public void adThatFailsToShowStillRunsThePick() throws Exception {
        // Loads succeed but shows fail, so the pick must still run once the show failure is
        // reported.
        MobileAds.failShows = true;
        ImportActivity a = open(true);
        click(a, "a.vcf", R.id.viewButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GONE, shown(a, R.id.loadingView));
        opened(a, "a.vcf");
    }

    @Test
    public void subfolderIsCountedWithWhatItHolds() throws Exception {
        // The subfolder and its file are each counted: two top-level files plus the folder plus
        // c.vcf gives 4.
        new File(dir, "old").mkdirs();
        Files.write(new File(dir, "old/c.vcf").toPath(), new byte[5]);
        ImportActivity a = open(true);
        assertEquals("4 " + a.getString(R.string.import_text_02), a.totalText.getText().toString());
    }

    @Test
    public void premiumRunsTheFirstPickAtOnce() throws Exception {
        // Premium is set before launch. The file then opens without idling, which shows there was
        // no ad wait.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putBoolean("isPremium", true).commit();
        ImportActivity a = open(true);
        click(a, "a.vcf", R.id.viewButton);
        opened(a, "a.vcf");
    }

    @Test
    public void deleteAsksThenYesDeletesThatFileAndRowNoCloses() throws Exception {
        ImportActivity a = open(true); // the top row holds the last position, so a wrong position shows
        String gone = name(a, 0), kept = name(a, 1);
        click(a, gone, R.id.deleteButton);
        // Idling lets any work posted by the click run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VISIBLE, shown(a, R.id.exitView));
        assertEquals(a.getString(R.string.import_text_05) + "\n\n" + gone, text(a.findViewById(R.id.exitView), R.id.exitText));
        a.findViewById(R.id.yesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Yes the file is gone from disk and the remaining row names the other file. This
        // shows the removed position matched the clicked row.
        assertFalse(new File(dir, gone).exists());
        assertEquals(1, rows(a).size());
        assertEquals(kept, name(a, 0));
        assertEquals(GONE, shown(a, R.id.exitView));
        click(a, kept, R.id.deleteButton);
        assertEquals(VISIBLE, shown(a, R.id.exitView));
        a.findViewById(R.id.noButton).performClick();
        assertEquals(GONE, shown(a, R.id.exitView));
        assertTrue(new File(dir, kept).exists());
        // three backups: delete the bottom row, then the top one, whose position dropped by one
        Files.write(new File(dir, "c.vcf").toPath(), new byte[7]);
        // open(true) rewrites a.vcf and b.vcf, so together with c.vcf the new activity lists three
        // files.
        a = open(true);
        for (int row : new int[] {1, 0}) {
            click(a, name(a, row), R.id.deleteButton);
            shadowOf(Looper.getMainLooper()).idle();
            a.findViewById(R.id.yesButton).performClick();
            // idleFor lets delayed work after each Yes finish before the next row is picked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        String[] left = dir.list();
        assertEquals(1, left.length);
        // The single file left on disk and the single row must name the same file, so the removals
        // from the list and from the disk hit the same entries.
        assertEquals(List.of(left[0]), rows(a).stream().map(r -> text(r, R.id.fileName)).toList());
    }

    @Test
    public void bannersShowOrGoWhenTheirLoadFails() throws Exception {
        // MainActivity needs the contacts permission and provider here; without them it goes to
        // the permission screen instead of showing its banner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(host.ContactsProvider.class, "com.android.contacts");
        for (boolean fail : new boolean[] {false, true}) {
            MobileAds.failLoads = fail;
            Activity i = open(false), m = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Both screens hide adView when the load fails and show it when the load succeeds.
            assertEquals(fail ? GONE : VISIBLE, shown(i, R.id.adView));
            assertEquals(fail ? GONE : VISIBLE, shown(m, R.id.adView));
        }
    }
}
