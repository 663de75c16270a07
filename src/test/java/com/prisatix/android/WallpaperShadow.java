package com.prisatix.android;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix: Robolectric 4.18.1's own wallpaper shadow needs a class that SDK 35 lacks, so
 * this one keeps the wallpaper that the app sets.
 */
@Implements(value = WallpaperManager.class, isInAndroidSdk = false)
public class WallpaperShadow {
    /**
     * Volatile because the test thread polls this field in a sleep loop while the bitmap is set
     * from another thread.
     */
    public static volatile Bitmap wallpaper = null;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = bitmap;
        // A fixed nonzero id stands for a successful set; the platform method returns the
        // wallpaper id, or 0 on failure.
        return 1;
    }
}
