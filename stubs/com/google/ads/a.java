// Stand-in for the ad service's library (com.google.ads), which this build can't have:
// no ad service answers here, so every load reports a failure to its listener.
package com.google.ads;

/** An ad that can be loaded with a request. */
public interface a {
    void a(c request);
}
