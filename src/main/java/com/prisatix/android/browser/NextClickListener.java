package com.prisatix.android.browser;

import android.view.View;

final class NextClickListener implements View.OnClickListener
{
	private ItemBrowserView v;

	NextClickListener(ItemBrowserView view)
	{
		this.v = view;
	}

	@Override
	public final void onClick(View view)
	{
		v.goNext();
	}
}
