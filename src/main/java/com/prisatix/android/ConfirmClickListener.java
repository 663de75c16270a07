/*
 * Reports the dialog's selected colour to its listener when one is set, then dismisses the dialog
 * in either case.
 */
package com.prisatix.android;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private ColorPickerDialog dialog;
  ConfirmClickListener(ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onColorPicked(dialog.selectedColor);
    }
    dialog.dismiss();
  }
}
