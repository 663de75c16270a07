/*
 * Handles a dialog button press by opening the store page for the pro package through a market
 * URL.
 */
package com.prisatix.android;

import android.content.Context;
import android.content.DialogInterface;

final class UpgradeListener implements DialogInterface.OnClickListener {
    private final Context context;
    private AbstractBasicActivity activity;

    UpgradeListener(final Context context, final AbstractBasicActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The which argument is not read, so any button given this listener opens the same page.
        IntentUtils.openUrl(context, "market://details?id=" + AppEnvironment.getProPackageName());
    }
}
