package com.prisatix.android;

import android.content.Context;
import android.view.View;

final class RateNowListener implements View.OnClickListener {
    private final Context context;
    private AbstractBasicActivity activity;
    private final ChoiceDialog dialog;

    RateNowListener(final Context context, final AbstractBasicActivity activity, final ChoiceDialog dialog) {
        this.context = context;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        Preferences.setBooleanPreference("HasAppAlreadyBeenRated", true);
        IntentUtils.openUrl(context, "market://details?id=" + activity.getPackageName());
        dialog.dismiss();
    }
}
