package com.prisatix.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

/**
 * Maps a float value in min..max to integer progress, one step per pixel of width minus 20. Until
 * measured, it assumes a width of 1000, giving 980 steps.
 */
public final class ScaledSeekBar extends SeekBar {
    private boolean layoutReady = false;
    private boolean enabled = true;
    private float value = 1.0f;
    private float minValue = 0.0f;
    private float maxValue = 1.0f;
    private float range = maxValue - minValue;
    private float stepSize = range * 0.005f;
    private ViewGroup.LayoutParams layoutParams = null;
    private int width = 1000;
    private int steps = width - 20;
    private int progressIndex = steps;
    private float stepLength = range/steps;
    private SeekListener seekListener = null;

    public ScaledSeekBar(final Context context) {
        super(context);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setMax(steps);
        setVisibility(VISIBLE);
        // The 10 pixels on each side match the -10 applied to touch x and the 20 subtracted from
        // the width.
        setPadding(10, 0, 10, 0);
        setHapticFeedbackEnabled(true);
        setEnabled(true);
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(final float newValue) {
        // Clamps, then snaps to multiples of stepSize from min. The ends are not snapped, so min
        // and max stay reachable. For example, 0.6 with min 0 and step 0.25 becomes 0.5.
        value = Clamp.clamp(newValue, minValue, maxValue);
        if (stepSize > 1E-15f) {
            if ((value > minValue) && (value < maxValue)) {
                value = Clamp.clamp(minValue + Math.round((value-minValue)/stepSize) * stepSize, minValue, maxValue);
            }
        }
        if (stepLength > 1E-15f) {
            // With a range of 1 over 980 steps, a value of 0.5 gives progress 490.
            progressIndex = Math.round((value-minValue)/stepLength);
        } else {
            progressIndex = steps;
        }
        progressIndex = Clamp.clamp(progressIndex, 0, steps);
        setProgress(progressIndex);
    }

    public final void setRange(final float newValue, final float minimum, final float maximum, final float step) {
        minValue = Math.min(minimum, maximum);
        maxValue = Math.max(minimum, maximum);
        range = maxValue - minValue;
        stepSize = step;
        // A non-positive step count gives stepLength 0, which makes setValue pin progress at
        // steps.
        if (steps > 1E-15f) {
            stepLength = range / steps;
        } else {
            stepLength = 0.0f;
        }
        setValue(newValue);
    }

    @Override
    public final void setEnabled(final boolean isEnabled) {
        super.setEnabled(isEnabled);
        enabled = isEnabled;
    }

    public final void setSeekListener(final SeekListener listener) {
        seekListener = listener;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        final boolean isHandled;
        if (!enabled) {
            isHandled = false;
        } else {
            // Width is only known after layout. Touches before a positive width is found are left
            // unhandled.
            if (!layoutReady) {
                width = getWidth();
                if (width <= 0) {
                    width = getMeasuredWidth();
                }
                if (width > 0) {
                    steps = width - 20;
                    setMax(steps);
                    // Reapplies the current value and range so stepLength matches the new step
                    // count.
                    setRange(value, minValue, maxValue, stepSize);
                    layoutReady = true;
                }
            }
            if (!layoutReady) {
                isHandled = false;
            } else {
                isHandled = true;
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    // Subtracts the left padding. For example, x 250 gives step 240, clamped to
                    // 0..steps.
                    progressIndex = Clamp.clamp(Math.round(event.getX())-10, 0, steps);
                    setValue( minValue + (progressIndex*stepLength));
                    // Fires on every down and move, even if the value did not change. Up and
                    // cancel are ignored.
                    if (seekListener != null) {
                        seekListener.onValueChanged(this);
                    }
                }
            }
        }
        return isHandled;
    }
}
