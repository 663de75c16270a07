package com.prisatix.android.browser;

import android.view.View;

import com.prisatix.android.ReadAloudController;

/**
 * Menu action that closes the browser's options menu and stops the read-aloud controller that was
 * passed to its constructor.
 */
final class OverlayClickListener implements View.OnClickListener
{
	private BrowserMenu menu;
	private final ReadAloudController ttsController;

	OverlayClickListener(BrowserMenu menu, ReadAloudController controller)
	{
		this.menu = menu;
		this.ttsController = controller;
	}

	@Override
	public final void onClick(View view)
	{
		menu.browserView.optionsMenu.dismiss();
		this.ttsController.stop();
	}
}
