package com.prisatix.android.browser;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener
{
	private BrowserMenu m;

	SettingsClickListener(BrowserMenu menu)
	{
		this.m = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.m.activity.optionsMenu.dismiss();
		m.activity.openSettings();
	}
}
