/*
 * Gives eleven names constant int identifiers running without gaps from 0x7f110000 to 0x7f11000a,
 * each inlined by javac into reading classes. The private constructor keeps the class
 * uninstantiable.
 */
package com.xm.bk.bill;

public final class R$raw {
  public static final int bk_feed_ad_btn_ripple=0x7f110000;

  public static final int bk_finger=0x7f110001;

  public static final int bk_more_detail_arrow=0x7f110002;

  public static final int keep=0x7f110003;

  public static final int man=0x7f110004;

  public static final int mraid=0x7f110005;

  public static final int right_move=0x7f110006;

  public static final int shake=0x7f110007;

  public static final int test=0x7f110008;

  public static final int up_move=0x7f110009;

  public static final int zxl_beep=0x7f11000a;

  private R$raw() {}
}
