package com.prisatix.android;

import android.view.View;

final class CloseMenuClickListener implements View.OnClickListener {
  private MainMenu owner;
  private final ReadAloudController menu;
  CloseMenuClickListener(MainMenu owner, ReadAloudController menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    ((MenuScreen)owner.host).menu.dismiss();
    menu.stop();
  }
}
