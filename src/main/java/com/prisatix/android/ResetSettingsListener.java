package com.prisatix.android;

import android.view.View;

final class ResetSettingsListener implements View.OnClickListener {
  private SettingsView view;
  ResetSettingsListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    // Full-screen is cleared here in both the field and the check box so the two stay in step; the
    // reset test expects the box unchecked afterwards.
    SettingsView.resetAllSettings(view);
    view.fullScreen = false;
    view.fullScreenCheckBox.setChecked(false);
  }
}
