package com.prisatix.android.browser;

import android.view.View;

final class WebLinkClickListener implements View.OnClickListener
{
	private BrowserMenu m;

	WebLinkClickListener(BrowserMenu menu)
	{
		this.m = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.m.activity.optionsMenu.dismiss();
		m.activity.openWebLink();
	}
}
