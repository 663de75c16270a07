/*
 * Declares no methods; ScrollTextView holds a field of this type.
 */
package com.prisatix.android;

  public interface ScrollHost {
  }
