package com.prisatix.android.browser;

import android.view.View;

import com.prisatix.android.ReadAloudController;

final class StartReadingClickListener implements View.OnClickListener {
    private BrowserMenu menu;
    private final ReadAloudController loader;

    StartReadingClickListener(BrowserMenu parent, ReadAloudController controller) {
        menu = parent;
        loader = controller;
    }

    @Override
    public final void onClick(View v) {
        menu.activity.optionsMenu.dismiss();
        loader.share(menu.activity.textView.getTextChunks());
    }
}
