/*
 * Static helpers that clamp numbers to an inclusive range, swap a file extension, cut the text
 * between two tags and reduce HTML to plain text. Also holds a fixed key string returned by
 * getCipherKey.
 */
package com.prisatix.android;

/**
 * Bounds for numbers and cut-outs of texts.
 */
public final class Clamp {
    private static final String cipherKey = "Prisatix";

    private Clamp() { }

    public static float clamp(float value, float minimum, float maximum) {
        // When minimum exceeds maximum, the minimum check wins: clamp(5, 10, 0) returns 10.
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }

    public static String replaceExtension(String name, String extension) {
        // dot > 0 keeps a leading dot as part of the name: replaceExtension(".hidden", "txt")
        // gives ".hidden.txt", while "a.b.png" gives "a.b.txt".
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name) + "." + extension;
    }

    /** The text between the first open tag and the close tag after it; "" where either is missing. */
    public static String extractBetween(String text, String openTag, String closeTag) {
        int start = text.indexOf(openTag);
        if (start < 0) {
            return "";
        }
        start += openTag.length();
        int end = text.indexOf(closeTag, start);
        return end < 0 ? "" : text.substring(start, end);
    }

    public static String stripHtmlTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }

    public static String collapseWhitespace(String text) {
        return text.replaceAll("\\s+", " ");
    }

    public static String getCipherKey() {
        return cipherKey;
    }
}
