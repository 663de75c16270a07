/*
 * Shows a TableOfContentsView for the folder named in the intent, empty for the top level. Layout,
 * preference and menu callbacks are passed on to the view while it exists.
 */
package com.prisatix.android.browser;

import android.os.Bundle;
import android.view.Menu;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.IntentUtils;

public class TableOfContentsActivity extends AbstractBasicActivity
{
	private TableOfContentsView contentsView;

	public TableOfContentsActivity()
	{
		contentsView = null;
	}

	@Override
	protected final void refreshLayout()
	{
		if (contentsView != null)
		{
			contentsView.relayout();
		}
	}

	@Override
	public final void refreshContent()
	{
		if (contentsView != null)
		{
			contentsView.applyPreferences();
		}
	}

	@Override
	protected void onCreate(Bundle state)
	{
		// BrowserStrings is set up before the base class's creation code and the view are built.
		BrowserStrings.initialize();
		super.onCreate(state);
		String subdirectory = IntentUtils.getStringExtra(this.getIntent(), "Subdirectory", "");
		contentsView = new TableOfContentsView(this, subdirectory);
		setContentView(contentsView);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		if (contentsView != null)
		{
			contentsView.showMenu();
		}
		// Returns true so preparation goes on while the view shows its own menu.
		return true;
	}
}
