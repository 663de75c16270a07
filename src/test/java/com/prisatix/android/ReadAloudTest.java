package com.prisatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.prisatix.android.browser.BrowserActivity;
import com.prisatix.android.browser.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {
    @Before
    public void setUp() {
        Screens.newProcess();
        Preferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", true);
        Screens.start(MainActivity.class);
    }

    /** Answers the engine's data check that the activity asked for. */
    public static void answerCheck(Activity activity, int result) {
        // Takes the next activity started for a result, so checks must be answered in the order
        // they were asked.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(activity).receiveResult(check, result, null);
        Screens.idle();
    }

    /** The engine connects, as a device's would. */
    public static ShadowTextToSpeech engineStarts() {
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine does not report readiness by itself, so initialization is signalled by
        // hand.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @Test
    public void startSpeaksTheShownTextAndStopStops() {
        // Makes UK English available, so the engine is set to it, as the assertion below checks.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ActivityController<BrowserActivity> controller = ActivityController.of(new BrowserActivity(),
                new Intent().putExtra("ItemIndex", "1")).setup();
        Activity activity = controller.get();
        Screens.idle();
        answerCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ShadowTextToSpeech engine = engineStarts();
        assertEquals(Locale.UK, engine.getCurrentLanguage());

        Screens.click(Screens.menu(activity), "Start Reading Aloud");
        // The whole shown item reaches the engine as one queued text.
        assertEquals(Arrays.asList("Welcome to Program.. This reader shows the text, HTML and image items of its assets.. "
                + "Use >> and << to move between the items.. "), engine.getSpokenTextList());
        Screens.click(Screens.menu(activity), "Stop Reading Aloud");
        assertTrue(engine.isStopped());
        // Destroying the screen must shut the engine down.
        controller.pause().stop().destroy();
        assertTrue(engine.isShutdown());

        Activity text = Screens.start(BackButtonTextActivity.class, "TextCaption", "Info", "TextContent", "Short text");
        answerCheck(text, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        engine = engineStarts();
        Screens.click(Screens.menu(text), "Start Reading Aloud");
        // The caption and the content are read as one text joined by ". ".
        assertEquals(Arrays.asList("Info. Short text"), engine.getSpokenTextList());
    }

    @Test
    public void failedDataCheckAsksOnceWhetherToInstall() {
        Activity activity = Screens.start(BrowserActivity.class, "ItemIndex", "1");
        answerCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        View question = Screens.dialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("TextToSpeech Installation", GermanStrings.translate("TextToSpeechInstallationDialogText"),
                "Yes", "No"), Screens.texts(question));
        Screens.click(question, "Yes");
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // The second failed check in the same process must not ask again.
        Activity again = Screens.start(BrowserActivity.class, "ItemIndex", "1");
        answerCheck(again, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        assertNull(Screens.dialog());
    }

    @Test
    public void unsupportedLanguageIsReportedAndOffersNoReading() {
        // No language was made available here, so the engine cannot use the screen's language.
        Activity activity = Screens.start(BrowserActivity.class, "ItemIndex", "1");
        answerCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        engineStarts();
        assertEquals(Arrays.asList("Voice Output", "This language is not supported."),
                Screens.texts(Screens.dialog().getWindow().getDecorView()));
        assertFalse(Screens.texts(Screens.menu(activity)).contains("Start Reading Aloud"));
    }

    @Test
    public void longTextsAreReadInSentences() {
        ScrollTextView view = new ScrollTextView(Screens.start(BrowserActivity.class));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            text.append("Sentence number ").append(i).append(" of a long text. ");
        }
        view.setText(text.toString());
        String[] chunks = view.getTextChunks();
        // 200 sentences give 200 chunks; each chunk loses its trailing space.
        assertEquals(200, chunks.length);
        assertEquals("Sentence number 0 of a long text.", chunks[0]);
    }
}
