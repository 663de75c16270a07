package com.prisatix.android;

final class AdImpressionCounter implements Runnable {
    private AdHolder adHolder;

    AdImpressionCounter(final AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    /**
     * Reads the stored count first, replaces the shared interstitial, then stores the count plus
     * one.
     */
    @Override
    public final void run() {
        final int count = Preferences.getIntPreference("AdMobInterstitialImpressions", 0);
        AbstractAdLayout.interstitialAd.destroy();
        AbstractAdLayout.createInterstitialManagerIfNecessary();
        Preferences.setIntPreference("AdMobInterstitialImpressions", count+1);
    }
}
