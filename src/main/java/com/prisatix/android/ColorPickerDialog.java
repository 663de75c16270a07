/*
 * Dialog that edits a colour with three SliderRows for red, green and blue, each from 0 to 255 in
 * steps of 1, above a 40-pixel strip that previews the colour. The dialog registers itself as the
 * listener of every row, so each slider move rebuilds selectedColor from all three values and
 * repaints the strip. The OK and Cancel buttons are wired to ConfirmClickListener and
 * CancelClickListener, each built with this dialog.
 */
package com.prisatix.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Picks a colour with red, green and blue sliders.
 */
public final class ColorPickerDialog extends Dialog implements SeekListener {
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    final OnColorPickedListener listener;
    /**
     * Holds the colour last set or slid. Color.rgb gives full alpha, so after any slider move the
     * colour is opaque even if the starting colour was not.
     */
    int selectedColor;
    private final SliderRow[] channels = new SliderRow[3];
    private final View preview;

    public ColorPickerDialog(Context context, String title, int color, OnColorPickedListener listener) {
        super(context);
        this.listener = listener;
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 40));
        String[] names = new String[] { "Red", "Green", "Blue" };
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SliderRow(context, GermanStrings.translate(names[i]) + ": ", "%1.0f", true);
            channels[i].setRange(0, 0, 255, 1);
            channels[i].setListener(this);
            layout.addView(channels[i]);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button okButton = new Button(context);
        okButton.setText(GermanStrings.translate("OK"));
        okButton.setOnClickListener(new ConfirmClickListener(this));
        buttons.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        Button cancelButton = new Button(context);
        cancelButton.setText(GermanStrings.translate("Cancel"));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        layout.addView(buttons);
        setContentView(layout);
        // setColor runs last, once the rows and preview exist, so the sliders and strip start at
        // the given colour.
        setColor(color);
    }

    public void setColor(int color) {
        selectedColor = color;
        channels[0].setValue(Color.red(color));
        channels[1].setValue(Color.green(color));
        channels[2].setValue(Color.blue(color));
        preview.setBackgroundColor(color);
    }

    @Override
    public void onValueChanged(ScaledSeekBar seekBar) {
        // Math.round turns each slider's float back into an int channel; for example, 127.6
        // becomes 128.
        selectedColor = Color.rgb(Math.round(channels[0].getValue()), Math.round(channels[1].getValue()),
                Math.round(channels[2].getValue()));
        preview.setBackgroundColor(selectedColor);
    }
}
