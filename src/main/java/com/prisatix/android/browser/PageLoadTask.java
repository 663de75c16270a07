package com.prisatix.android.browser;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.prisatix.android.TextFormatter;

final class PageLoadTask extends AsyncTask {
    private ItemBrowserView activity;

    PageLoadTask(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String[] result = null;
        if (params != null && params.length >= 2) {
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
                activity.displayText(data[0], activity.textImageGetter, activity.textOffset, false);
            } else {
                activity.displayText("<h1>ERROR</h1>", null, 0, false);
                activity.setContentType(ContentType.NONE);
            }
            activity.dismissLoadDialog();
        }
    }

    @Override
    protected final void onPreExecute() {
        if (activity.textView != null) {
            activity.setContentType(ContentType.TEXT);
            activity.textView.setHtmlText("", null, false);
            activity.textView.setScrollTextOffset(0);
            activity.showLoadDialog();
        }
    }
}
