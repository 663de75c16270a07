package com.prisatix.android;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
  private ReaderMenu owner;
  private final ReadAloudController menu;
  CloseDialogClickListener(ReaderMenu owner, ReadAloudController menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.menu.dismiss();
    menu.stop();
  }
}
