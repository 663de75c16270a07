package com.prisatix.android;

/**
 * Whether tabs are kept, or each is replaced by an empty line.
 */
public enum TabReplacementMode {
    NONE,
    REPLACE_TAB_WITH_EMPTY_LINE
}
