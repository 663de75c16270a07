package com.prisatix.android;

import android.content.Context;

final class MainMenu extends MenuBuilder {
	final MenuScreen menuScreen;
	
	public MainMenu(MenuScreen menuScreen, Context context, String rateSlugSuffix) {
        super(context, rateSlugSuffix);
		this.menuScreen = menuScreen;
    }

	@Override	
	public final void addMenuButtons() {
        if(menuScreen.buttonBar != null) {
            ReadAloudController ttsController = ((AbstractBasicActivity) menuScreen.activity).getTtsController();
            if(ttsController != null && ttsController.isAvailable()) {
            	menuScreen.buttonBar.addColoredButton(0xFF006600, GermanStrings.translate("Start Reading Aloud"), new ShareMenuClickListener(this, ttsController));
            	menuScreen.buttonBar.addColoredButton(0xFF880000, GermanStrings.translate("Stop Reading Aloud"), new CloseMenuClickListener(this, ttsController));
            }
            menuScreen.buttonBar.addButton(GermanStrings.translate("Settings"), new SettingsMenuClickListener(this));
            menuScreen.buttonBar.addButton(GermanStrings.translate("All Apps"), new MoreAppsMenuClickListener(this));
            if(AppEnvironment.getEdition() != Edition.PRO && AppEnvironment.hasProPackageName()) {
                menuScreen.buttonBar.addColoredButton(0xFFAA0000, GermanStrings.translate("UpgradeButtonText"), new RateAppMenuClickListener(this));
            }
        }
	}
}
