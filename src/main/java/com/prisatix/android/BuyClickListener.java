package com.prisatix.android;

import android.content.Context;
import android.view.View;

final class BuyClickListener implements View.OnClickListener {
    private final Context context;
    private AbstractBasicActivity activity;

    BuyClickListener(final Context context, final AbstractBasicActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        IntentUtils.openUrl(context, "market://details?id=" + activity.getPackageName());
    }
}
