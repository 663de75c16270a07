/*
 * Click handler that calls the browser view's goPrevious.
 */
package com.prisatix.android.browser;

import android.view.View;

final class NextActionClickListener implements View.OnClickListener {
    private ItemBrowserView browserView;

    NextActionClickListener(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void onClick(View v) {
        browserView.goPrevious();
    }
}
