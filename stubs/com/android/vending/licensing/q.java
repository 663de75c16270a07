// Stand-in for the licence service's library (com.android.vending.licensing), which this
// build can't have. Its checker always refuses: no licence is ever granted here.
package com.android.vending.licensing;

/** Hears the licence check's answer. */
public interface q {
    void a(v error);

    /** Allowed. */
    void d();

    /** Refused. */
    void e();
}
