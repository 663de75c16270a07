package com.prisatix.android.browser;

import android.content.Context;

import com.prisatix.android.AppEnvironment;
import com.prisatix.android.Edition;
import com.prisatix.android.MenuBuilder;
import com.prisatix.android.Preferences;
import com.prisatix.android.ReadAloudController;

final class BrowserMenu extends MenuBuilder {
    final ItemBrowserView activity;

    public BrowserMenu(ItemBrowserView activity, Context context, String title) {
        super(context, title);
        this.activity = activity;
    }

    @Override
    public final void addItems() {
        if (activity.optionsMenu != null) {
            if (AppEnvironment.getEdition() != Edition.PRO && AppEnvironment.hasProPackageName()) {
                activity.optionsMenu.addColoredButton(
                        0xffaa0000,
                        BrowserStrings.translate("UpgradeButtonText"),
                        new UpgradeClickListener(this));
            }
            if (Preferences.getBooleanPreference("HasBookmark")) {
                activity.optionsMenu.addColoredButton(
                        0xff000088,
                        BrowserStrings.translate("Go to Bookmark"),
                        new BookmarkClickListener(this));
            }
            activity.optionsMenu.addColoredButton(
                    0xff440044,
                    BrowserStrings.translate("Set Bookmark"),
                    new SetBookmarkClickListener(this));

            final ReadAloudController loader = activity.loader;
            if (activity.textView != null && loader != null
                    && loader.isAvailable()
                    && activity.hasTextContent()) {
                activity.optionsMenu.addColoredButton(
                        0xff006600,
                        BrowserStrings.translate("Start Reading Aloud"),
                        new StartReadingClickListener(this, loader));
                activity.optionsMenu.addColoredButton(
                        0xff880000,
                        BrowserStrings.translate("Stop Reading Aloud"),
                        new OverlayClickListener(this, loader));
            }
            activity.optionsMenu.addButton(
                    BrowserStrings.translate("Help"),
                    new HelpClickListener(this));
            activity.optionsMenu.addButton(
                    BrowserStrings.translate("Settings"),
                    new SettingsClickListener(this));
            if (activity.canSetWallpaper()) {
                activity.optionsMenu.addButton(
                        BrowserStrings.translate("Set Wallpaper"),
                        new WallpaperClickListener(this));
            }
            if (activity.hasWebLink()) {
                activity.optionsMenu.addButton(
                        BrowserStrings.translate("Web Link"),
                        new WebLinkClickListener(this));
            }
            activity.optionsMenu.addButton(
                    BrowserStrings.translate("All Apps"),
                    new MarketClickListener(this));
        }
    }
}
