/*
 * Static access to one private SharedPreferences file, opened once by initialize. Getters return
 * the caller's default, or false, until then or when reading fails. Setters write through a single
 * shared editor and commit at once, and they do nothing before initialize.
 */
package com.prisatix.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class Preferences {
	private static boolean initialized = false;
	private static String prefsFileName = "SavedPreferences.txt";
	private static SharedPreferences prefs = null;
	private static SharedPreferences.Editor editor = null;
	private static Context appContext = null;
	
	private Preferences() { }
	
	/**
	 * A stored value of another type makes SharedPreferences throw ClassCastException, which is
	 * caught here: a key saved with setIntPreference and read by this getter returns defaultValue.
	 */
	public static float getFloatPreference(String key, float defaultValue) {
	    float ret = defaultValue;	
	    if(prefs != null) {
	        try {
	            ret = prefs.getFloat(key, defaultValue);
	        } catch (Throwable e) {
	        	Log.e("SavedPreferences.getFloatPreference", e.getMessage(), e);
	        }
	    }
	    return ret;
	}
	
	public static int getIntPreference(String key, int defaultValue) {
	    int ret = defaultValue;	
	    if(prefs != null) {
	        try {
	            ret = prefs.getInt(key, defaultValue);
	        } catch (Throwable e) {
	        	Log.e("SavedPreferences.getIntPreference", e.getMessage(), e);
	        }
	    }
	    return ret;	
	}
	
	public static String getStringPreference(String key, String defaultValue) {
	    String ret = defaultValue;	
	    if(prefs != null) {
	        try {
	            ret = prefs.getString(key, defaultValue);
	        } catch (Throwable e) {
	        	Log.e("SavedPreferences.getStringPreference", e.getMessage(), e);
	        }
	    }
	    return ret;
	}

    /**
     * A null context and repeat calls are ignored. initialized is set last, so a failure lets a
     * later call try again.
     */
    public static void initialize(Context context) {
		if(initialized || context == null) {
			return;
		}
		try {
			appContext = context;
			prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			editor = prefs.edit();
			initialized = true;
		} catch (Throwable e) {
			Log.e("SavedPreferences.initialize", e.getMessage(), e);
		}
	}
	
	/**
	 * commit writes synchronously, so the value is persisted before the call returns.
	 */
	public static	void	setBooleanPreference(String key, boolean value) {
	    if(editor != null) {
	        editor.putBoolean(key, value);
	        editor.commit();
	    }
	}

	/**
	 * Missing keys and failures give false; there is no caller default.
	 */
	public static boolean getBooleanPreference(String key) {
	    boolean ret = false;
        if(prefs != null) {
            try {
                ret = prefs.getBoolean(key, false);
            } catch (Throwable e) {
                Log.e("SavedPreferences.getBooleanPreference", e.getMessage(), e);
            }
        }
	    return ret;
	}
	
	public static	void	setFloatPreference(String key, float value) {
	    if(editor != null) {
	        editor.putFloat(key, value);
	        editor.commit();
	    }
	}
	
	public static	void	setIntPreference(String key, int value) {
	    if(editor != null) {
	        editor.putInt(key, value);
	        editor.commit();
	    }
	}
	
	public static	void	setStringPreference(String key, String value) {
	    if(editor != null) {
	        editor.putString(key, value);
	        editor.commit();
	    }
	}
}
