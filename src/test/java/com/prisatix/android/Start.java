package com.prisatix.android;

import android.app.Activity;
import android.app.Dialog;

import com.prisatix.android.browser.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (browser.MainActivity) under Robolectric and prints what its screen shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Screens.newProcess();
        Activity activity = Screens.start(MainActivity.class);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Screens.texts(activity.getWindow().getDecorView())) {
            // Newlines are printed as " / " so that each text stays on one line.
            System.out.println("[ " + text.replace("\n", " / ") + " ]");
        }
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            System.out.println("== Dialog");
            for (String text : Screens.dialogTexts(dialog)) {
                System.out.println("[ " + text.replace("\n", " / ") + " ]");
            }
        }
    }
}
