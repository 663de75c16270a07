package com.prisatix.android.browser;

import android.view.View;

final class LongPressClickListener implements View.OnLongClickListener {
    private ItemBrowserView activity;

    LongPressClickListener(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        return activity.onLongPressed();
    }
}
