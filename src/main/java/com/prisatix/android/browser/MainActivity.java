/*
 * Sets up app-wide options before the table-of-contents screen is created: logging, the ad
 * publisher, read-aloud in UK English, contents layout flags and no tab replacement. The package
 * suffix is set once creation is done.
 */
package com.prisatix.android.browser;

import android.os.Bundle;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AppEnvironment;
import com.prisatix.android.Logger;
import com.prisatix.android.ReadAloudController;
import com.prisatix.android.ScalableTextView;
import com.prisatix.android.TabReplacementMode;

import java.util.Locale;

public class MainActivity extends TableOfContentsActivity
{
	@Override
	protected void onCreate(Bundle state)
	{
		Logger.initialize();
		AbstractAdLayout.setPublisherId("YOUR_AD_PUBLISHER_ID");
		ReadAloudController.initialize();
		ReadAloudController.setLocale(Locale.UK);
		TableOfContentsView.disableRightAlign();
		TableOfContentsView.disableTitleSplit();
		ScalableTextView.setTabMode(TabReplacementMode.NONE);
		// super.onCreate builds the contents view, so these settings have to come first.
		super.onCreate(state);
		AppEnvironment.setPackageSuffix(".pro");
	}
}
