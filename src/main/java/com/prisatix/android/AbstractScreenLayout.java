/*
 * Builds a fixed view tree in which this vertical LinearLayout holds outerLayout and then
 * buttonLayout, with mainLayout inside outerLayout; subclasses fill it through the add, remove and
 * clear helpers. relayout rereads the display size and rearranges the tree. In portrait the
 * buttons form a row under the content; in landscape the layout turns horizontal and the buttons
 * form a column to its right. applyPreferences feeds stored values to hooks that are empty here,
 * and refresh clears drawn, which AbstractAdLayout.onDraw watches.
 */
package com.prisatix.android;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

@SuppressWarnings("unused")
public abstract class AbstractScreenLayout extends LinearLayout {
    /**
     * Serializes relayout calls on this layout.
     */
    private Object lock;
    protected boolean drawn;
	private LinearLayout headerLayout;
    protected LinearLayout outerLayout;
	private LinearLayout mainLayout;
	private LinearLayout buttonLayout;
    public Activity activity;
	protected AssetManager assets;
	protected boolean portrait;
	private WindowManager windowManager;
	private Display display;
	/**
	 * width and height start at 1, so with no display every dimension stays 1 instead of 0.
	 */
	protected int width, height, maxDimension, minDimension;
	
	public AbstractScreenLayout(Activity activity) {
		super(activity);

        lock            = new Object();
        drawn           = false;
        headerLayout    = null;
        outerLayout     = null;
        mainLayout      = null;
        buttonLayout    = null;
        this.activity   = null;
        assets          = null;
        portrait        = true;
        windowManager   = null;
        display         = null;
        width           = 1;
        height          = 1;
        maxDimension    = 1;
        minDimension    = 1;

        GermanStrings.instance();
		this.activity = activity;
		assets = activity.getAssets();
		
		windowManager = activity.getWindowManager();
		display = windowManager.getDefaultDisplay();
		
		setBackgroundColor(Color.TRANSPARENT);
		setPadding(0, 0, 0, 0);
		setOrientation(LinearLayout.VERTICAL);
		// Full width, content height, and weight 1, so a LinearLayout parent gives it the spare
		// space.
		setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		
        outerLayout = new LinearLayout(activity);
        outerLayout.setBackgroundColor(Color.TRANSPARENT);
        outerLayout.setPadding(0, 0, 0, 0);
        outerLayout.setOrientation(LinearLayout.VERTICAL);
		
		mainLayout = new LinearLayout(activity);
		mainLayout.setBackgroundColor(Color.TRANSPARENT);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		
		buttonLayout = new LinearLayout(activity);

		// outerLayout is added before buttonLayout, which is why the buttons end up below it in
		// portrait and to the right of it in landscape.
		addView(outerLayout);
		addView(buttonLayout);
		outerLayout.addView(mainLayout);

        readDisplaySize();

        // Computed only here, from the size at construction; relayout updates width, height and
        // portrait but not these two.
        maxDimension = Math.max(width, height);
        minDimension = Math.min(width, height);
	}

    /**
     * Accepts null. Forces a new measure, layout and draw, and also posts a redraw.
     */
    private static void invalidateView(View view) {
        if(view != null) {
            view.forceLayout();
            view.invalidate();
            view.requestLayout();
            view.postInvalidate();
        }
    }
    
    /**
     * A square display counts as portrait: 480 x 480 gives portrait and 800 x 480 gives landscape.
     * Without a display the old values remain.
     */
    private void readDisplaySize() {
		if(display != null) {
			width =  display.getWidth();
			height = display.getHeight();
			portrait = width <= height;
		}
	}
	
	/**
	 * Defaults when nothing is stored are a black background, white text, padding 0 and
	 * ScalableTextView's default size factor; this class itself applies only the background.
	 */
	public void applyPreferences() {
		setBackgroundColor(Preferences.getIntPreference("BackgroundColor", Color.BLACK));
		applyTextColor(Preferences.getIntPreference("TextColor", Color.WHITE));
		applyTextPadding(Preferences.getIntPreference("TextPadding", 0));
		applyTextSizeFactor(Preferences.getFloatPreference("TextSizeFactor", ScalableTextView.getDefaultSizeFactor()));
	}
	
