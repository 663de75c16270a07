/*
 * Callback that receives the ScaledSeekBar whose value has just changed.
 */
package com.prisatix.android;

public interface SeekListener {
    void onValueChanged(ScaledSeekBar seekBar);
}
