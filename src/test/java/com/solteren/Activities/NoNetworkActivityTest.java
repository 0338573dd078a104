/*
 * Drives NoNetworkActivity, MainActivity and ImportActivity under Robolectric while faking
 * connectivity through the shadow ConnectivityManager. online swaps the active network info,
 * available and loseNetwork fire every registered network callback, and withoutHosts empties the
 * JDK hosts file so host name lookups fail. Each test then reads the shadow's queue of started
 * intents and the activity's finishing flag to see whether the screen was left and for which
 * screen.
 */
package com.solteren.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.easy.contacts.backup.restore.R;

import java.nio.file.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Losing the network leads to the no-network screen, which leads back once it is up. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkActivityTest {
    private final ConnectivityManager cm = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured once, at construction, from Robolectric's default connectivity state, so
     * online(true) can put back the same connected NetworkInfo after online(false) cleared it.
     */
    private final NetworkInfo up = cm.getActiveNetworkInfo();

    private void online(boolean on) {
        // A null active network is how the shadow reports being offline.
        shadowOf(cm).setActiveNetworkInfo(on ? up : null);
    }

    private void available() {
        // Calls onAvailable on every callback any activity has registered, passing no Network
        // object.
        shadowOf(cm).getNetworkCallbacks().forEach(c -> c.onAvailable(null));
    }

    private static NoNetworkActivity noNetwork() {
        return Robolectric.buildActivity(NoNetworkActivity.class).setup().get();
    }

    private static void assertLeftFor(Class<?> next, Activity a) {
        // getNextStartedActivity removes the intent from the queue; with nothing started it
        // returns null and getComponent throws, failing the test.
        assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static void assertStays(Activity a) {
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    private static MainActivity main() {
        // Grants READ_CONTACTS and installs the in-memory contacts provider under the
        // com.android.contacts authority before MainActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        Robolectric.setupContentProvider(host.ContactsProvider.class, "com.android.contacts");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs the step while the hosts file is empty, so the code's host name lookup fails. */
    private static void withoutHosts(Step step) throws Exception {
        // The jdk.net.hosts.file property must name an existing file: when it is unset, Paths.get
        // gets null and throws NullPointerException. With the property set, the JDK resolves names
        // only from that file, so an empty file makes every lookup fail.
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file"));
        byte[] saved = Files.readAllBytes(hosts);
        Files.write(hosts, new byte[0]);
        try {
            step.run();
        } finally {
            // Runs even when the step throws, so later tests can still resolve hosts.
            Files.write(hosts, saved);
        }
    }

    private void loseNetwork(Activity a) {
        // Checked first, so the isFinishing check after the callbacks proves that the loss made
        // the activity finish.
        assertFalse(a.isFinishing());
        shadowOf(cm).getNetworkCallbacks().forEach(c -> c.onLost(null));
        assertLeftFor(NoNetworkActivity.class, a);
    }

    @Test
    public void mainLeavesForNoNetworkWhenTheNetworkIsLost() {
        loseNetwork(main());
    }

    @Test
    public void importLeavesForNoNetworkWhenTheNetworkIsLost() {
        loseNetwork(Robolectric.buildActivity(ImportActivity.class).setup().get());
    }

    @Test
    public void mainStartedWithoutConnectionLeavesForNoNetwork() {
        // The network goes offline before MainActivity is built, so its startup check already sees
        // no active network.
        online(false);
        assertLeftFor(NoNetworkActivity.class, main());
    }

    @Test
    public void backDoesNothing() {
        NoNetworkActivity a = noNetwork();
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    /** The click returns before the host name lookup answers, which comes back on the main looper. */
    private static void recheck(NoNetworkActivity a) throws InterruptedException {
        // Counts the toasts before the click, so the loop below can tell when a new toast appears.
        int toasts = ShadowToast.shownToastCount();
        a.reCheckButton.performClick();
        // Nothing has happened right after the click, which shows the answer arrives later rather
        // than inside performClick.
        assertStays(a);
        // Polls at most 200 times with 10 ms sleeps, about 2 s, idling the main looper on each
        // pass so the posted answer runs. It stops early on a new toast or once the activity
        // finishes; on timeout it just returns and the caller's assertions fail.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == toasts && !a.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recheckToastsWhatIsMissingOrGoesToSplash() throws Exception {
        NoNetworkActivity a = noNetwork();
        // Three cases: no network gives the no_network_06 toast; a network with failing lookups
        // gives no_network_07 and the screen stays; when both pass, the screen goes to
        // SplashActivity.
        online(false);
        recheck(a);
        assertEquals(a.getString(R.string.no_network_06), ShadowToast.getTextOfLatestToast());
        online(true);
        withoutHosts(() -> recheck(a));
        assertEquals(a.getString(R.string.no_network_07), ShadowToast.getTextOfLatestToast());
        assertStays(a);
        recheck(a);
        assertLeftFor(SplashActivity.class, a);
    }

    @Test
    public void screensUnregisterTheirNetworkCallbackWhenDestroyed() {
        // The callback list is empty after both screens are built and destroyed, which shows that
        // each one removed the callback it registered.
        Robolectric.buildActivity(NoNetworkActivity.class).setup().destroy();
        Robolectric.buildActivity(ImportActivity.class).setup().destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void networkAvailableGoesToSplashOnlyWhenBothChecksPass() throws Exception {
        NoNetworkActivity a = noNetwork();
        // These are the same two checks as the recheck button, triggered here by onAvailable
        // instead of a click; each failing check keeps the screen, and only the third call leaves.
        online(false);
        available();
        assertStays(a);
        online(true);
        withoutHosts(this::available);
        assertStays(a);
        available();
        assertLeftFor(SplashActivity.class, a);
    }
}
