/*
 * Dialog button handler that only dismisses the dialog whose button was pressed, whichever button
 * that was.
 */
package com.prisatix.android;

import android.content.DialogInterface;

final class InternetOkListener implements DialogInterface.OnClickListener {
    private AbstractBasicActivity activity;

    InternetOkListener(final AbstractBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
