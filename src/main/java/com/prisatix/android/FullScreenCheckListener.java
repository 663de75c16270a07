/*
 * Click handler that copies the full-screen check box's new checked state into the settings view's
 * fullScreen field.
 */
package com.prisatix.android;

import android.view.View;

final class FullScreenCheckListener implements View.OnClickListener {
  private SettingsView view;
  FullScreenCheckListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    view.fullScreen = view.fullScreenCheckBox.isChecked();
  }
}
