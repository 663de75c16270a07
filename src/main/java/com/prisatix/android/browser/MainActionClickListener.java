/*
 * Click handler that sends the browser view back to its first item through goFirst.
 */
package com.prisatix.android.browser;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {
    private ItemBrowserView browserView;

    MainActionClickListener(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void onClick(View v) {
        browserView.goFirst();
    }
}
