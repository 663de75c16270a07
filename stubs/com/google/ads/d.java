// Stand-in for the ad service's library (com.google.ads): hears whether an ad was received.
package com.google.ads;

public interface d {
    void a(a ad, b error);

    void a(a ad);
}
