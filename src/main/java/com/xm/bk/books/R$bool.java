/*
 * Integer IDs of boolean resources, type byte 0x05, entries 0x0000 to 0x0003 alphabetically.
 */
package com.xm.bk.books;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static final int enableAlias = 0x7f050002;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f050003;

  private R$bool() {}
}
