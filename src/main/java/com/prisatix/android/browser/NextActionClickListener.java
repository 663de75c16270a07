package com.prisatix.android.browser;

import android.view.View;

final class NextActionClickListener implements View.OnClickListener {
    private ItemBrowserView activity;

    NextActionClickListener(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.goPrevious();
    }
}
