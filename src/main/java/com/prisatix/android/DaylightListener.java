/*
 * Click handler that applies the daylight colour scheme to the settings view through
 * SettingsView's static helper.
 */
package com.prisatix.android;

import android.view.View;

final class DaylightListener implements View.OnClickListener {
  private SettingsView view;
  DaylightListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    SettingsView.applyDaylightColors(view);
  }
}
