package com.prisatix.android;

/**
 * Callback that receives the index the user chose.
 */
public interface IndexCallback {
    void onIndexChosen(int index);
}
