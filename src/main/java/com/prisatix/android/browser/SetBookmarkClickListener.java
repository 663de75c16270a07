package com.prisatix.android.browser;

import android.view.View;

final class SetBookmarkClickListener implements View.OnClickListener {
    private BrowserMenu menu;

    SetBookmarkClickListener(BrowserMenu parent) {
        menu = parent;
    }

    @Override
    public final void onClick(View v) {
        // The options menu is closed before the bookmark is saved, so it no longer covers the
        // page.
        menu.browserView.optionsMenu.dismiss();
        menu.browserView.saveBookmark();
    }
}
