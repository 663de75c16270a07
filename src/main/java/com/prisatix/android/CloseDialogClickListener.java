/*
 * On click, dismisses the menu held by the ReaderMenu's owner, then stops the read-aloud
 * controller, so speech ends with the menu.
 */
package com.prisatix.android;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  private final ReadAloudController ttsController;
  CloseDialogClickListener(ReaderMenu owner, ReadAloudController ttsController) {
    this.owner = owner;
    this.ttsController = ttsController;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    ttsController.stop();
  }
}
