// Stand-in for the ad service's library (com.google.ads): an ad's size.
package com.google.ads;

public final class f {
    /** The banner: 50 pixels high. */
    public static final f a = new f(50);

    final int height;

    private f(int height) {
        this.height = height;
    }
}
