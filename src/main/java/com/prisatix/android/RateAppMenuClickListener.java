/*
 * MainMenu variant: dismisses the host's menu, then opens the market details URL built from
 * AppEnvironment.getProPackageName.
 */
package com.prisatix.android;

import android.view.View;

final class RateAppMenuClickListener implements View.OnClickListener {
  private MainMenu owner;
  RateAppMenuClickListener(MainMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.host.menu.dismiss();
    IntentUtils.openUrl(owner.host.activity, "market://details?id="+AppEnvironment.getProPackageName());
  }
}
