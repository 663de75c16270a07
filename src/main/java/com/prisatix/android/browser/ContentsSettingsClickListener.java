/*
 * Handles the contents menu's Settings button: it closes the menu, then opens the settings screen.
 */
package com.prisatix.android.browser;

import android.view.View;

final class ContentsSettingsClickListener implements View.OnClickListener {
    private ContentsMenu menu;

    ContentsSettingsClickListener(ContentsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.contents.menu.dismiss();
        menu.contents.openSettings();
    }
}
