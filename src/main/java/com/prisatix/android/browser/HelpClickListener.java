/*
 * Menu action that closes the browser's options menu and then starts the help screen.
 */
package com.prisatix.android.browser;

import android.view.View;

final class HelpClickListener implements View.OnClickListener
{
	private BrowserMenu menu;

	HelpClickListener(BrowserMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onClick(View view)
	{
		this.menu.browserView.optionsMenu.dismiss();
		this.menu.browserView.showHelp();
	}
}
