/*
 * The four screen rotations in quarter turns, from none through 270 degrees.
 */
package com.prisatix.android;

public enum ScreenOrientation {
    NORMAL, TO_90, TO_180, TO_270
}
