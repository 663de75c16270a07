/*
 * Forwards each click, with the clicked view, to screen.goBack on the given BackScreen.
 */
package com.prisatix.android;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    private BackScreen screen;

	ClickForwarder(BackScreen screen) {
	    this.screen = screen;
	}

    @Override
    public final void onClick(View v) {
        screen.goBack(v);
    }
}
