// Stand-in for the licence service's library (com.android.vending.licensing): a licence state.
package com.android.vending.licensing;

public enum u {
    LICENSED, NOT_LICENSED
}
