/*
 * Click handler for one table-of-contents item. A file item opens the browser at itemIndex inside
 * subdirectory with text offset 0. Any other item opens a new contents screen for the path joined
 * from subdirectory and itemName, so contents screens nest one level per click.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.view.View;

import com.prisatix.android.TextFormatter;
import com.prisatix.android.IntentUtils;

final class ContentsItemClickListener implements View.OnClickListener {
    private final boolean openBrowser;
    private final Context context;
    private final String subdirectory;
    /**
     * itemIndex is used only when opening the browser, and itemName only when opening a nested
     * contents screen.
     */
    private final int itemIndex;
    private final String itemName;

    ContentsItemClickListener(boolean openBrowser, Context context, String subdirectory, int itemIndex, String itemName) {
        this.openBrowser    = openBrowser;
        this.context        = context;
        this.subdirectory   = subdirectory;
        this.itemIndex      = itemIndex;
        this.itemName       = itemName;
    }

    @Override
    public final void onClick(View v) {
        if (openBrowser) {
            BrowserActivity.start(context, subdirectory, itemIndex, 0);
        } else {
            IntentUtils.startActivity(context,
                    TableOfContentsActivity.class,
                    "Subdirectory", TextFormatter.joinPath(subdirectory, itemName));
        }
    }
}
