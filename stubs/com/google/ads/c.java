// Stand-in for the ad service's library (com.google.ads): an ad request. It carries
// nothing, since no ad service answers here.
package com.google.ads;

import java.util.Set;

public final class c {
    /** The emulator's test device id. */
    public static final String a = "TEST_EMULATOR";

    /** Asks for test ads. */
    public void a() {
    }

    /** Names the devices that get test ads. */
    public void a(Set devices) {
    }
}
