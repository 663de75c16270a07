/*
 * Vertical row with a ScalableTextView caption above a ScaledSeekBar. The row listens to its own
 * bar: each change rewrites the caption and is then passed on to the single optional listener.
 * setRange, setValue and updateLabel rewrite the caption as well, so the text follows the bar's
 * value.
 */
package com.prisatix.android;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A caption showing a slider's value over the slider.
 */
public final class SliderRow extends LinearLayout implements SeekListener {
    private final String caption;
    private final String format;
    /**
     * When false, the caption is shown alone, without the formatted value.
     */
    private final boolean showValue;
    private final ScalableTextView label;
    private final ScaledSeekBar seekBar;
    private SeekListener listener = null;

    public SliderRow(Context context, String caption, String format, boolean showValue) {
        super(context);
        this.caption = caption;
        this.format = format;
        this.showValue = showValue;
        setOrientation(LinearLayout.VERTICAL);
        label = new ScalableTextView(context);
        addView(label);
        seekBar = new ScaledSeekBar(context);
        seekBar.setSeekListener(this);
        addView(seekBar);
    }

    public void setRange(float value, float minimum, float maximum, float step) {
        seekBar.setRange(value, minimum, maximum, step);
        showLabel();
    }

    public void setValue(float value) {
        seekBar.setValue(value);
        showLabel();
    }

    public float getValue() {
        return seekBar.getValue();
    }

    public void setListener(SeekListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    /** Scales the caption with the text size factor. */
    public void updateLabel(float sizeFactor) {
        label.setSizeFactor(sizeFactor);
        showLabel();
    }

    private void showLabel() {
        // The format is applied to a float, so it must use a floating-point conversion. For
        // example, caption "Red: " with format "%1.0f" and value 127.0 reads "Red: 127".
        label.setText(showValue ? caption + String.format(format, seekBar.getValue()) : caption);
    }

    @Override
    public void onValueChanged(ScaledSeekBar bar) {
        showLabel();
        // A row without a listener only updates its own caption.
        if (listener != null) {
            listener.onValueChanged(bar);
        }
    }
}
