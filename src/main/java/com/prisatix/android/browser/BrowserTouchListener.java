package com.prisatix.android.browser;

import android.view.MotionEvent;
import android.view.View;

final class BrowserTouchListener implements View.OnTouchListener {
    private ItemBrowserView activity;

    BrowserTouchListener(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return activity.onTouchZone(v, event);
    }
}
