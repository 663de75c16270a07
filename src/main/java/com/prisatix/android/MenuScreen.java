/*
 * Screen built on BackScreen that adds a full-width text view under the title in its content
 * layout and owns a MainMenu titled with the translated "Options". The colour and size overrides
 * first pass each setting to the base class, then apply it to this screen's own views.
 */
package com.prisatix.android;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * A back screen with a text under its title and an options menu.
 */
public abstract class MenuScreen extends BackScreen {
    private final ScalableTextView textView;
    final MainMenu menu;

    public MenuScreen(Activity activity, String title, String text) {
        super(activity, title);
        textView = new ScalableTextView(activity);
        textView.setText(text);
        contentLayout.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The menu is created last and given this screen, so the text view already exists when the
        // menu is built.
        menu = new MainMenu(this, activity, GermanStrings.translate("Options"));
    }

    /** The text read aloud. */
    String getShareText() {
        return textView.getText().toString();
    }

    public final void showMenu() {
        menu.show();
    }

    @Override
    protected void applyTextColor(int textColor) {
        super.applyTextColor(textColor);
        titleView.setTextColor(textColor);
        textView.setTextColor(textColor);
    }

    @Override
    protected void applyTextSizeFactor(float sizeFactor) {
        super.applyTextSizeFactor(sizeFactor);
        textView.setSizeFactor(sizeFactor);
    }
}
