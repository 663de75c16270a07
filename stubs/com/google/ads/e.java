// Stand-in for the ad service's library (com.google.ads): the interstitial ad. A load
// reports a failure to its listener, since no ad service answers here.
package com.google.ads;

import android.app.Activity;

public final class e implements a {
    private d listener = null;

    public e(Activity activity, String publisherId, byte style) {
    }

    public void a(d listener) {
        this.listener = listener;
    }

    @Override
    public void a(c request) {
        if (listener != null) {
            listener.a(this, b.NETWORK_ERROR);
        }
    }

    /** Whether an ad is loaded and ready to show: never, here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }

    public void destroy() {
        listener = null;
    }
}
