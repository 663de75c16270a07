package com.prisatix.android.browser;

import android.util.Log;

final class WallpaperRunnable implements Runnable {
    private ItemBrowserView activity;

    WallpaperRunnable(ItemBrowserView activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.activity.setWallpaper(activity.scaledBitmap);
        } catch (Throwable tr) {
            Log.e("BrowserActivity.buttonWallpaper", tr.getMessage(), tr);
        }
    }
}
