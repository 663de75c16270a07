/*
 * Click handler that finishes the activity it was built with, closing that screen.
 */
package com.prisatix.android;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    private AbstractBasicActivity activity;

    ExitClickListener(final AbstractBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
