package com.prisatix.android.browser;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {
    private ItemBrowserView activity;

    MainActionClickListener(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.goFirst();
    }
}
