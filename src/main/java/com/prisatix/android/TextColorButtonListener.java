/*
 * Click handler that has SettingsView refresh the text colour dialog for this view, then shows
 * that dialog.
 */
package com.prisatix.android;

import android.view.View;

final class TextColorButtonListener implements View.OnClickListener {
  private SettingsView view;
  TextColorButtonListener(SettingsView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    SettingsView.refreshTextColorDialog(view);
    view.textColorDialog.show();
  }
}
