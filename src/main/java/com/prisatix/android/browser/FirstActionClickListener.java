/*
 * Click handler that passes the tap to the browser view's navigateByTap.
 */
package com.prisatix.android.browser;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
    private ItemBrowserView browserView;

    FirstActionClickListener(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void onClick(View v) {
        browserView.navigateByTap();
    }
}
