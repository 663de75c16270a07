/*
 * Base screen with a Back button in the inherited button row and a scrolling vertical content area
 * topped by a bold title; subclasses add their own widgets to contentLayout. The constructor
 * builds the views in order: the button, a scroll view in the main layout, a content layout inside
 * it, then the title as its first child. relayout re-labels and re-sizes the button for the
 * current orientation after the superclass pass and setButtonPadding. goBack finishes the hosting
 * activity.
 */
package com.prisatix.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public abstract class BackScreen extends AbstractAdLayout {
  protected Button backButton = null;
  private ScrollView scrollView = null;
  protected LinearLayout contentLayout = null;
  protected TextView titleView = null;

  /**
   * Finishing the activity is the default exit; SettingsView overrides this to store its values
   * first and then calls it.
   */
  protected void goBack(View activeView) {
    activity.finish();
  }

  @Override
  public void relayout() {
    super.relayout();
    setButtonPadding();
    // Portrait keeps a one-line label at least twice the text size wide; with 20 px text that is
    // 40 px.
    if (portrait) {
      backButton.setText(GermanStrings.translate("Back"));
      backButton.setMinWidth((int)(backButton.getTextSize() * 2));
      backButton.setLineSpacing(0, 1);
    } else {
      // Landscape passes the label through TextFormatter.appendSeparator with a newline, raises
      // the minimum width to 2.7 times the text size (54 px at 20 px text) and tightens line
      // spacing to 0.77 of normal.
      backButton.setText(TextFormatter.appendSeparator(GermanStrings.translate("Back"), "\n"));
      backButton.setMinWidth((int)(backButton.getTextSize() * 2.7f));
      backButton.setLineSpacing(0, 0.77f);
    }
  }

  @Override
  protected void applyTextPadding(int newPadding) {
    super.applyTextPadding(newPadding);
    if (titleView != null) {
      // Bottom padding shrinks as side padding grows, so padding plus bottom gap stays 20 px up to
      // padding 20: padding 5 gives bottom 15, and 25 gives 0 instead of a negative value.
      titleView.setPadding(newPadding, newPadding, newPadding, Math.max(0, 20 - newPadding));
    }
  }

  public BackScreen(Activity context, String title) {
    super(context);

    // Give the button layout a certain weight to fill the available space:
    backButton = new Button(activity);
    backButton.setText(GermanStrings.translate("Back"));
    backButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    backButton.setOnClickListener(new ClickForwarder(this));
    addToButtonLayout(backButton);

    scrollView = new ScrollView(activity);
    scrollView.setBackgroundColor(Color.TRANSPARENT);
    // The scroll view fills the width and wraps its height.
    scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    addToMainLayout(scrollView);

    contentLayout = new LinearLayout(activity);
    contentLayout.setBackgroundColor(Color.TRANSPARENT);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // A ScrollView takes a single direct child, so every widget goes into contentLayout rather
    // than into scrollView.
    scrollView.addView(contentLayout);

    // Add a title:
    titleView = new TextView(activity);
    titleView.setBackgroundColor(Color.TRANSPARENT);
    // Top padding 4 px and bottom 24 px (16 times 1.5) hold until applyTextPadding replaces them.
    titleView.setPadding(0, 4, 0, (int)(16 * 1.5f));
    // The title colour comes from the stored TextColor preference, white when none is stored.
    titleView.setTextColor(Preferences.getIntPreference("TextColor", Color.WHITE));
    // The two factors give 1.5 times the default size in pixels, so 16 px becomes 24 px.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1.25f * titleView.getTextSize() * 1.2f);
    titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
    titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    titleView.setText(title);
    contentLayout.addView(titleView);
  }
}
