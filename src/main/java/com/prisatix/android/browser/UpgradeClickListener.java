/*
 * Handles the browser menu's upgrade button: it closes the options menu, then opens the market
 * details page through the browser view.
 */
package com.prisatix.android.browser;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {
    private BrowserMenu menu;

    UpgradeClickListener(BrowserMenu parent) {
        menu = parent;
    }

    @Override
    public final void onClick(View v) {
        menu.browserView.optionsMenu.dismiss();
        menu.browserView.openMarketDetails();
    }
}
