package com.prisatix.android;

import android.view.View;

final class ShareMenuClickListener implements View.OnClickListener {
  private MainMenu owner;
  private final ReadAloudController menu;
  ShareMenuClickListener(MainMenu owner, ReadAloudController menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    ((MenuScreen)owner.host).menu.dismiss();
    menu.share(owner.host.getShareText());
  }
}
