package com.prisatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;

import com.prisatix.android.browser.MainActivity;
import com.prisatix.android.browser.TableOfContentsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private Activity activity;

    @Before
    public void setUp() {
        Screens.newProcess();
    }

    /** Starts the app as its n-th run, past the first-run question; the dialog it opens, if any. */
    private Dialog run(int n) {
        Screens.newProcess();
        Preferences.setIntPreference("NumberOfProgramRuns", n - 1);
        Preferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", true);
        activity = Screens.start(MainActivity.class);
        return Screens.dialog();
    }

    @Test
    public void fullScreenQuestionIsAskedOnceAndSetsTheNextWindow() {
        // The first-run flag is not set here, so the full-screen question is asked.
        activity = Screens.start(MainActivity.class);
        View question = Screens.dialog().getWindow().getDecorView();
        assertEquals("Full-Screen Mode", Screens.texts(question).get(0));
        Screens.click(question, "Yes");
        assertNull(Screens.dialog());
        assertTrue(AbstractBasicActivity.isFullscreenMode());

        // The next window opens full-screen and does not ask again.
        Activity next = Screens.start(TableOfContentsActivity.class);
        assertNull(Screens.dialog());
        assertTrue((next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void ratingReminderAsksFromRun50ThenEvery10thUntilRated() {
        View reminder = run(50).getWindow().getDecorView();
        List<String> texts = Screens.texts(reminder);
        assertEquals("Thank you for using this app!", texts.get(0));
        assertTrue(texts.get(1).startsWith("You've been using this app 50 times by now."));
        assertEquals(Arrays.asList("Yes, I rate it now", "Maybe later", "No, I have already rated it"), texts.subList(2, 5));
        Screens.click(reminder, "Maybe later");
        assertNull(Screens.dialog());

        // Runs 49 and 55 fall before the first reminder or between reminders, so no dialog shows.
        assertNull(run(49));
        assertNull(run(55));
        Screens.click(run(60).getWindow().getDecorView(), "Yes, I rate it now");
        assertEquals("market://details?id=com.prisatix.program", Screens.openedUrl());
        assertTrue(Preferences.getBooleanPreference("HasAppAlreadyBeenRated"));
        // Once rated, there are no more reminders at the 10-run steps.
        assertNull(run(70));

        // Cleared again to check that the "already rated" answer also sets the flag.
        Preferences.setBooleanPreference("HasAppAlreadyBeenRated", false);
        Screens.click(run(80).getWindow().getDecorView(), "No, I have already rated it");
        assertTrue(Preferences.getBooleanPreference("HasAppAlreadyBeenRated"));
    }

    @Test
    public void freeEditionOfflineShowsTheNoticeEvery5thRun() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the notice appears on runs 5 and 10 but not 6. Its negative
        // button opens the PRO edition's store page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertDialog notice = (AlertDialog) run(5);
        assertEquals("No Internet Access", Screens.texts(notice.getWindow().getDecorView()).get(0));
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals("market://details?id=com.prisatix.program.pro", Screens.openedUrl());
        assertNull(run(6));
        assertTrue(run(10) instanceof MessageDialog);
    }

    @Test
    public void proEditionRefusedByTheLicenceCheckOffersBuyFreeAndExit() {
        Screens.proEdition();
        assertEquals(Edition.PRO, AppEnvironment.getEdition());
        assertFalse(AppEnvironment.hasProPackageName());
        activity = Screens.start(MainActivity.class);
        View refusal = Screens.dialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("App not licensed!", GermanStrings.translate("AppNotLicensedText"), "Buy this app",
                "Install FREE edition", "Exit"), Screens.texts(refusal));
        // The refusal is written to the licence cache.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("LicensePreferencesCache", 0)
                .contains("NOT_LICENSED"));

        Screens.click(refusal, "Buy this app");
        assertEquals("market://details?id=com.prisatix.program", Screens.openedUrl());
        Screens.click(refusal, "Install FREE edition");
        assertEquals("market://details?id=com.prisatix.program", Screens.openedUrl());
        // Both store buttons leave the screen open; only Exit finishes it.
        assertFalse(activity.isFinishing());
        Screens.click(refusal, "Exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proEditionWithAnUnreadableCachedLicenceIsStillRefused() {
        Screens.proEdition();
        // A cached value that cannot be read still leads to the refusal dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("LicensePreferencesCache", 0).edit()
                .putString("NOT_LICENSED", "A").commit();
        Screens.start(MainActivity.class);
        assertEquals("App not licensed!", Screens.texts(Screens.dialog().getWindow().getDecorView()).get(0));
    }

    @Test
    public void editionFollowsThePackageName() {
        // The app's own package name gives the FREE edition.
        AppEnvironment.initialize(RuntimeEnvironment.getApplication());
        assertEquals(Edition.FREE, AppEnvironment.getEdition());
        assertEquals("com.prisatix.program.pro", AppEnvironment.getProPackageName());
        Screens.newProcess();
        Screens.proEdition();
        assertEquals(Edition.PRO, AppEnvironment.getEdition());
    }
}
