package com.prisatix.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.prisatix.android.BackButtonTextActivity;
import com.prisatix.android.ReadAloudTest;
import com.prisatix.android.Screens;
import com.prisatix.android.ScrollTextView;
import com.prisatix.android.SettingsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Before
    public void setUp() {
        Screens.newProcess();
    }

    @Test
    public void helpTopicsOpenTextScreensThatGoBack() {
        Activity help = Screens.start(HelpActivity.class);
        View view = Screens.content(help);
        // The order is the title, the subtitle, the five topics, and Back last.
        assertEquals(Arrays.asList("Help", "Help and infos on this software and the contents.", "Navigation",
                "Voice output", "About this software", "About the contents", "License agreement", "Back"),
                Screens.texts(view));

        Screens.click(view, "Navigation");
        Activity text = Screens.next();
        View textView = Screens.content(text);
        assertTrue(Screens.texts(textView).get(0).startsWith("Navigation\n\nHide or unhide the buttons"));
        Screens.click(textView, "Back");
        assertTrue(text.isFinishing());
        Screens.click(view, "Back");
        assertTrue(help.isFinishing());
    }

    @Test
    public void textScreenComesBackAtItsSavedScroll() {
        Bundle state = new Bundle();
        state.putInt("scrollTextOffset", 2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackButtonTextActivity.class)
                .putExtra("TextContent", "A line of text.\n".repeat(500));
        // setup(state) hands the Bundle over as saved instance state.
        View content = Screens.content(Robolectric.buildActivity(BackButtonTextActivity.class, intent).setup(state).get());
        ScrollTextView text = Screens.views(content, ScrollTextView.class).get(0);
        // The scroll can only be applied once the text has a layout, so drawing and idling are
        // repeated to let it settle.
        for (int i = 0; i < 3; i++) {
            Screens.draw(content);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The scroll view's first child is the TextView whose layout maps the offset to its line
        // top.
        Layout lines = ((TextView) text.getChildAt(0)).getLayout();
        assertEquals(lines.getLineTop(lines.getLineForOffset(2000)), text.getScrollY());
    }

    @Test
    public void helpAndTextScreenMenus() {
        Activity help = Screens.start(HelpActivity.class);
        View menu = Screens.menu(help);
        // The help screen lists the upgrade entry last, while the text screen at 367 lists it
        // second.
        assertEquals(Arrays.asList("Options", "Settings", "All Apps", "Remove Ads • Upgrade to PRO"), Screens.texts(menu));
        Screens.click(menu, "All Apps");
        assertEquals("market://search?q=pub:ExamplePublisher", Screens.openedUrl());
        Screens.click(Screens.menu(help), "Settings");
        assertTrue(Screens.next() instanceof SettingsActivity);

        Screens.click(Screens.content(help), "About this software");
        Activity text = Screens.next();
        menu = Screens.menu(text);
        assertEquals(Arrays.asList("Options", "Remove Ads • Upgrade to PRO", "Settings", "All Apps"), Screens.texts(menu));
        Screens.click(menu, "Remove Ads • Upgrade to PRO");
        assertEquals("market://details?id=com.prisatix.program.pro", Screens.openedUrl());
        Screens.click(Screens.menu(text), "Settings");
        assertTrue(Screens.next() instanceof SettingsActivity);
    }

    @Test
    @Config(qualifiers = "de")
    public void germanDeviceShowsGermanTextsAndItems() {
        Activity main = Screens.start(MainActivity.class);
        // With German resources, "Cover" becomes "Titelseite" while the other item titles stay as
        // they are.
        assertEquals(Arrays.asList("Program", "Titelseite", "Introduction", "Page", "› Stories"),
                Screens.texts(Screens.content(main)));
        // The full-screen question is shown on start. Texts 2 and 3 are its two buttons.
        List<String> question = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertEquals("Full-Screen Modus", question.get(0));
        assertEquals(Arrays.asList("Ja", "Nein"), question.subList(2, 4));
        assertEquals(Arrays.asList("Optionen", "Werbung aus • Upgrade auf PRO", "Help", "Einstellungen", "Alle Apps"),
                Screens.texts(Screens.menu(main)));
        Screens.click(Screens.content(main), "Introduction");
        View browser = Screens.content(Screens.next());
        assertTrue(Screens.texts(browser).get(0).startsWith("Willkommen bei Program."));
        // UK English is made available before the info screen opens.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        Screens.click(browser, "?");
        Activity text = Screens.next();
        // With the voice data check passed and the engine started, the text screen's menu gains
        // the two read-aloud entries.
        ReadAloudTest.answerCheck(text, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ReadAloudTest.engineStarts();
        assertEquals(Arrays.asList("Optionen", "Werbung aus • Upgrade auf PRO", "Vorlesen starten", "Vorlesen beenden",
                "Einstellungen", "Alle Apps"), Screens.texts(Screens.menu(text)));
        Activity help = Screens.start(HelpActivity.class);
        assertEquals("Hilfe und Infos über diese Software und die Inhalte.", Screens.texts(Screens.content(help)).get(1));
        // Index 7 is the last of the eight help texts, the back button.
        assertEquals("Zurück", Screens.texts(Screens.content(help)).get(7));
        assertTrue(Screens.texts(Screens.menu(help)).contains("Alle Apps"));
    }
}
