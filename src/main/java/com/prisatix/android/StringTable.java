package com.prisatix.android;

import java.util.HashMap;

/**
 * English texts with their German translations, looked up by key in the device's language.
 * All tables share one map: the app's texts are added to the library's.
 */
public class StringTable {
    private static boolean germanDevice = "de".equals(TextFormatter.getLanguage());

    private static final HashMap<String, String[]> texts = new HashMap<String, String[]>();

    public static void initialize() {
        germanDevice = "de".equals(TextFormatter.getLanguage());
    }

    protected final void put(String english, String german) {
        put(english, english, german);
    }

    protected final void put(String key, String english, String german) {
        texts.put(key, new String[] { english, german });
    }

    public final String lookup(String key) {
        String[] text = texts.get(key);
        return text == null ? key : text[germanDevice ? 1 : 0];
    }
}
