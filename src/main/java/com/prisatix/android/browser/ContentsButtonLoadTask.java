/*
 * Builds the table-of-contents item buttons off the UI thread while the contents view's loading
 * dialog is shown, then adds them to its content layout and closes the dialog. The parameters must
 * be the context, the subdirectory and the item-name array, in that order.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.os.AsyncTask;

import com.prisatix.android.Button;

final class ContentsButtonLoadTask extends AsyncTask {
    private TableOfContentsView contents;

    ContentsButtonLoadTask(TableOfContentsView contents) {
        this.contents = contents;
    }

    private static Button[] loadButtons(Object... params) {
        Button[] buttons = null;
        // With fewer than three parameters, or when building throws, buttons stays null and
        // addButtonsToLayout adds nothing.
        if (params != null && params.length > 2) {
            try {
                buttons = TableOfContentsView.createButtons(
                        (Context) params[0],
                        (String) params[1],
                        (String[]) params[2]);
            } catch (Throwable tr) {
            }
        }
        return buttons;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadButtons(params);
    }

    @Override
    protected final void onPostExecute(Object rawData) {
        final Button[] buttons = (Button[]) rawData;
        // The dialog is dismissed even when no buttons were built, so the screen does not stay
        // blocked.
        TableOfContentsView.addButtonsToLayout(contents.contentLayout, buttons);
        contents.dismissLoadDialog();
    }

    @Override
    protected final void onPreExecute() {
        contents.showLoadDialog();
    }
}
