/*
 * Passes each seek bar change to the settings view as a text size factor.
 */
package com.prisatix.android;

final class TextSizeChangeListener implements SeekListener {
  private SettingsView view;
  TextSizeChangeListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onValueChanged(ScaledSeekBar seekBar) {
    // The value is passed unrounded, so fractional factors are kept.
    view.applyTextSizeFactor(seekBar.getValue());
  }
}
