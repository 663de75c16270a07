/*
 * Dialog listener that finishes the given activity on any button, since which is ignored.
 */
package com.prisatix.android;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private AbstractBasicActivity activity;
	
	FinishOnClickListener(AbstractBasicActivity activity) {
        this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
