/*
 * Receives the colour chosen in a ColorPickerDialog and applies it as the settings view's text
 * colour.
 */
package com.prisatix.android;

final class TextColorPickedListener implements ColorPickerDialog.OnColorPickedListener {
  private SettingsView view;
  TextColorPickedListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onColorPicked(int color) {
    view.applyTextColor(color);
  }
}
