package com.android.vending.licensing.a;

/**
 * Checked exception carrying an optional message and no other state.
 */
public final class a extends Exception {
    public a() {
    }

    public a(final String message) {
        super(message);
    }
}
