/*
 * Dismisses the owner's menu, then shares the reader's text through the read-aloud controller as
 * the chunks from ScrollTextView.getTextChunks, which start at the current scroll position.
 */
package com.prisatix.android;

import android.view.View;

final class ShareTextClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  private final ReadAloudController ttsController;
  ShareTextClickListener(ReaderMenu owner, ReadAloudController ttsController) {
    this.owner = owner;
    this.ttsController = ttsController;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    ttsController.share(owner.owner.scrollView.getTextChunks());
  }
}
