/*
 * Menu action that closes the browser's options menu and sets the current image as wallpaper on a
 * background thread.
 */
package com.prisatix.android.browser;

import android.view.View;

final class WallpaperClickListener implements View.OnClickListener
{
	private BrowserMenu menu;

	WallpaperClickListener(BrowserMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.menu.browserView.optionsMenu.dismiss();
		menu.browserView.setWallpaper();
	}
}
