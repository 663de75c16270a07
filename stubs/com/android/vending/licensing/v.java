// Stand-in for the licence service's library (com.android.vending.licensing): why a check
// could not be made. The refusing checker never reports one.
package com.android.vending.licensing;

public enum v {
}
