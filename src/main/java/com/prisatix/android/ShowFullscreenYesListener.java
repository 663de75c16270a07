/*
 * Click handler for the Yes button of a ChoiceDialog: turns on AbstractBasicActivity's static
 * full-screen mode, then dismisses the dialog.
 */
package com.prisatix.android;

import android.view.View;

final class ShowFullscreenYesListener implements View.OnClickListener {
    private AbstractBasicActivity activity;
    private final ChoiceDialog dialog;

    ShowFullscreenYesListener(final AbstractBasicActivity activity, final ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        AbstractBasicActivity.setFullscreenMode(true);
        dialog.dismiss();
    }
}
