package com.prisatix.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.prisatix.android.Preferences;
import com.prisatix.android.Screens;
import com.prisatix.android.SettingsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentsTest {
    @Before
    public void setUp() {
        Screens.newProcess();
    }

    @Test
    public void contentsListItemsAndOpenThem() {
        Activity main = Screens.start(MainActivity.class);
        View root = Screens.content(main);
        // Items come first, then the subfolder marked with "›". The top folder shows no image, but
        // the Stories folder shows one with a drawable.
        assertEquals(Arrays.asList("Program", "Cover", "Introduction", "Page", "› Stories"), Screens.texts(root));
        assertTrue(Screens.views(root, ImageView.class).isEmpty());

        Screens.click(root, "Introduction");
        Activity browser = Screens.next();
        assertTrue(browser instanceof BrowserActivity);
        assertTrue(Screens.texts(Screens.content(browser)).get(0).startsWith("Welcome to Program."));

        Screens.click(root, "› Stories");
        View folder = Screens.content(Screens.next());
        // A folder's title line joins the parent title and the folder name.
        assertEquals(Arrays.asList("Program\nStories", "Tale"), Screens.texts(folder));
        assertNotNull(Screens.views(folder, ImageView.class).get(0).getDrawable());
        Screens.click(folder, "Tale");
        assertTrue(Screens.texts(Screens.content(Screens.next())).get(0).startsWith("Once upon a time"));
    }

    @Test
    public void menuOpensUpgradeBookmarkHelpSettingsAndAllApps() {
        Activity main = Screens.start(MainActivity.class);
        View menu = Screens.menu(main);
        // "Go to Bookmark" is absent from this list while no bookmark is set.
        assertEquals(Arrays.asList("Options", "Remove Ads • Upgrade to PRO", "Help", "Settings", "All Apps"),
                Screens.texts(menu));
        Screens.click(menu, "Remove Ads • Upgrade to PRO");
        assertEquals("market://details?id=com.prisatix.program.pro", Screens.openedUrl());
        // Choosing an entry closes the menu.
        assertFalse(menu.isShown());

        Screens.click(Screens.menu(main), "All Apps");
        assertEquals("market://search?q=pub:sampleApps", Screens.openedUrl());
        Screens.click(Screens.menu(main), "Help");
        assertTrue(Screens.next() instanceof HelpActivity);
        Screens.click(Screens.menu(main), "Settings");
        assertTrue(Screens.next() instanceof SettingsActivity);

        // Both keys are set directly: HasBookmark makes "Go to Bookmark" available, and
        // BookmarkItem 2 selects Page.
        Preferences.setBooleanPreference("HasBookmark", true);
        Preferences.setIntPreference("BookmarkItem", 2);
        Screens.click(Screens.menu(main), "Go to Bookmark");
        assertTrue(Screens.texts(Screens.content(Screens.next())).get(0).startsWith("Page"));
    }
}
