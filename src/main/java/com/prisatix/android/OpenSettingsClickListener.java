/*
 * On click, dismisses the menu of the reader menu's owner, then starts SettingsActivity from that
 * owner's activity.
 */
package com.prisatix.android;

import android.view.View;

final class OpenSettingsClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  OpenSettingsClickListener(ReaderMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    SettingsActivity.start(owner.owner.activity);
  }
}
