package com.prisatix.android;

import java.util.Locale;

/**
 * Text helpers for asset paths and for the texts the screens show.
 */
public final class TextFormatter {
    private TextFormatter() { }

    public static String joinPath(String folder, String name) {
        if (folder == null || folder.length() == 0) {
            return name != null ? name : "";
        }
        if (name == null || name.length() == 0) {
            return folder;
        }
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }

    /** Turns every kind of line break into "\n". */
    public static String normalizeText(String text) {
        return text == null ? null : text.replace("\r\n", "\n").replace('\r', '\n');
    }

    /** Replaces until no occurrence is left. */
    public static String replaceRepeatedly(String text, String target, String replacement) {
        while (text != null && text.contains(target)) {
            text = text.replace(target, replacement);
        }
        return text;
    }

    public static String stripPrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isImageFile(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    public static boolean isHtmlFile(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".html") || lower.endsWith(".htm") || lower.endsWith(".xhtml");
    }

    /** Plain text as HTML: its line breaks become <br>, the tags in it stay. */
    public static String format(String text) {
        return normalizeText(text).replace("\n", "<br>");
    }

    /** The line break a text uses: <br> in HTML, else the default. */
    public static String lineBreakFor(String text, String defaultBreak) {
        return text.toLowerCase().contains("<br") ? "<br>" : defaultBreak;
    }

    /** The letters of the text with the separator between them. */
    public static String appendSeparator(String text, String separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(text.charAt(i));
        }
        return result.toString();
    }

    /**
     * An asset path as display text: every level or only the last one, the file's
     * extension dropped or kept, one level a line or all on one line.
     */
    public static String formatPathAsText(String path, boolean everyLevel, boolean dropExtension,
                                          boolean oneLevelPerLine) {
        if (path == null) {
            return "";
        }
        String[] levels = path.split("/");
        StringBuilder result = new StringBuilder();
        for (int i = everyLevel ? 0 : levels.length - 1; i < levels.length; i++) {
            String level = levels[i];
            int dot = level.lastIndexOf('.');
            if (dropExtension && i == levels.length - 1 && dot > 0) {
                level = level.substring(0, dot);
            }
            if (level.length() > 0) {
                if (result.length() > 0) {
                    result.append(oneLevelPerLine ? "\n" : " - ");
                }
                result.append(level);
            }
        }
        return result.toString();
    }
}
