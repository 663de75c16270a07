// Stand-in for the licence service's library (com.android.vending.licensing): stores
// licence values obfuscated in SharedPreferences.
package com.android.vending.licensing;

import android.content.SharedPreferences;

public final class j {
    private final SharedPreferences preferences;
    private final f obfuscator;
    private final SharedPreferences.Editor editor;

    public j(SharedPreferences preferences, f obfuscator) {
        this.preferences = preferences;
        this.obfuscator = obfuscator;
        this.editor = preferences.edit();
    }

    public void a(String key, String value) {
        editor.putString(key, obfuscator.a(value));
    }

    /** Commits what was stored. */
    public void a() {
        editor.commit();
    }

    public String b(String key, String defaultValue) {
        String value = preferences.getString(key, null);
        try {
            return value != null ? obfuscator.b(value) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue; // a value that can't be read back
        }
    }
}
