/*
 * Editions; AppEnvironment picks one by package-name suffix, and FREE when none matches.
 */
package com.prisatix.android;

public enum Edition { LITE, FREE, PRO }
