package com.prisatix.android;

import android.view.View;

final class FullscreenEnableListener implements View.OnClickListener {
    private ReadAloudController ttsController;
    private final ChoiceDialog dialog;

    FullscreenEnableListener(final ReadAloudController ttsController, final ChoiceDialog dialog) {
        this.ttsController = ttsController;
        this.dialog = dialog;
    }

    /**
     * Reports the Yes choice as true through ReadAloudController's static methods, then closes the
     * dialog.
     */
    @Override
    public final void onClick(final View v) {
        ReadAloudController.onDialogButtonClicked();
        ReadAloudController.setDialogResult(true);
        dialog.dismiss();
    }
}
