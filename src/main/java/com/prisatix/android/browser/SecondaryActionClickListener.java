/*
 * Click handler that shows information on the current item through the browser view's showInfo.
 */
package com.prisatix.android.browser;

import android.view.View;

final class SecondaryActionClickListener implements View.OnClickListener {
    private ItemBrowserView browserView;

    SecondaryActionClickListener(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void onClick(View v) {
        browserView.showInfo();
    }
}
