/*
 * Holds int identifiers for boolean resources, all sharing type byte 0x05, with instantiation
 * blocked by a private constructor.
 */
package xm.bk.apppush;

/**
 * Helper class for referencing resources.
 */
public final class R$bool {
    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int enableAlias = 0x7f050002;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050003;
}
