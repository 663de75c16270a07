package com.prisatix.android.browser;

import android.view.View;

final class WallpaperClickListener implements View.OnClickListener
{
	private BrowserMenu m;

	WallpaperClickListener(BrowserMenu menu)
	{
		this.m = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.m.activity.optionsMenu.dismiss();
		m.activity.setWallpaper();
	}
}
