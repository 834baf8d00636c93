/*
 * Holds one constant identifier, inlined into callers, in the 0x7f10 group.
 */
package com.xm.bk.bill;

public final class R$plurals {
  public static final int mtrl_badge_content_description=0x7f100000;

  private R$plurals() {}
}
