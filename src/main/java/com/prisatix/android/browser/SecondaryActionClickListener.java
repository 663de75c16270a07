package com.prisatix.android.browser;

import android.view.View;

final class SecondaryActionClickListener implements View.OnClickListener {
    private ItemBrowserView activity;

    SecondaryActionClickListener(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showInfo();
    }
}
