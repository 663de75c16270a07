/*
 * Base for option menus: a cancelable AlertDialog showing a scrolling vertical list of full-width
 * buttons. Each show() empties the list and calls the subclass's addItems(), which fills it
 * through addButton or addColoredButton. As a result, the entries reflect the state at the moment
 * the menu opens.
 */
package com.prisatix.android;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The options menu: a titled dialog listing buttons, filled anew each time it opens.
 */
public abstract class MenuBuilder extends AlertDialog {
    private final LinearLayout buttonList;

    public MenuBuilder(Context context, String title) {
        super(context);
        setTitle(title);
        setCancelable(true);
        buttonList = new LinearLayout(context);
        buttonList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(buttonList);
        setView(scrollView);
    }

    /**
     * Called on every show, after the list has been cleared. Buttons added outside this method
     * disappear the next time the menu opens.
     */
    public abstract void addItems();

    public final void addButton(String text, View.OnClickListener listener) {
        add(text, listener);
    }

    /**
     * The colour is set on the button that add returns, after it has been placed in the list.
     */
    public final void addColoredButton(int color, String text, View.OnClickListener listener) {
        add(text, listener).setTextColor(color);
    }

    private Button add(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttonList.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    @Override
    public void show() {
        buttonList.removeAllViews();
        addItems();
        super.show();
    }
}
