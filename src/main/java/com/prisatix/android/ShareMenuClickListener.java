/*
 * On click, dismisses the host's menu and hands the host's share text to the read-aloud
 * controller's share method.
 */
package com.prisatix.android;

import android.view.View;

final class ShareMenuClickListener implements View.OnClickListener {
  private MainMenu owner;
  private final ReadAloudController ttsController;
  ShareMenuClickListener(MainMenu owner, ReadAloudController ttsController) {
    this.owner = owner;
    this.ttsController = ttsController;
  }

  @Override
  public final void onClick(View v) {
    owner.host.menu.dismiss();
    ttsController.share(owner.host.getShareText());
  }
}
