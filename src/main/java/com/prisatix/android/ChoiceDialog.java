/*
 * Builds an AlertDialog whose body is a vertical layout holding the message text and then the
 * caller's buttons in array order. The buttons carry their own click handlers, so closing the
 * dialog is up to those handlers, as MaybeLaterListener does with dismiss.
 */
package com.prisatix.android;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled message with the given buttons under it.
 */
public final class ChoiceDialog extends AlertDialog {
	public ChoiceDialog(Context context, String title, String text, Button[] buttons) {
		super(context);
		setTitle(title);
		setCancelable(true);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(context);
		textView.setText(text);
		layout.addView(textView);
		for (Button button : buttons) {
			layout.addView(button);
		}
		setView(layout, 15, 15, 15, 15);
	}

	public ChoiceDialog(Context context, String title, String text, Button[] buttons, byte style) {
		this(context, title, text, buttons);
	}
}
