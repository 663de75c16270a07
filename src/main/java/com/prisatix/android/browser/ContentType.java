/*
 * Kinds of content the browser shows; PageLoadTask sets TEXT while loading and NONE on failure.
 */
package com.prisatix.android.browser;

public enum ContentType {
    NONE, IMAGE, TEXT, HTML
}
