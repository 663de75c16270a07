package com.prisatix.android;

import android.view.View;

final class NighttimeListener implements View.OnClickListener {
  private SettingsView view;
  NighttimeListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    SettingsView.applyNighttimeColors(view);
  }
}
