/*
 * Opens one help topic. Each help button gets its own listener that holds the title and text of
 * its topic, and a click starts BackButtonTextActivity with that title and text.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.view.View;

import com.prisatix.android.BackButtonTextActivity;

final class HelpItemClickListener implements View.OnClickListener {
    private final Context context;
    private final String title;
    private final String text;
    private HelpDialog helpDialog;

    HelpItemClickListener(HelpDialog helpDialog, Context context, String title, String text) {
        this.helpDialog = helpDialog;
        this.context = context;
        this.title = title;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        BackButtonTextActivity.start(context, title, text);
    }
}
