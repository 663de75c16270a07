/*
 * Menu action that closes the browser's options menu and opens the store search for the
 * publisher's apps.
 */
package com.prisatix.android.browser;

import android.view.View;

final class MarketClickListener implements View.OnClickListener
{
	private BrowserMenu menu;

	MarketClickListener(BrowserMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.menu.browserView.optionsMenu.dismiss();
		this.menu.browserView.openPublisherApps();
	}
}
