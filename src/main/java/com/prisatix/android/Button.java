package com.prisatix.android;

import android.content.Context;

/**
 * The app's button: an android.widget.Button under the app's own name.
 */
public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }
}
