package com.prisatix.android.browser;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
    private ItemBrowserView activity;

    FirstActionClickListener(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.navigateByTap();
    }
}
