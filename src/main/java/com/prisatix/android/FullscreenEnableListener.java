package com.prisatix.android;

import android.view.View;

final class FullscreenEnableListener implements View.OnClickListener {
    private ReadAloudController activity;
    private final ChoiceDialog dialog;

    FullscreenEnableListener(final ReadAloudController activity, final ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        ReadAloudController.onDialogButtonClicked();
        ReadAloudController.setDialogResult(true);
        dialog.dismiss();
    }
}
