/*
 * Runs once: the first call initializes Preferences and keeps the context, and every later call
 * returns at once, whatever context it passes.
 */
package com.prisatix.android;

import android.content.Context;

public final class ContextInitializer {
	private static boolean initialized = false;
	private static Context context = null;
	
	private ContextInitializer() { }

	public static void initialize(Context context) {
        if(initialized) {
            return;
        }
        Preferences.initialize(context);
        ContextInitializer.context = context;
        initialized = true;
	}
}
