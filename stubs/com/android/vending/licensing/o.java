// Stand-in for the licence service's library (com.android.vending.licensing): the policy
// that decides on the server's answers. The refusing checker needs no decision from it.
package com.android.vending.licensing;

import android.content.Context;

public final class o {
    public o(Context context, f obfuscator) {
    }
}
