/*
 * Cancels the held colour picker dialog on click; unlike ConfirmClickListener it reports no colour
 * first.
 */
package com.prisatix.android;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  private ColorPickerDialog dialog;
  CancelClickListener(ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.cancel();
  }
}
