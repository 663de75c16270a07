/*
 * Dismisses the owner's menu, then opens a market search URL for the publisher's apps through
 * IntentUtils.openUrl.
 */
package com.prisatix.android;

import android.view.View;

final class MoreAppsClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  MoreAppsClickListener(ReaderMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    IntentUtils.openUrl(owner.owner.activity, "market://search?q=pub:ExamplePublisher");
  }
}
