/*
 * Long-click handler that delegates to the browser view's onLongPressed; its result tells Android
 * whether the long press was consumed.
 */
package com.prisatix.android.browser;

import android.view.View;

final class LongPressClickListener implements View.OnLongClickListener {
    private ItemBrowserView browserView;

    LongPressClickListener(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final boolean onLongClick(View v) {
        return browserView.onLongPressed();
    }
}
