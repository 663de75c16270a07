/*
 * Sets the browser view's scaled bitmap as the device wallpaper through its activity; any
 * Throwable from that call is logged and not thrown.
 */
package com.prisatix.android.browser;

import android.util.Log;

final class WallpaperRunnable implements Runnable {
    private ItemBrowserView browserView;

    WallpaperRunnable(ItemBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final void run() {
        try {
            browserView.activity.setWallpaper(browserView.scaledBitmap);
        } catch (Throwable tr) {
            Log.e("BrowserActivity.buttonWallpaper", tr.getMessage(), tr);
        }
    }
}
