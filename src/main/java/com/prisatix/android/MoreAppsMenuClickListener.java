/*
 * MainMenu counterpart: dismisses the host's menu, then opens the market publisher search through
 * IntentUtils.openUrl with the host's activity.
 */
package com.prisatix.android;

import android.view.View;

final class MoreAppsMenuClickListener implements View.OnClickListener {
  private MainMenu owner;
  MoreAppsMenuClickListener(MainMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.host.menu.dismiss();
    IntentUtils.openUrl(owner.host.activity, "market://search?q=pub:ExamplePublisher");
  }
}
