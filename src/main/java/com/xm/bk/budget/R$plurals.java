/*
 * Holds a single int identifier constant, read statically by callers; the private constructor
 * keeps the class uninstantiable.
 */
package com.xm.bk.budget;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
