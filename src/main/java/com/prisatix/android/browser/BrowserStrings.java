/*
 * Holds the German texts for the browser package's menu labels and help pages in one shared
 * instance, built when the class loads; translate looks an English key up through the inherited
 * GermanStrings lookup. Short labels are registered with put(key, german), where the key is the
 * English text itself. Longer texts use put(id, english, german) with an id such as HelpText.
 */
package com.prisatix.android.browser;

import com.prisatix.android.GermanStrings;

public final class BrowserStrings extends GermanStrings {
    /**
     * Created eagerly at class load, so translate can be called at any time without setup.
     */
    private static BrowserStrings instance = new BrowserStrings();

    protected BrowserStrings() {
        // Each short label is registered in title case and sentence case, e.g. Set Bookmark and
        // Set bookmark, so either spelling a caller uses has an entry.
        put("All Apps",                       "Alle Apps");
        put("All apps",                       "Alle Apps");
        // Cover gets a different word than Cover Page and Front Page, which share one translation.
        put("Cover",                          "Titelseite");
        put("Cover Page",                     "Startseite");
        put("Cover page",                     "Startseite");
        put("Front Page",                     "Startseite");
        put("Front page",                     "Startseite");
        put("Go to Bookmark",                 "Gehe zu Lesezeichen");
        put("Go to bookmark",                 "Gehe zu Lesezeichen");
        put("Go to Web Link",                 "Gehe zu Web Link");
        put("Go to web link",                 "Gehe zu Web Link");
        // Image and Picture, and their plurals, share translations, and lowercase forms are
        // registered for some of them.
        put("Image",                          "Bild");
        put("image",                          "Bild");
        put("Images",                         "Bilder");
        put("images",                         "Bilder");
        put("Picture",                        "Bild");
        put("Pictures",                       "Bilder");
        put("pictures",                       "Bilder");
        put("Set Bookmark",                   "Lesezeichen setzen");
        put("Set bookmark",                   "Lesezeichen setzen");
        put("Set Wallpaper",                  "Hintergrundbild setzen");
        put("Set wallpaper",                  "Hintergrundbild setzen");
        put("Start Reading Aloud",            "Vorlesen starten");
        put("Start reading aloud",            "Vorlesen starten");
        put("Stop Reading Aloud",             "Vorlesen beenden");
        put("Stop reading aloud",             "Vorlesen beenden");
        put("Table of Contents",              "Inhaltsverzeichnis");
        put("Table of contents",              "Inhaltsverzeichnis");
        // Web Link keeps the same text in German.
        put("Web Link",                       "Web Link");
        put("Web link",                       "Web Link");
        // From here on each entry takes an id, then the English text, then the German text.
        put("HelpText",
                "Help and infos on this software and the contents.",
                "Hilfe und Infos über diese Software und die Inhalte.");
        // Formatted help text: <b> marks bold headings, blank lines separate sections, and the
        // bracketed button legend relies on its padding spaces to line up.
        put("NavigationText",
                "<b>Hide or unhide the buttons while an image file is being shown:</b>\n\n"
                + "Click the image lengthy.\n\n"
                + "<b>Go to previous/next item when buttons are hidden:</b>\n\n"
                + "Click the lower/upper half of the image shortly, no matter how the device is rotated or use the respective buttons.\n\n"
                + "<b>Buttons:</b>\n\n"
                + "[   ?  ]  Info on the current item\n"
                + "[  |< ]  Back to 1st item\n"
                + "[ << ]  Go to previous item\n"
                + "[ >> ]  Go to next item",
                "<b>Buttons ein- oder ausblenden während eine Bilddatei angezeigt wird:</b>\n\n"
                + "Klicken sie länger auf das Bild.\n\n"
                + "<b>Nach vor/zurück blättern:</b>\n\n"
                + "Klicken sie kurz auf die obere/untere Bildhälfte, egal wie das Gerät gedreht ist oder benutzen sie die entsprechenden Buttons.\n\n"
                + "<b>Buttons:</b>\n\n"
                + "[   ?  ]  Info zum Element\n"
                + "[  |< ]  Zurück zum 1. Element\n"
                + "[ << ]  Ein Element zurück\n"
                + "[ >> ]  Ein Element vorwärts");
        put("AboutThisSoftwareText",
                "Copyright ©\n"
                + "Sample Apps Studio\n"
                + "sampleApps\n"
                + "2010 - 2011\n\n"
                + "All rights reserved",
                "Copyright ©\n"
                + "Sample Apps Studio\n"
                + "sampleApps\n"
                + "2010 - 2011\n\n"
                + "Alle Rechte vorbehalten");
        // Notice on the licenses of the contents; both language versions list the same licenses
        // and the same reference lines.
        put("AboutTheContentsText",
                "The contents are either intellectual property of Sample Apps Studio, (sampleApps) and thus subject to copyright or public domain or subject to different licenses such as:\n\n"
                + "GNU Free Documentation License\n"
                + "http://en.wikipedia.org/wiki/GNU_Free_Documentation_License\n\n"
                + "Creative Commons Attribution-Share Alike 2.0 Generic license\n"
                + "(http://en.wikipedia.org/wiki/en:Creative_Commons)\n\n"
                + "or others.\n\n"
                + "Take notice of the particular license information on the single items.",
                "Die Inhalte sind entweder geistiges Eigentum von Sample Apps Studio (sampleApps) "
                + "und unterliegen dem Urheberrecht oder gemeinfrei oder unterliegen verschiedenen Lizenzen, wie z.B.:\n\n"
                + "GNU Free Documentation License\n"
                + "http://en.wikipedia.org/wiki/GNU_Free_Documentation_License\n\n"
                + "Creative Commons Attribution-Share Alike 2.0 Generic license\n"
                + "(http://en.wikipedia.org/wiki/en:Creative_Commons)\n\n"
                + "oder anderen.\n\n"
                + "Beachten sie die jeweilige Lizenz-Info zu den einzelnen Inhalten.");
    }

    /**
     * Returns whatever the shared instance's lookup gives for the key; behaviour for an
     * unregistered key is decided by GermanStrings.lookup.
     */
    public static String translate(String english) {
        return instance.lookup(english);
    }
}
