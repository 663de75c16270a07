// Stand-in for the ad service's library (com.google.ads): the banner view. A load
// reports a failure to its listener, since no ad service answers here.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public final class AdView extends View implements a {
    private final f size;
    private d listener = null;

    public AdView(Activity activity, f size, String publisherId) {
        super(activity);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(size.height, heightMeasureSpec));
    }

    public void a(d listener) {
        this.listener = listener;
    }

    @Override
    public void a(c request) {
        if (listener != null) {
            listener.a(this, b.NETWORK_ERROR);
        }
    }
}
