// Stand-in for the licence service's library (com.android.vending.licensing): the licence
// checker. No licence server can be reached from here, so every check is refused.
package com.android.vending.licensing;

import android.content.Context;

public final class t {
    public t(Context context, o policy, String publicKey) {
    }

    /** Checks the licence: refused. */
    public void a(q callback) {
        callback.e();
    }

    /** Ends the checker. */
    public void a() {
    }
}
