package com.prisatix.android;

import android.content.Context;

final class ReaderMenu extends MenuBuilder {
    final BackTarget owner;

    public ReaderMenu(final BackTarget owner, final Context context, final String title) {
        super(context, title);
        this.owner = owner;
    }

    /**
     * Adds nothing until owner.menu exists. owner.activity must be an AbstractBasicActivity or the
     * cast throws. Upgrade needs a non-PRO edition with the PRO package name, and reading buttons
     * need text plus an available controller.
     */
    @Override
    public final void addItems() {
        if (owner.menu != null) {
            ReadAloudController tts = ((AbstractBasicActivity)owner.activity).getTtsController();
            if (AppEnvironment.getEdition() != Edition.PRO) {
                if (AppEnvironment.hasProPackageName()) {
                    owner.menu.addColoredButton(0xffAA0000, GermanStrings.translate("UpgradeButtonText"), new RateAppClickListener(this));
                }
            }
            if (owner.textContent != null && tts != null && tts.isAvailable()) {
                owner.menu.addColoredButton(0xff006600, GermanStrings.translate("Start Reading Aloud"), new ShareTextClickListener(this, tts));
                owner.menu.addColoredButton(0xff880000, GermanStrings.translate("Stop Reading Aloud"), new CloseDialogClickListener(this, tts));
            }
            owner.menu.addButton(GermanStrings.translate("Settings"), new OpenSettingsClickListener(this));
            owner.menu.addButton(GermanStrings.translate("All Apps"), new MoreAppsClickListener(this));
        }
    }
}
