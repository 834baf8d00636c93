/*
 * Assigns four boolean resource names consecutive integer IDs, 2131034112 through 2131034115, held
 * as static constants in a class that cannot be instantiated.
 */
package com.quavafen.template;

public final class R$bool {
  private R$bool() {}

  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int enableAlias = 2131034114;

  public static final int mtrl_btn_textappearance_all_caps = 2131034115;
}
