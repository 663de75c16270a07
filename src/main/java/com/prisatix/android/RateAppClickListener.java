/*
 * Dismisses the owner's menu, then opens the market details page for the package name returned by
 * AppEnvironment.getProPackageName.
 */
package com.prisatix.android;

import android.view.View;

final class RateAppClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  RateAppClickListener(ReaderMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    IntentUtils.openUrl(owner.owner.activity, "market://details?id="+AppEnvironment.getProPackageName());
  }
}
