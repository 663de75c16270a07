package com.prisatix.android;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    private BackScreen screen;

	ClickForwarder(BackScreen original) {
	    screen = original;
	}

    @Override
    public final void onClick(View v) {
        screen.invalidateView(v);
    }
}
