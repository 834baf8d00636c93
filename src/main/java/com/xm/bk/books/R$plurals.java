/*
 * Holds the package's single plurals resource ID as a constant.
 */
package com.xm.bk.books;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
