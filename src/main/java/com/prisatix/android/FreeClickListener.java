/*
 * Click handler that opens the store page of the app's free edition, found by dropping a trailing
 * ".pro" from the running package name.
 */
package com.prisatix.android;

import android.content.Context;
import android.view.View;

final class FreeClickListener implements View.OnClickListener {
    private final Context context;
    private AbstractBasicActivity activity;

    FreeClickListener(final Context context, final AbstractBasicActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String packageName = activity.getPackageName();
        // For example, "a.b.pro" becomes "a.b". A name without the suffix is kept as it is, so the
        // link points to the running app itself.
        final String freePackageName = packageName.endsWith(".pro") ? packageName.substring(0, packageName.length() - 4) : packageName;
        IntentUtils.openUrl(context, "market://details?id=" + freePackageName);
    }
}
