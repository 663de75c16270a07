package com.prisatix.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * The text screen: a text, formatted as plain text is, over a Back button.
 */
@SuppressLint("ViewConstructor")
public final class BackTarget extends AbstractAdLayout {
    /**
     * Shows the text, formatted as plain text is, in a scroll view above a Back button that spans
     * the full width.
     */
    final ScrollTextView scrollView;
    final String textContent;
    final ReaderMenu menu;

    public BackTarget(Activity activity, String xhtml, Bundle savedState) {
        super(activity);
        textContent = xhtml;
        // The scroll view restores its own state from savedState, which may be null on a first
        // start.
        scrollView = new ScrollTextView(activity, savedState);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        // Image sources in the text are resolved from the layout's assets, with minDimension
        // passed for both sizes.
        scrollView.setHtmlText(xhtml, IntentUtils.createImageGetter(assets, minDimension, minDimension), true);
        addToMainLayout(scrollView);
        Button backButton = new Button(activity);
        backButton.setText(GermanStrings.translate("Back"));
        backButton.setOnClickListener(new BackClickListener(this));
        addButton(backButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        menu = new ReaderMenu(this, activity, GermanStrings.translate("Options"));
    }

    void goBack() {
        activity.finish();
    }

    public void prepareOptionsMenu() {
        menu.show();
    }

    /**
     * Each apply override lets the layout handle the value first, then passes it to the scroll
     * view so the text follows the setting too.
     */
    @Override
    protected void applyTextColor(int textColor) {
        super.applyTextColor(textColor);
        scrollView.setTextColor(textColor);
    }

    @Override
    protected void applyTextPadding(int textPadding) {
        super.applyTextPadding(textPadding);
        scrollView.setPaddingAll(textPadding);
    }

    @Override
    protected void applyTextSizeFactor(float sizeFactor) {
        super.applyTextSizeFactor(sizeFactor);
        scrollView.setSizeFactor(sizeFactor);
    }
}
