/*
 * Click handler that forwards each click on its view to the held target's goBack method.
 */
package com.prisatix.android;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private BackTarget target;
  BackClickListener(BackTarget target) {
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    target.goBack();
  }
}
