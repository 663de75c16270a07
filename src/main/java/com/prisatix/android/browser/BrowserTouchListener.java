/*
 * Forwards every touch on the attached view to the browser view's onTouchZone, whose result tells
 * Android whether the event was consumed.
 */
package com.prisatix.android.browser;

import android.view.MotionEvent;
import android.view.View;

final class BrowserTouchListener implements View.OnTouchListener {
    private ItemBrowserView browserView;

    BrowserTouchListener(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return browserView.onTouchZone(v, event);
    }
}
