// Stand-in for the ad service's library (com.google.ads): why an ad was not received.
package com.google.ads;

public enum b {
    NETWORK_ERROR
}
