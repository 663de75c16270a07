package com.prisatix.android.browser;

import android.view.View;

final class MarketClickListener implements View.OnClickListener
{
	private BrowserMenu m;

	MarketClickListener(BrowserMenu menu)
	{
		this.m = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.m.activity.optionsMenu.dismiss();
		this.m.activity.openPublisherApps();
	}
}
