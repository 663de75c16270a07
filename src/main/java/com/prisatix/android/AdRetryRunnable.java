/*
 * Sleeps two seconds on its own thread, then on the UI thread calls a(...) on the given ad with
 * AbstractAdLayout's shared adRequest. If the sleep is interrupted or anything else throws, the
 * error is only logged and the reload does not happen.
 */
package com.prisatix.android;

import android.util.Log;

/**
 * After a pause, loads a failed ad again with the layout's request.
 */
final class AdRetryRunnable implements Runnable {
    private static final long PAUSE_MS = 2000;

    private final AbstractAdLayout layout;
    private final com.google.ads.a ad;

    AdRetryRunnable(final AbstractAdLayout layout, final com.google.ads.a ad) {
        this.layout = layout;
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(PAUSE_MS);
            layout.activity.runOnUiThread(new Runnable() {
                public void run() {
                    ad.a(AbstractAdLayout.adRequest);
                }
            });
        } catch (Throwable e) {
            Log.e("AdRetryRunnable.run", e.getMessage(), e);
        }
    }
}
