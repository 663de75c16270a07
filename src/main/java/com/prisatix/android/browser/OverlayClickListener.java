package com.prisatix.android.browser;

import android.view.View;

import com.prisatix.android.ReadAloudController;

final class OverlayClickListener implements View.OnClickListener
{
	private BrowserMenu m;
	private final ReadAloudController loader;

	OverlayClickListener(BrowserMenu menu, ReadAloudController controller)
	{
		this.m = menu;
		this.loader = controller;
	}

	@Override
	public final void onClick(View view)
	{
		m.activity.optionsMenu.dismiss();
		this.loader.stop();
	}
}
