/*
 * Shows an ItemBrowserView as the whole screen. The view is given the folder, item index and text
 * offset carried in the launching intent. Layout, preference, back-key and menu callbacks are
 * passed on to it. Each of these methods checks for null because the view only exists once
 * onCreate has run.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.IntentUtils;

public final class BrowserActivity extends AbstractBasicActivity
{
	/**
	 * Packs the position into string extras under fixed keys. onCreate reads the two numbers back
	 * under the same keys with getIntExtra.
	 */
	public static void start(Context context, String subdirectory, int item, int offset)
	{
		IntentUtils.startActivity(context,
				BrowserActivity.class,
				"Subdirectory",
				subdirectory,
				"ItemIndex",
				String.valueOf(item),
				"TextOffset",
				String.valueOf(offset));
	}

	private ItemBrowserView browserView;

	public BrowserActivity()
	{
		browserView = null;
	}

	@Override
	protected final void refreshLayout()
	{
		if (browserView != null)
		{
			browserView.relayout();
		}
	}

	@Override
	public final void refreshContent()
	{
		if (browserView != null)
		{
			browserView.applyPreferences();
		}
	}

	@Override
	public final void onBackPressed()
	{
		// The view returns true when it has nothing of its own to undo, and only then does the
		// default back handling run.
		if ((browserView == null) || browserView.handleBackPressed())
			super.onBackPressed();
	}

	@Override
	protected final void onCreate(Bundle state)
	{
		// Set before super.onCreate so the flag is already in place while the base class's
		// creation code runs.
		readAloudEnabled = true;
		super.onCreate(state);
		Intent intent = this.getIntent();
		int item = IntentUtils.getIntExtra(intent, "ItemIndex");
		int offset = IntentUtils.getIntExtra(intent, "TextOffset");
		String subdirectory = IntentUtils.getStringExtra(intent, "Subdirectory", "");
		this.browserView = new ItemBrowserView(this, subdirectory, item, offset, state);
		this.setContentView(this.browserView);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		if (this.browserView != null)
		{
			browserView.refreshOptionsMenu();
		}
		// Returns true so menu preparation goes on, while the view opens its own options menu.
		return true;
	}
}
