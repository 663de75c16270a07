/*
 * Receives the colour chosen in a ColorPickerDialog and sets it as the settings view's background
 * colour.
 */
package com.prisatix.android;

final class BackgroundColorPickedListener implements ColorPickerDialog.OnColorPickedListener {
  private SettingsView view;
  BackgroundColorPickedListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onColorPicked(int color) {
    view.setBackgroundColor(color);
  }
}
