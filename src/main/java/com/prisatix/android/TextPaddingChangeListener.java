/*
 * Passes each seek bar change to the settings view as text padding.
 */
package com.prisatix.android;

final class TextPaddingChangeListener implements SeekListener {
  private SettingsView view;
  TextPaddingChangeListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onValueChanged(ScaledSeekBar seekBar) {
    // Math.round gives a whole number, so 2.5 becomes 3.
    view.applyTextPadding(Math.round(seekBar.getValue()));
  }
}
