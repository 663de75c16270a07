/*
 * Fills the item browser's options menu with buttons in a fixed order, skipping the options that
 * do not apply at the moment. Each button's listener receives this menu, so it can reach
 * browserView, close optionsMenu and call the matching browser action. Nothing is added while
 * browserView.optionsMenu is null.
 */
package com.prisatix.android.browser;

import android.content.Context;

import com.prisatix.android.AppEnvironment;
import com.prisatix.android.Edition;
import com.prisatix.android.MenuBuilder;
import com.prisatix.android.Preferences;
import com.prisatix.android.ReadAloudController;

final class BrowserMenu extends MenuBuilder {
    final ItemBrowserView browserView;

    public BrowserMenu(ItemBrowserView browserView, Context context, String title) {
        super(context, title);
        this.browserView = browserView;
    }

    @Override
    public final void addItems() {
        if (browserView.optionsMenu != null) {
            // The upgrade button appears only when the edition is not PRO and AppEnvironment
            // reports a pro package name.
            if (AppEnvironment.getEdition() != Edition.PRO && AppEnvironment.hasProPackageName()) {
                browserView.optionsMenu.addColoredButton(
                        0xffaa0000,
                        BrowserStrings.translate("UpgradeButtonText"),
                        new UpgradeClickListener(this));
            }
            // Go to Bookmark depends on the stored HasBookmark flag, while Set Bookmark below is
            // offered every time.
            if (Preferences.getBooleanPreference("HasBookmark")) {
                browserView.optionsMenu.addColoredButton(
                        0xff000088,
                        BrowserStrings.translate("Go to Bookmark"),
                        new BookmarkClickListener(this));
            }
            browserView.optionsMenu.addColoredButton(
                    0xff440044,
                    BrowserStrings.translate("Set Bookmark"),
                    new SetBookmarkClickListener(this));

            // The controller is read once into a local, so the check and both reading listeners
            // use the same instance.
            final ReadAloudController ttsController = browserView.ttsController;
            // Both reading buttons need a text view, an available controller and text content;
            // they are added or skipped together.
            if (browserView.textView != null && ttsController != null
                    && ttsController.isAvailable()
                    && browserView.hasTextContent()) {
                browserView.optionsMenu.addColoredButton(
                        0xff006600,
                        BrowserStrings.translate("Start Reading Aloud"),
                        new StartReadingClickListener(this, ttsController));
                browserView.optionsMenu.addColoredButton(
                        0xff880000,
                        BrowserStrings.translate("Stop Reading Aloud"),
                        new OverlayClickListener(this, ttsController));
            }
            // Help, Settings and All Apps are added whenever the menu exists; Set Wallpaper and
            // Web Link appear only when the browser view reports them possible.
            browserView.optionsMenu.addButton(
                    BrowserStrings.translate("Help"),
                    new HelpClickListener(this));
            browserView.optionsMenu.addButton(
                    BrowserStrings.translate("Settings"),
                    new SettingsClickListener(this));
            if (browserView.canSetWallpaper()) {
                browserView.optionsMenu.addButton(
                        BrowserStrings.translate("Set Wallpaper"),
                        new WallpaperClickListener(this));
            }
            if (browserView.hasWebLink()) {
                browserView.optionsMenu.addButton(
                        BrowserStrings.translate("Web Link"),
                        new WebLinkClickListener(this));
            }
            browserView.optionsMenu.addButton(
                    BrowserStrings.translate("All Apps"),
                    new MarketClickListener(this));
        }
    }
}
