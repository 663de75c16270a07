package com.prisatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.prisatix.android.browser.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Activity activity;
    private SettingsView view;

    @Before
    public void setUp() {
        Screens.newProcess();
        activity = Screens.start(SettingsActivity.class);
        view = Screens.content(activity);
    }

    /** Touches the slider of the row at x pixels from its left. */
    private static void slide(LinearLayout row, float x) {
        long now = SystemClock.uptimeMillis();
        // Child 1 of a row is its slider. Only a press is sent, at y = 5: x = 10 lands at the left
        // end, x = 1000 past the right end.
        row.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    @Test
    public void changesAreSavedOnBackAndShownByTheOtherScreens() {
        Screens.click(view, "Daylight");
        slide(view.textSizeSlider, 10);
        slide(view.textPaddingSlider, 1000);
        // The far-left size slide gives the minimum factor of 0.5, and the far-right padding slide
        // gives the maximum of 20.
        assertTrue(Screens.texts(view).contains("Text Size Factor: 0.500"));
        assertTrue(Screens.texts(view).contains("Text Padding: 20"));
        Screens.click(view, "Full-Screen Mode");
        // Back saves the settings and finishes the screen; the browser started next must show
        // them.
        Screens.click(view, "Back");

        assertTrue(activity.isFinishing());
        assertEquals(Color.BLACK, Preferences.getIntPreference("TextColor", 0));
        assertEquals(Color.WHITE, Preferences.getIntPreference("BackgroundColor", 0));
        assertEquals(20, Preferences.getIntPreference("TextPadding", 0));
        assertEquals(0.5f, Preferences.getFloatPreference("TextSizeFactor", 0), 0.0001f);
        Activity browser = Screens.start(BrowserActivity.class, "ItemIndex", "1");
        View content = Screens.content(browser);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getBackground()).getColor());
        View text = Screens.find(content, Screens.texts(content).get(0));
        assertEquals(Color.BLACK, ((android.widget.TextView) text).getCurrentTextColor());
        assertEquals(20, text.getPaddingLeft());
        assertTrue((browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void colourDialogAppliesOnOkAndNotOnCancel() {
        Screens.click(view, "Text Color");
        View dialog = Screens.dialog().getWindow().getDecorView();
        // Red goes from 255 to 0 on the white text colour: 0xFFFFFF becomes 0x00FFFF, which is
        // Color.CYAN.
        slide((LinearLayout) Screens.find(dialog, "Red: 255").getParent(), 0);
        Screens.click(dialog, "OK");
        assertEquals(Color.CYAN, view.textColor);

        Screens.click(view, "Background Color");
        dialog = Screens.dialog().getWindow().getDecorView();
        slide((LinearLayout) Screens.find(dialog, "Green: 0").getParent(), 1000);
        // Cancel keeps the black background, though green was moved to its maximum.
        Screens.click(dialog, "Cancel");
        assertEquals(Color.BLACK, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void presetsAndResetSetTheirColoursAndDefaults() {
        Screens.click(view, "Daylight");
        assertEquals(Color.BLACK, view.textColor);
        assertEquals(Color.WHITE, ((ColorDrawable) view.getBackground()).getColor());
        Screens.click(view, "Nighttime");
        assertEquals(Color.WHITE, view.textColor);
        assertEquals(Color.BLACK, ((ColorDrawable) view.getBackground()).getColor());

        Screens.click(view, "Daylight");
        slide(view.textSizeSlider, 10);
        slide(view.textPaddingSlider, 1000);
        Screens.click(view, "Full-Screen Mode");
        // Reset restores white text on black, padding 0, a size factor of 1.25, and full-screen
        // off.
        Screens.click(view, "Reset All Settings");
        assertFalse(view.fullScreenCheckBox.isChecked());
        assertTrue(Screens.texts(view).contains("Text Padding: 0"));
        Screens.click(view, "Back");
        assertEquals(Color.WHITE, Preferences.getIntPreference("TextColor", 0));
        assertEquals(Color.BLACK, Preferences.getIntPreference("BackgroundColor", 0));
        assertEquals(0, Preferences.getIntPreference("TextPadding", -1));
        assertEquals(1.25f, Preferences.getFloatPreference("TextSizeFactor", 0), 0.0001f);
        assertFalse(AbstractBasicActivity.isFullscreenMode());
    }

    @Test
    public void slidersClampAndStep() {
        ScaledSeekBar bar = new ScaledSeekBar(activity);
        // Arguments are value, minimum, maximum and step: 1.2344 at a step of 0.001 becomes 1.234.
        // Values out of range clamp to 2 and 0.5.
        bar.setRange(1.2344f, 0.5f, 2f, 0.001f);
        assertEquals(1.234f, bar.getValue(), 0.00001f);
        bar.setValue(7f);
        assertEquals(2f, bar.getValue(), 0f);
        bar.setValue(-1f);
        assertEquals(0.5f, bar.getValue(), 0f);
        // With the minimum above the maximum, the value stays 3 and the progress is not 0.
        bar.setRange(3f, 20f, 0f, 1f);
        assertEquals(3f, bar.getValue(), 0f);
        assertNotEquals(0, bar.getProgress());

        // A disabled slider ignores touches, so the padding stays 0.
        view.textPaddingSlider.getChildAt(1).setEnabled(false);
        slide(view.textPaddingSlider, 1000);
        assertTrue(Screens.texts(view).contains("Text Padding: 0"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void textSizeInAnyUnitIsScaledByTheSizeFactor() {
        ScalableTextView text = new ScalableTextView(activity);
        text.setSizeFactor(2f);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        assertEquals(30f, text.getTextSize(), 0.01f);
        text.setSizeFactor(1f);
        assertEquals(15f, text.getTextSize(), 0.01f);
    }
}
