package com.prisatix.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

/**
 * Shows a caption and text passed through start(), with read-aloud enabled.
 */
public final class BackButtonTextActivity extends AbstractBasicActivity {
    private BackTarget textView = null;

    public static void start(final Context context, final String caption, final String text) {
        IntentUtils.startActivity(context, BackButtonTextActivity.class, 
                "TextCaption", caption,
                "TextContent", text);
    }

    @Override
    protected final void refreshLayout() {
        if (textView != null) {
            textView.relayout();
        }
    }

    @Override
    public final void refreshContent() {
        if (textView != null) {
            textView.applyPreferences();
        }
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Must be set before super.onCreate, which creates the read-aloud controller only when
        // this flag is true.
        this.readAloudEnabled = true;
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String header = IntentUtils.getStringExtra(intent, "TextCaption", "");
        final String source = IntentUtils.getStringExtra(intent, "TextContent", "");
        // A non-empty caption becomes an h4 heading ahead of the text. An empty or missing caption
        // leaves the text as it is.
        final String xhtml = (header != null) && (header.length() > 0) ? ("<h4>" + header + "</h4>" + source) : source; 
        textView = new BackTarget(this, xhtml, savedInstanceState);
        setContentView(textView);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (textView != null) {
            textView.prepareOptionsMenu();
        }
        return true;
    }
}
