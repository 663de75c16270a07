package com.prisatix.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prisatix.android.BackButtonTextActivity;
import com.prisatix.android.Preferences;
import com.prisatix.android.Screens;
import com.prisatix.android.SettingsActivity;
import com.prisatix.android.WallpaperShadow;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the item browser of the top folder through the Screens helpers. Items: 0 is the cover
 * image, 1 the introduction text, 2 the HTML page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private BrowserActivity activity;
    private ItemBrowserView view;

    @Before
    public void setUp() {
        Screens.newProcess();
    }

    private void open(int item) {
        // Subdirectory "" is the top folder, and the item index is passed as text.
        activity = Screens.start(BrowserActivity.class, "Subdirectory", "", "ItemIndex", String.valueOf(item));
        view = Screens.content(activity);
    }

    /** The text shown, or "" where the item is an image. */
    private String shown() {
        List<String> texts = Screens.texts(view);
        // With more than four texts, the first is taken as the item's text. Four or fewer means
        // only the button labels (|<, <<, >>, ?) remain, as with an image.
        return texts.size() > 4 ? texts.get(0) : "";
    }

    private void tap(float y) {
        View image = imageView();
        long now = SystemClock.uptimeMillis();
        // The down event carries the tap's y position. performClick alone has none, and the step
        // direction depends on it.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        image.performClick();
        // Runs the queued step on the main looper before the caller reads the screen.
        Screens.idle();
    }

    private View imageView() {
        // Relies on the image sitting three first-children deep in the content, so a change to the
        // layout nesting breaks this lookup.
        return ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void itemsShowTextHtmlAndImages() {
        open(1);
        assertEquals("Welcome to Program.\nThis reader shows the text, HTML and image items of its assets.\n\n"
                + "Use >> and << to move between the items.", shown().trim());
        // The loading dialog must have been shown and already be dismissed once the text is on
        // screen.
        boolean loadingShown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ("Loading text...".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                loadingShown = true;
                assertFalse(dialog.isShowing());
            }
        }
        assertTrue(loadingShown);

        Screens.click(view, ">>");
        assertEquals("Page\n\nAn HTML page of the reader.", shown().trim());
        // From item 2, ">>" wraps round to item 0, the image.
        Screens.click(view, ">>");
        assertEquals("", shown());
        assertEquals(View.VISIBLE, imageView().getVisibility());
    }

    @Test
    public void buttonsStepWrapAndGoFirst() {
        open(0);
        // "|<" is disabled on the first item. "<<" from item 0 wraps to the last item, Page.
        assertFalse(Screens.find(view, "|<").isEnabled());
        Screens.click(view, "<<");
        assertTrue(shown().startsWith("Page"));
        Screens.click(view, "|<");
        assertEquals("", shown());
        assertFalse(Screens.find(view, "|<").isEnabled());
        Screens.click(view, ">>");
        assertTrue(shown().startsWith("Welcome"));
    }

    @Test
    public void imageTapsLongPressAndBack() {
        open(0);
        // A tap at the lower edge steps back, wrapping from item 0 to Page. A tap at the top steps
        // forward.
        tap(imageView().getHeight() - 1);
        assertTrue(shown().startsWith("Page"));
        open(0);
        tap(1);
        assertTrue(shown().startsWith("Welcome"));

        open(0);
        // A long press hides the buttons. The first back brings them back without finishing, and
        // the second finishes.
        imageView().performLongClick();
        assertTrue(Screens.find(view, ">>") == null);
        activity.onBackPressed();
        assertNotNull(Screens.find(view, ">>"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSetsBookmarkAndOpensLinksHelpSettingsAndApps() {
        open(2);
        View menu = Screens.menu(activity);
        assertEquals(Arrays.asList("Options", "Remove Ads • Upgrade to PRO", "Set Bookmark", "Help", "Settings",
                "Web Link", "All Apps"), Screens.texts(menu));
        Screens.click(menu, "Web Link");
        assertEquals("https://www.example.com/page", Screens.openedUrl());
        Screens.click(Screens.menu(activity), "Remove Ads • Upgrade to PRO");
        assertEquals("market://details?id=com.prisatix.program.pro", Screens.openedUrl());
        Screens.click(Screens.menu(activity), "All Apps");
        assertEquals("market://search?q=pub:SamplePublisher", Screens.openedUrl());
        Screens.click(Screens.menu(activity), "Help");
        assertTrue(Screens.next() instanceof HelpActivity);
        Screens.click(Screens.menu(activity), "Settings");
        assertTrue(Screens.next() instanceof SettingsActivity);

        // Stores the current index, 2. "Go to Bookmark" then opens a new browser screen rather
        // than changing this one.
        Screens.click(Screens.menu(activity), "Set Bookmark");
        assertEquals(2, Preferences.getIntPreference("BookmarkItem", -1));
        open(0);
        Screens.click(Screens.menu(activity), "Go to Bookmark");
        activity = (BrowserActivity) Screens.next();
        view = Screens.content(activity);
        assertTrue(shown().startsWith("Page"));
    }

    @Test
    public void bookmarkSurvivesInfoOpenedInAnotherFolder() {
        open(2);
        Screens.click(Screens.menu(activity), "Set Bookmark");
        // Opens the Stories folder, so the bookmark set in the top folder must survive the info
        // screen opened there.
        activity = Screens.start(BrowserActivity.class, "Subdirectory", "Stories", "ItemIndex", "0");
        view = Screens.content(activity);
        Screens.click(view, "?");
        Screens.next();
        Screens.click(Screens.menu(activity), "Go to Bookmark");
        view = Screens.content(Screens.next());
        assertTrue(shown().startsWith("Page"));
    }

    @Test
    public void wallpaperIsSetFromTheImage() throws InterruptedException {
        open(0);
        // Cleared first so a bitmap left by an earlier test can't pass the check.
        WallpaperShadow.wallpaper = null;
        // Only offered here because item 0 is an image. The menu of item 2 has no such entry.
        Screens.click(Screens.menu(activity), "Set Wallpaper");
        // Waits at most 250 × 20 ms = 5 s for the bitmap to arrive.
        for (int i = 0; i < 250 && WallpaperShadow.wallpaper == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(64, WallpaperShadow.wallpaper.getWidth());
    }

    @Test
    public void infoShowsTheInfoTextOrThePathWithTheWebLink() {
        open(1);
        Screens.click(view, "?");
        BackButtonTextActivity info = (BackButtonTextActivity) Screens.next();
        // Item 1 has its own info text. Item 2 instead shows its path (Program, Page) and its web
        // link.
        assertEquals(Arrays.asList("Info\n\nThe first item of the reader: a plain text.", "Back"),
                Screens.texts(Screens.content(info)));
        Screens.click(view, ">>");
        Screens.click(view, "?");
        assertEquals("Info\n\nProgram\n\nPage\n\nWeb:\nhttps://www.example.com/page",
                Screens.texts(Screens.content(Screens.next())).get(0).trim());
    }
}