	protected void applyTextSizeFactor(float sizeFactor) { }

	protected void applyTextPadding(int textPadding) { }

	/**
	 * Skips without error when the view or its params are null.
	 */
	protected final void addButton(View view, LinearLayout.LayoutParams layoutParams) {
		if(buttonLayout != null && view != null && layoutParams != null) {
			buttonLayout.addView(view, layoutParams);
		}
	}
	
    /**
     * GONE, unlike INVISIBLE, frees the button area for the content.
     */
    protected void setButtonsVisible(boolean visible) {
        if(buttonLayout != null) {
        	int visibility = visible ? VISIBLE : GONE;
            buttonLayout.setVisibility(visibility);
            invalidateView(this);
        }
    }
    
    /**
     * The early return inside the lock also skips the invalidation at the end, so a layout missing
     * a part is not redrawn by this call.
     */
    protected void relayout() {
        synchronized (lock) {
        	readDisplaySize();
	        if(outerLayout == null || mainLayout == null || buttonLayout == null) {
	        	return;
	        }
            // Portrait: a vertical stack with the content weighted to fill the height and the
            // buttons as a full-width row at the bottom.
            if(portrait) {
                setOrientation(LinearLayout.VERTICAL);
                outerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                		LayoutParams.MATCH_PARENT, 
                		ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                mainLayout.setLayoutParams(new LayoutParams(
                		LayoutParams.MATCH_PARENT, 
            			ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonLayout.setGravity(Gravity.BOTTOM);
                buttonLayout.setLayoutParams(new LayoutParams(
                		LayoutParams.MATCH_PARENT, 
                		ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Landscape: side by side, with the content weighted to fill the width and the
                // buttons as a full-height column of centered items.
                setOrientation(LinearLayout.HORIZONTAL);
                outerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                		LayoutParams.MATCH_PARENT, 
            			LayoutParams.MATCH_PARENT, 1.0f));
                mainLayout.setLayoutParams(new LayoutParams(
                		LayoutParams.MATCH_PARENT, 
                		LayoutParams.MATCH_PARENT, 1.0f));
                buttonLayout.setOrientation(LinearLayout.VERTICAL);
                buttonLayout.setGravity(Gravity.CENTER);
                buttonLayout.setLayoutParams(new LayoutParams(
                		LayoutParams.WRAP_CONTENT, 
                		LayoutParams.MATCH_PARENT));
            }
        }
        invalidateView(this);
        this.postInvalidate();
    }

    protected void applyTextColor(int textColor) { }

    protected final void addToMainLayout(View view) {
		if(mainLayout != null && view != null) {
			mainLayout.addView(view);
		}
	}

	protected final void addToButtonLayout(View view) {
		if(buttonLayout != null && view != null) {
			buttonLayout.addView(view);
		}
	}

	protected final void addToOuterLayout(View view) {
		if(outerLayout != null && view != null) {
            outerLayout.addView(view);
        }
	}

    protected final void removeFromOuterLayout(View view) {
        if(outerLayout != null) {
            outerLayout.removeView(view);
        }
    }

	/**
	 * Clearing drawn makes AbstractAdLayout.onDraw wait one more draw before it moves the ad
	 * container.
	 */
	public final void refresh() {
        drawn = false;
		invalidateView(headerLayout);
		invalidateView(outerLayout);
		invalidateView(buttonLayout);
		invalidateView(mainLayout);
		invalidateView(this);
	}
    
    /**
     * Uses portrait as last read by readDisplaySize; the padding values are raw pixels, not scaled
     * for density.
     */
    protected final void setButtonPadding() {
        if(buttonLayout != null) {
            if(portrait) {
                buttonLayout.setPadding(2, 5, 2, 0);
            } else {
                buttonLayout.setPadding(0, 6, 2, 0);
            }
        }
    }

    protected final void clearButtons() {
        if(buttonLayout != null) {
            buttonLayout.removeAllViews();
        }
    }
}
