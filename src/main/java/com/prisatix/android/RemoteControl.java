/*
 * Serves settings from one text block downloaded when the class initializes. fetchAllData reads it
 * through Cipher.readUrl with the cipher key, narrows it with Clamp.extractBetween to the
 * [settings] section and tidies it in stripMarkup. getString then takes the text between [key] and
 * [/key], which getInt and getBoolean parse. Failures are logged and fall back to the caller's
 * default or false.
 */
package com.prisatix.android;

import android.util.Log;

public final class RemoteControl {	
	/**
	 * remoteData comes last, so cipherKey is already set when fetchAllData runs during static
	 * initialization, on the first use of this class.
	 */
	private final static String
    	cipherKey =
            Clamp.getCipherKey(),
		openBracket = "[",
		closeBracket = "]",
		closingPrefix = openBracket + "/",
		sectionName = "settings",
		openTag = openBracket + sectionName + closeBracket,
		closeTag = closingPrefix + sectionName + closeBracket,
		remoteData = fetchAllData("https://remote-settings.example/", "");
	
	private RemoteControl() { }
	
	/**
	 * Key 'x' is read between '[x]' and '[/x]'. ' 42 ' trims to 42, while text that is not a
	 * number throws, is caught and leaves defaultValue.
	 */
	public static int getInt(String key, int defaultValue) {
	    try {
	        if(key != null && key.length() > 0) {
	            String stringValue = getString(key, "").trim();
	            defaultValue =
	                    stringValue != null && stringValue.length() > 0 ? Integer.parseInt(stringValue) :
	                            defaultValue;
	        }
	    } catch (Throwable e) {
	        Log.e("AppRemoteControl.getInt", e.getMessage(), e);
	    }
	    return defaultValue;
	}

	/**
	 * Gives true only for 'true' in any case; a missing or unreadable value, or any exception,
	 * gives false.
	 */
	public static boolean getBoolean(String key) {
	    boolean ret = false;
	    try {
	        if(key != null && key.length() > 0) {
	            String stringValue = getString(key, null).trim();
	            ret =
	                    stringValue != null && Boolean.parseBoolean(stringValue);
	        }
	    } catch (Throwable e) {
		    Log.e("AppRemoteControl.getBoolean", e.getMessage(), e);
		}
	    return ret;
	}
	
	private static String stripMarkup(String input) {
	    try {
	        try {
	            input = Clamp.stripHtmlTags(input);
	        } catch (Throwable e) {
	            return input;
	        }
	
	        input = input.trim();
	        input = Clamp.collapseWhitespace(input);
	        // Dropping the spaces inside brackets lets a tag written '[ key ]' match the '[key]'
	        // lookups built in getString.
	        input = TextFormatter.replaceRepeatedly(input, openBracket + " ", openBracket);
	        input = TextFormatter.replaceRepeatedly(input, " " + closeBracket, closeBracket);
	    } catch (Throwable e) {
	    }
	    return input;
	}

	private static String fetchAllData(String httpUrl, String defaultValue) {
        String value = "";
        if(httpUrl != null) {
            try {
                String httpData = Cipher.readUrl(httpUrl, cipherKey);
                httpData = Clamp.extractBetween(httpData, openTag, closeTag);
	            httpData = stripMarkup(httpData);
	            value = httpData;
            } catch (Throwable e) {
                value = (defaultValue != null) ? defaultValue : value;
	            Log.e("AppRemoteControl.getAllData", e.getMessage(), e);
            }
        }
        return value;
    }

	private static String getString(String key, String defaultValue) {
		String value = defaultValue;
		try {
			if(remoteData != null && key != null && remoteData.length() > 0 && key.length() > 0) {
				String openKey = openBracket + key + closeBracket;
				String closeKey = closingPrefix + key + closeBracket;
				value = Clamp.extractBetween(remoteData, openKey, closeKey);
			}
		} catch (Throwable e) {
		    Log.e("AppRemoteControl.getString", e.getMessage(), e);
		}
		return value;
	}
}
