/*
 * Wraps TextToSpeech for one activity. The constructor asks the engine to check its voice data,
 * and the activity must pass the result to handleActivityResult. On a pass, that method creates
 * the engine, whose onInit sets the shared locale and marks the controller available. On any other
 * result it may show a Yes/No install question, and setDialogResult takes the answer and can
 * launch the installer. share speaks only while the controller is available; stop and shutdown do
 * nothing before an engine exists.
 */
package com.prisatix.android;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Reads texts aloud with TextToSpeech, once the engine's data check has passed.
 */
public final class ReadAloudController implements TextToSpeech.OnInitListener {
    /**
     * Request code that ties the check started in the constructor to its result in
     * handleActivityResult; results with other codes are ignored there.
     */
    private static final int CHECK_DATA_REQUEST = 0x7715;
    /**
     * Shared by all controllers and read only in onInit, so setLocale affects only engines
     * initialised after the call.
     */
    private static Locale locale = Locale.getDefault();
    private static boolean installQuestionAnswered = false;
    /**
     * The controller whose install question is currently open. While it is non-null, no other
     * controller can ask; setDialogResult clears it.
     */
    private static ReadAloudController installQuestionOwner = null;

    private final Activity activity;
    private TextToSpeech textToSpeech = null;
    private boolean available = false;

    public ReadAloudController(Activity activity) {
        this.activity = activity;
        try {
            // If launching the check throws, the error is logged and reported, and the controller
            // stays unavailable until an engine is created and initialised.
            activity.startActivityForResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), CHECK_DATA_REQUEST);
        } catch (Throwable t) {
            Log.e("ReadAloudController.checkData", t.getMessage(), t);
            showMessage("Could not check TextToSpeech data.");
        }
    }

    /** Asks again whether to install the data: once a program run. */
    public static void initialize() {
        installQuestionAnswered = false;
    }

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    static void onDialogButtonClicked() {
        installQuestionAnswered = true;
    }

    static void setDialogResult(boolean install) {
        if (install && installQuestionOwner != null) {
            try {
                installQuestionOwner.activity.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
            } catch (Throwable t) {
                Log.e("ReadAloudController.installData", t.getMessage(), t);
                IntentUtils.showMessage(installQuestionOwner.activity, GermanStrings.translate("Voice Output"),
                        GermanStrings.translate("Could not install TextToSpeech data.") + "\n\n"
                        + GermanStrings.translate("Please try to install TextToSpeech data manually."));
            }
        }
        installQuestionOwner = null;
    }

    void handleActivityResult(int requestCode, int resultCode) {
        if (requestCode == CHECK_DATA_REQUEST) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                textToSpeech = new TextToSpeech(activity, this);
            } else if (!installQuestionAnswered && installQuestionOwner == null) {
                installQuestionOwner = this;
                final Button yesButton = new Button(activity);
                final Button noButton = new Button(activity);
                final ChoiceDialog dialog = new ChoiceDialog(activity,
                        GermanStrings.translate("TextToSpeechInstallationDialogTitle"),
                        GermanStrings.translate("TextToSpeechInstallationDialogText"),
                        new Button[] { yesButton, noButton });
                yesButton.setText(GermanStrings.translate("Yes"));
                yesButton.setOnClickListener(new FullscreenEnableListener(this, dialog));
                noButton.setText(GermanStrings.translate("No"));
                noButton.setOnClickListener(new FullscreenDisableListener(this, dialog));
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            showMessage("Could not initialize TextToSpeech.");
            return;
        }
        // Any other result from setLanguage, such as language available or country available,
        // counts as success.
        final int result = textToSpeech.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA) {
            showMessage("LanguageDataMissingText");
        } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
            showMessage("LanguageNotSupportedText");
        } else {
            available = true;
        }
    }

    private void showMessage(String key) {
        IntentUtils.showMessage(activity, GermanStrings.translate("Voice Output"), GermanStrings.translate(key));
    }

    public boolean isAvailable() {
        return available;
    }

    public void share(String text) {
        share(new String[] { text });
    }

    /** Speaks the chunks one after another. */
    public void share(String[] chunks) {
        if (available) {
            for (int i = 0; i < chunks.length; i++) {
                // The first chunk flushes whatever is still queued and the rest queue behind it,
                // so a new share replaces the previous one. For example, three chunks give FLUSH,
                // ADD, ADD.
                textToSpeech.speak(chunks[i], i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
            }
        }
    }

    public void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public void shutdown() {
        // Cleared first so that share stops using an engine being shut down. Only
        // handleActivityResult creates an engine, so speaking again needs a fresh check result.
        available = false;
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
