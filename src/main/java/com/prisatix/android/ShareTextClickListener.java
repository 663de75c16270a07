package com.prisatix.android;

import android.view.View;

final class ShareTextClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  private final ReadAloudController dialog;
  ShareTextClickListener(ReaderMenu owner, ReadAloudController dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    dialog.share(owner.owner.scrollView.getTextChunks());
  }
}
