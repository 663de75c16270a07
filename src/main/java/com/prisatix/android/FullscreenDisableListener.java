package com.prisatix.android;

import android.view.View;

final class FullscreenDisableListener implements View.OnClickListener {
    private ReadAloudController activity;
    private final ChoiceDialog dialog;

    FullscreenDisableListener(final ReadAloudController activity, final ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        ReadAloudController.onDialogButtonClicked();
        ReadAloudController.setDialogResult(false);
        dialog.dismiss();
    }
}
