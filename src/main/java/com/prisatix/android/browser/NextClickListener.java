/*
 * Forward button action that moves the browser to the next item, wrapping from the last item to
 * the first.
 */
package com.prisatix.android.browser;

import android.view.View;

final class NextClickListener implements View.OnClickListener
{
	private ItemBrowserView browserView;

	NextClickListener(ItemBrowserView view)
	{
		this.browserView = view;
	}

	@Override
	public final void onClick(View view)
	{
		browserView.goNext();
	}
}
