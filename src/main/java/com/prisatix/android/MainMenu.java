/*
 * Fills the host screen's menu with buttons. The two reading-aloud buttons appear only when the
 * ReadAloudController is available, and Settings and All Apps always appear. An upgrade button
 * appears for non-PRO editions that know a pro package name.
 */
package com.prisatix.android;

import android.content.Context;

final class MainMenu extends MenuBuilder {
	final MenuScreen host;
	
	public MainMenu(MenuScreen host, Context context, String title) {
        super(context, title);
		this.host = host;
    }

	@Override	
	public final void addItems() {
        if(host.menu != null) {
            // The cast assumes host.activity is an AbstractBasicActivity, and any other activity
            // throws ClassCastException. Nothing is added while host.menu is null.
            ReadAloudController ttsController = ((AbstractBasicActivity) host.activity).getTtsController();
            if(ttsController != null && ttsController.isAvailable()) {
            	host.menu.addColoredButton(0xFF006600, GermanStrings.translate("Start Reading Aloud"), new ShareMenuClickListener(this, ttsController));
            	host.menu.addColoredButton(0xFF880000, GermanStrings.translate("Stop Reading Aloud"), new CloseMenuClickListener(this, ttsController));
            }
            host.menu.addButton(GermanStrings.translate("Settings"), new SettingsMenuClickListener(this));
            host.menu.addButton(GermanStrings.translate("All Apps"), new MoreAppsMenuClickListener(this));
            if(AppEnvironment.getEdition() != Edition.PRO && AppEnvironment.hasProPackageName()) {
                host.menu.addColoredButton(0xFFAA0000, GermanStrings.translate("UpgradeButtonText"), new RateAppMenuClickListener(this));
            }
        }
	}
}
