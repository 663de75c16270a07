/*
 * Ad source for the shared container; only ADMOB adds an AdView to it.
 */
package com.prisatix.android;

enum AdProvider { NONE, ADMOB, GOOGLE; }
