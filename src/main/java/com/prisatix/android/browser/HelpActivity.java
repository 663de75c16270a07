/*
 * Shows a HelpDialog as the whole screen and passes layout, preference and menu callbacks on to
 * it, skipping them while the dialog does not yet exist.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.IntentUtils;

public class HelpActivity extends AbstractBasicActivity
{
	public static void start(Context context)
	{
		IntentUtils.startActivity(context, HelpActivity.class);
	}

	private HelpDialog helpView;

	public HelpActivity()
	{
		helpView = null;
	}

	@Override
	public final void refreshLayout()
	{
		if (helpView != null)
		{
			helpView.relayout();
		}
	}

	@Override
	public final void refreshContent()
	{
		if (helpView != null)
		{
			helpView.applyPreferences();
		}
	}

	@Override
	protected void onCreate(Bundle state)
	{
		super.onCreate(state);
		helpView = new HelpDialog(this);
		setContentView(helpView);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		if (helpView != null)
		{
			// The menu key opens the dialog's own menu instead of a standard one, and returning
			// true lets preparation finish.
			helpView.showMenu();
		}
		return true;
	}
}
