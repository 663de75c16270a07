/*
 * Click handler for a ChoiceDialog button that only dismisses that dialog. Unlike RateNowListener,
 * it stores no preference.
 */
package com.prisatix.android;

import android.view.View;

final class MaybeLaterListener implements View.OnClickListener {
    private AbstractBasicActivity activity;
    private final ChoiceDialog dialog;

    MaybeLaterListener(final AbstractBasicActivity activity, final ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
    }
}
