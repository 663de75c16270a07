/*
 * Help screen built on MenuScreen with a translated title and intro text, followed by five topic
 * buttons in a fixed order. Each button opens the translated text of its topic through
 * HelpItemClickListener, and the topic title is passed along with that text.
 */
package com.prisatix.android.browser;

import android.app.Activity;

import com.prisatix.android.Button;
import com.prisatix.android.MenuScreen;

public final class HelpDialog extends MenuScreen {
    private Button titleButton = null;
    private Button infoButton = null;
    private Button backButton = null;
    private Button previousButton = null;
    private Button nextButton = null;

    public HelpDialog(Activity activity) {
        super(activity, BrowserStrings.translate("Help"),
                BrowserStrings.translate("HelpText"));

        addHelpButton(BrowserStrings.translate("Navigation"),
                BrowserStrings.translate("NavigationText"));
        addHelpButton(BrowserStrings.translate("Voice output"),
                BrowserStrings.translate("VoiceOutputInfoText"));
        addHelpButton(BrowserStrings.translate("About this software"),
                BrowserStrings.translate("AboutThisSoftwareText"));
        addHelpButton(BrowserStrings.translate("About the contents"),
                BrowserStrings.translate("AboutTheContentsText"));
        addHelpButton(BrowserStrings.translate("License agreement"),
                BrowserStrings.translate("EulaText"));
    }

    /**
     * Creates a button labelled with the title, wires it to show the given text and appends it to
     * the inherited content layout, so buttons appear in call order.
     */
    private void addHelpButton(String title, String text) {
        Button button = new Button(this.activity);

        button.setText(title);
        button.setOnClickListener(new HelpItemClickListener(this, activity, title, text));
        this.contentLayout.addView(button);
    }

    /**
     * Keeps the inherited padding, then gives the title view margin on three sides and a fixed
     * bottom padding of 20.
     */
    @Override
    public final void applyTextPadding(int margin) {
        super.applyTextPadding(margin);
        if (this.titleView != null) {
            this.titleView.setPadding(margin, margin, margin, 20);
        }
    }
}
