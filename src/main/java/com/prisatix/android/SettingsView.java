/*
 * Settings screen built on BackScreen for text colour, background colour, text size factor, text
 * padding and full-screen mode. Each change flows through an apply method or setBackgroundColor,
 * which updates the superclass display, records the value in a field and mirrors it in the
 * sliders, labels, description and dialogs that exist. Nothing is stored while the screen is open.
 * goBack writes the recorded fields to Preferences and sets full-screen mode, then finishes the
 * activity. The static helpers apply reset, day and night presets through the same apply methods,
 * so the controls follow.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public final class SettingsView extends BackScreen {

  /**
   * Starts from the current mode; goBack writes whatever this holds through setFullscreenMode.
   */
  boolean fullScreen = AbstractBasicActivity.isFullscreenMode();
  /**
   * Colours start as white on black whatever the stored preferences are, and the colour dialogs
   * open with these values.
   */
  private int backgroundColor = Color.BLACK;
  int textColor = Color.WHITE;

  /**
   * Stays 0 until applyTextPadding runs; the stored padding read in the constructor goes only into
   * the slider.
   */
  private int textPadding = 0;
  /**
   * Default factor until applyTextSizeFactor runs; goBack stores whatever value this holds.
   */
  private float textSizeFactor = ScalableTextView.getDefaultSizeFactor();
  private ScalableTextView descriptionView = null;
  SliderRow textSizeSlider = null;
  SliderRow textPaddingSlider = null;
  ColorPickerDialog textColorDialog = null;
  ColorPickerDialog backgroundColorDialog = null;
  private LinearLayout colorRow = null;
  private LinearLayout toggleRow = null;
  private Button textColorButton = null;
  private Button backgroundColorButton = null;
  private Button resetButton = null;
  CheckBox fullScreenCheckBox = null;

  private Button daylightButton = null;
  private Button nighttimeButton = null;

  /**
   * Shows the latest recorded background colour in the background dialog, for example white after
   * the Daylight preset.
   */
  public void refreshBackgroundDialog() {
    if (backgroundColorDialog != null) {
      backgroundColorDialog.setColor(backgroundColor);
    }
  }

  /**
   * Shows view.textColor in the text colour dialog when that dialog exists.
   */
  static void refreshTextColorDialog(SettingsView view) {
    if (view.textColorDialog != null) {
      view.textColorDialog.setColor(view.textColor);
    }
  }

  /**
   * Restores white text on black, padding 0 and the default size factor through the apply methods
   * so sliders and labels follow; full-screen mode is switched off directly through
   * AbstractBasicActivity.
   */
  static void resetAllSettings(SettingsView view) {
    view.applyTextColor(Color.WHITE);
    view.setBackgroundColor(Color.BLACK);
    view.applyTextPadding(0);
    view.applyTextSizeFactor(ScalableTextView.getDefaultSizeFactor());
    AbstractBasicActivity.setFullscreenMode(false);
  }

  /**
   * Daylight preset: black text on a white background.
   */
  static void applyDaylightColors(SettingsView view) {
    view.applyTextColor(Color.BLACK);
    view.setBackgroundColor(Color.WHITE);
  }

  /**
   * Nighttime preset: white text on a black background, the same colours as the reset.
   */
  static void applyNighttimeColors(SettingsView view) {
    view.applyTextColor(Color.WHITE);
    view.setBackgroundColor(Color.BLACK);
  }

  /**
   * After the superclass applies the factor, records it for goBack and mirrors it in the size
   * slider's value and label and in the description text.
   */
  @Override
  protected final void applyTextSizeFactor(float newSize) {
    super.applyTextSizeFactor(newSize);
    textSizeFactor = newSize;
    if (textSizeSlider != null) {
      textSizeSlider.setValue(newSize);
      textSizeSlider.updateLabel(newSize);
    }
    if (descriptionView != null) {
      descriptionView.setSizeFactor(newSize);
    }
    if (textPaddingSlider != null) {
      textPaddingSlider.updateLabel(newSize);
    }
  }

  /**
   * The superclass sets the title's bottom padding to 20 minus the padding; the title line below
   * then replaces it with a fixed 20 px, so the order matters.
   */
  @Override
  protected final void applyTextPadding(int newPadding) {
    super.applyTextPadding(newPadding);
    textPadding = newPadding;
    if (textPaddingSlider != null) {
      textPaddingSlider.setValue(newPadding);
    }
    if (titleView != null) {
      titleView.setPadding(newPadding, newPadding, newPadding, 20);
    }
    if (descriptionView != null) {
      // Only the sides are padded, so the description keeps its vertical spacing to the sliders
      // and spacers.
      descriptionView.setPadding(newPadding, 0, newPadding, 0);
    }
  }

  /**
   * Stores the text colour, background colour, padding and size factor preferences and the
   * full-screen flag before the superclass finishes the activity.
   */
  @Override
  protected final void goBack(View activeView) {
    Preferences.setIntPreference("TextColor", textColor);
    Preferences.setIntPreference("BackgroundColor", backgroundColor);
    Preferences.setIntPreference("TextPadding", textPadding);
    Preferences.setFloatPreference("TextSizeFactor", textSizeFactor);
    AbstractBasicActivity.setFullscreenMode(fullScreen);
    super.goBack(activeView);
  }

  /**
   * Records the colour for goBack and recolours the title, both sliders, the description and the
   * check box when they exist.
   */
  @Override
  protected final void applyTextColor(int newTextColor) {
    super.applyTextColor(newTextColor);
    textColor = newTextColor;
    if (titleView != null) {
      titleView.setTextColor(newTextColor);
    }
    if (textSizeSlider != null) {
      textSizeSlider.setTextColor(textColor);
    }
    if (textPaddingSlider != null) {
      textPaddingSlider.setTextColor(textColor);
    }
    if (descriptionView != null) {
      descriptionView.setTextColor(newTextColor);
    }
    if (fullScreenCheckBox != null) {
      fullScreenCheckBox.setTextColor(newTextColor);
    }
  }

  /**
   * Records the colour so goBack can store it and refreshBackgroundDialog can show it.
   */
  @Override
  public void setBackgroundColor(int newBackgroundColor) {
    super.setBackgroundColor(newBackgroundColor);
    backgroundColor = newBackgroundColor;
  }

  /**
   * Creates the controls first, then adds them below the title in display order: colour buttons,
   * night and day row, description, size slider, padding slider, reset button and full-screen
   * check box, with spacers between them.
   */
  public SettingsView(final Activity context) {
    super(context, GermanStrings.translate("Settings"));
    textColorDialog = new ColorPickerDialog(activity, GermanStrings.translate("Text Color"), textColor, new TextColorPickedListener(this));
    backgroundColorDialog = new ColorPickerDialog(activity, GermanStrings.translate("Background Color"), backgroundColor, new BackgroundColorPickedListener(this));
    // The slider's setRange gets the stored factor, bounds 0.5 and 2 and step 0.001; the "%1.3f"
    // format shows three decimals, so 1.2 appears as 1.200.
    float textSize = Preferences.getFloatPreference("TextSizeFactor", ScalableTextView.getDefaultSizeFactor());
    textSizeSlider = new SliderRow(activity, GermanStrings.translate("Text Size Factor")+": ", "%1.3f", true);
    textSizeSlider.setRange(textSize, 0.5f, 2f, 0.001f);
    textSizeSlider.setListener(new TextSizeChangeListener(this));
    // This local hides the textPadding field; the stored value only seeds the slider, which runs
    // from 0 to 20 in steps of 1 with no decimals.
    int textPadding = Preferences.getIntPreference("TextPadding", 0);
    textPaddingSlider = new SliderRow(activity, GermanStrings.translate("Text Padding")+": ", "%1.0f", true);
    textPaddingSlider.setRange(textPadding, 0, 20, 1);
    textPaddingSlider.setListener(new TextPaddingChangeListener(this));
    textColorButton = new Button(activity);
    textColorButton.setText(GermanStrings.translate("Text Color"));
    textColorButton.setOnClickListener(new TextColorButtonListener(this));
    backgroundColorButton = new Button(activity);
    backgroundColorButton.setText(GermanStrings.translate("Background Color"));
    backgroundColorButton.setOnClickListener(new BackgroundColorButtonListener(this));
    resetButton = new Button(activity);
    resetButton.setText(GermanStrings.translate("Reset All Settings"));
    resetButton.setOnClickListener(new ResetSettingsListener(this));
    daylightButton = new Button(activity);
    daylightButton.setText(GermanStrings.translate("Daylight"));
    daylightButton.setOnClickListener(new DaylightListener(this));
    nighttimeButton = new Button(activity);
    nighttimeButton.setText(GermanStrings.translate("Nighttime"));
    nighttimeButton.setOnClickListener(new NighttimeListener(this));
    fullScreenCheckBox = new CheckBox(activity);
    fullScreenCheckBox.setText(GermanStrings.translate("Full-Screen Mode"));
    // The check box starts from the live full-screen mode.
    fullScreenCheckBox.setChecked(AbstractBasicActivity.isFullscreenMode());
    fullScreenCheckBox.setOnClickListener(new FullScreenCheckListener(this));

    colorRow = new LinearLayout(activity);
    colorRow.setOrientation(LinearLayout.HORIZONTAL);
    colorRow.setGravity(Gravity.CENTER);
    colorRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    contentLayout.addView(colorRow);
    // Equal weights of 1 split the row evenly between the two colour buttons.
    colorRow.addView(textColorButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    colorRow.addView(backgroundColorButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

    toggleRow = new LinearLayout(activity);
    toggleRow.setOrientation(LinearLayout.HORIZONTAL);
    toggleRow.setGravity(Gravity.CENTER);
    toggleRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    contentLayout.addView(toggleRow);
    // Nighttime comes first in its row and Daylight second, each taking half the width.
    toggleRow.addView(nighttimeButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    toggleRow.addView(daylightButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

    IntentUtils.addSpacer(activity, contentLayout, 10);
    descriptionView = new ScalableTextView(activity);
    descriptionView.setText(GermanStrings.translate("SettingsSlidersDescriptionText"));
    contentLayout.addView(descriptionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    IntentUtils.addSpacer(activity, contentLayout, 10);
    contentLayout.addView(textSizeSlider);
    IntentUtils.addSpacer(activity, contentLayout, 10);
    contentLayout.addView(textPaddingSlider);
    // addSpacer gets 30 here against 10 elsewhere, setting the reset button further from the
    // sliders.
    IntentUtils.addSpacer(activity, contentLayout, 30);
    contentLayout.addView(resetButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    contentLayout.addView(fullScreenCheckBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

}
