/*
 * Cancelable AlertDialog with a title. A non-empty message is shown in a ScrollTextView with 15 px
 * of spacing on each side; otherwise the dialog has no body view.
 */
package com.prisatix.android;

import android.app.AlertDialog;
import android.content.Context;

public final class MessageDialog extends AlertDialog {
	
	public MessageDialog(Context context, String title, String message) {
		super(context);
		
		super.setTitle(title);
		super.setCancelable(true);
		
		if(message != null && message.length() > 0) {
			ScrollTextView scrollText = new ScrollTextView(context);
			scrollText.setText(message);
			super.setView(scrollText, 15, 15, 15, 15);
		}
	}
}
