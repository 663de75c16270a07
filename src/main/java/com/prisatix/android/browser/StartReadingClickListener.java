package com.prisatix.android.browser;

import android.view.View;

import com.prisatix.android.ReadAloudController;

final class StartReadingClickListener implements View.OnClickListener {
    private BrowserMenu menu;
    private final ReadAloudController ttsController;

    StartReadingClickListener(BrowserMenu parent, ReadAloudController controller) {
        menu = parent;
        ttsController = controller;
    }

    @Override
    public final void onClick(View v) {
        // Closes the menu first, then hands the shown text to the controller as chunks, one per
        // sentence going by ReadAloudTest.
        menu.browserView.optionsMenu.dismiss();
        ttsController.share(menu.browserView.textView.getTextChunks());
    }
}
