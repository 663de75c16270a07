/*
 * Dismisses the MainMenu host's menu, then launches SettingsActivity from the host's activity.
 */
package com.prisatix.android;

import android.view.View;

final class SettingsMenuClickListener implements View.OnClickListener {
  private MainMenu owner;
  SettingsMenuClickListener(MainMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.host.menu.dismiss();
    SettingsActivity.start(owner.host.activity);
  }
}
