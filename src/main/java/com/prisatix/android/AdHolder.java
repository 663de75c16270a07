/*
 * Runs off the UI thread and sleeps for the given delay. It then posts to the UI thread, where it
 * checks AbstractAdLayout's shared interstitialAd. If that ad is set, it calls b() on it, sets the
 * static interstitialShown flag and runs an AdImpressionCounter built from this holder. Any error
 * is only logged.
 */
package com.prisatix.android;

import android.util.Log;

/**
 * Waits the delay, shows the interstitial on the UI thread, then counts the impression.
 */
final class AdHolder implements Runnable {
    private final AbstractAdLayout layout;
    private final long delay;

    AdHolder(final AbstractAdLayout layout, final long delay) {
        this.layout = layout;
        this.delay = delay;
    }

    @Override
    public final void run() {
        try {
            // A zero or negative delay skips the sleep and posts at once.
            if (delay > 0) {
                Thread.sleep(delay);
            }
            layout.activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (AbstractAdLayout.interstitialAd != null) {
                        AbstractAdLayout.interstitialAd.b();
                        AbstractAdLayout.interstitialShown = true;
                        new AdImpressionCounter(AdHolder.this).run();
                    }
                }
            });
        } catch (Throwable e) {
            Log.e("AdHolder.run", e.getMessage(), e);
        }
    }
}
