/*
 * Fills the table-of-contents options menu. It adds an upgrade button when the edition is not PRO
 * and a pro package name exists, and Go to Bookmark when the HasBookmark preference is set. Help,
 * Settings and All Apps are added whenever the menu exists. Each listener receives this menu to
 * reach contents, close its menu and call the matching open method. Nothing is added while
 * contents.menu is null.
 */
package com.prisatix.android.browser;

import android.content.Context;

import com.prisatix.android.AppEnvironment;
import com.prisatix.android.Edition;
import com.prisatix.android.MenuBuilder;
import com.prisatix.android.Preferences;

final class ContentsMenu extends MenuBuilder {
    final TableOfContentsView contents;

    public ContentsMenu(TableOfContentsView contents, Context context, String title) {
        super(context, title);
        this.contents = contents;
    }

    @Override
    public final void addItems() {
        if (contents.menu != null) {
            if (AppEnvironment.getEdition() != Edition.PRO && AppEnvironment.hasProPackageName()) {
                contents.menu.addColoredButton(
                        0xffaa0000,
                        BrowserStrings.translate("UpgradeButtonText"),
                        new ContentsUpgradeClickListener(this));
            }
            if (Preferences.getBooleanPreference("HasBookmark")) {
                contents.menu.addColoredButton(
                        0xff000088,
                        BrowserStrings.translate("Go to Bookmark"),
                        new ContentsBookmarkClickListener(this));
            }
            contents.menu.addButton(
                    BrowserStrings.translate("Help"),
                    new ContentsHelpClickListener(this));
            contents.menu.addButton(
                    BrowserStrings.translate("Settings"),
                    new ContentsSettingsClickListener(this));
            contents.menu.addButton(
                    BrowserStrings.translate("All Apps"),
                    new ContentsAllAppsClickListener(this));
        }
    }
}
