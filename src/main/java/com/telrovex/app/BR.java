/*
 * Declares a single public int constant, _all, equal to zero.
 */
package com.telrovex.app;

public class BR {
  public static final int _all = 0;
}
