/*
 * Click handler that calls the settings view's refreshBackgroundDialog and only then shows its
 * backgroundColorDialog.
 */
package com.prisatix.android;

import android.view.View;

final class BackgroundColorButtonListener implements View.OnClickListener {
  private SettingsView view;
  BackgroundColorButtonListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    view.refreshBackgroundDialog();
    view.backgroundColorDialog.show();
  }
}
