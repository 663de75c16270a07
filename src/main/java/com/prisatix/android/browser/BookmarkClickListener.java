/*
 * Handles the browser menu's bookmark button: it closes the options menu first, then opens the
 * saved bookmark through the browser view.
 */
package com.prisatix.android.browser;

import android.view.View;

final class BookmarkClickListener implements View.OnClickListener {
    private BrowserMenu menu;

    BookmarkClickListener(BrowserMenu parent) {
        menu = parent;
    }

    @Override
    public final void onClick(View v) {
        menu.browserView.optionsMenu.dismiss();
        menu.browserView.openBookmark();
    }
}
