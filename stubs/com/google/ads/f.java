// Stand-in for the ad service's library (com.google.ads): an ad's size.
package com.google.ads;

public final class f {
    public static final f a = new f();
}
