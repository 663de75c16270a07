/*
 * On click, stores HasAppAlreadyBeenRated as true in Preferences and then dismisses the given
 * ChoiceDialog.
 */
package com.prisatix.android;

import android.view.View;

final class RateDialogListener implements View.OnClickListener {
	private final ChoiceDialog dialog;
	private AbstractBasicActivity activity;
	
	RateDialogListener(AbstractBasicActivity activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
	}

    @Override
    public final void onClick(View v) {
        Preferences.setBooleanPreference("HasAppAlreadyBeenRated", true);
        dialog.dismiss();
    }
}
