/*
 * Loads one text asset for the browser view in the background. onPreExecute clears the text view
 * and shows the loading dialog. doInBackground reads and formats the file. onPostExecute shows the
 * text at the saved offset, or an error heading when nothing could be read.
 */
package com.prisatix.android.browser;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.prisatix.android.TextFormatter;

final class PageLoadTask extends AsyncTask {
    private ItemBrowserView browserView;

    PageLoadTask(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String[] result = null;
        if (params != null && params.length >= 2) {
            // Slot 0 holds the text to display, slot 1 the asset path and slot 2 the text as read;
            // slot 0 is reformatted by TextFormatter.format unless the path is an HTML file.
            result = new String[3];
            final AssetManager assets = (AssetManager) params[0];
            result[1] = (String) params[1];
            result[0] = result[2] = ItemBrowserView.readFormattedText(assets, result[1]);
            if (!TextFormatter.isHtmlFile(result[1])) {
                result[0] = TextFormatter.format(result[0]);
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object rawData) {
        final String[] data = (String[]) rawData;
        if (data != null && data.length >= 3) {
            if (data[0] != null) {
                browserView.displayText(data[0], browserView.textImageGetter, browserView.textOffset, false);
            } else {
                browserView.displayText("<h1>ERROR</h1>", null, 0, false);
                browserView.setContentType(ContentType.NONE);
            }
            browserView.dismissLoadDialog();
        }
    }

    @Override
    protected final void onPreExecute() {
        if (browserView.textView != null) {
            browserView.setContentType(ContentType.TEXT);
            // Clearing the text and the scroll offset first keeps the previous page from showing
            // while the new one loads.
            browserView.textView.setHtmlText("", null, false);
            browserView.textView.setScrollTextOffset(0);
            browserView.showLoadDialog();
        }
    }
}
