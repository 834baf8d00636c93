/*
 * Holds int identifiers for the app's animation resources as static final constants, one per named
 * animation, so code can pass a name instead of a raw number to resource-loading calls. The class
 * has no state and no behavior beyond these values. It is final and its only constructor is
 * private, so it is used purely through static field access.
 */
package com.xm.bk.user;

public final class R$anim {
    /**
     * Values run from 0x7f010000 to 0x7f010038 with no gaps, rising by one per constant in the
     * alphabetical order of their names. All 57 share the upper half 0x7f01, which keeps them
     * apart from the identifiers in the sibling animator and bool classes, which use 0x7f02 and
     * 0x7f05.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int basepopup_fade_in = 0x7f01000c;
    public static final int basepopup_fade_out = 0x7f01000d;
    public static final int bottom_in = 0x7f01000e;
    public static final int bottom_out = 0x7f01000f;
    /**
     * The checkbox entries form two sets of three: one set for the transition to checked and one
     * for the transition back to unchecked. The two sets name different parts (outer box versus
     * check path), so they are not mirror pairs.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    /**
     * The radio entries do form matching triples for the off and on transitions, differing only in
     * the to_off or to_on part of the name.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static final int design_bottom_sheet_slide_in = 0x7f01001c;
    public static final int design_bottom_sheet_slide_out = 0x7f01001d;
    public static final int design_snackbar_in = 0x7f01001e;
    public static final int design_snackbar_out = 0x7f01001f;
    public static final int dialog_sheet_enter = 0x7f010020;
    public static final int dialog_sheet_exit = 0x7f010021;
    public static final int download_confirm_dialog_slide_right_in = 0x7f010022;
    public static final int download_confirm_dialog_slide_up = 0x7f010023;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010024;
    public static final int mimo_anim_in = 0x7f010025;
    public static final int mimo_anim_out = 0x7f010026;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010027;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010028;
    public static final int mtrl_card_lowers_interpolator = 0x7f010029;
    public static final int pickerview_dialog_scale_in = 0x7f01002a;
    public static final int pickerview_dialog_scale_out = 0x7f01002b;
    public static final int pickerview_slide_in_bottom = 0x7f01002c;
    public static final int pickerview_slide_out_bottom = 0x7f01002d;
    public static final int slide_right_in = 0x7f01002e;
    public static final int slide_up = 0x7f01002f;
    public static final int ssdk_ad_bg_anim = 0x7f010030;
    public static final int ssdk_double_btn_tag_anim = 0x7f010031;
    public static final int ssdk_fade_out_anim = 0x7f010032;
    public static final int ssdk_gift_anim_bg = 0x7f010033;
    public static final int ssdk_gift_anim_big_coin = 0x7f010034;
    public static final int ssdk_gift_anim_gift = 0x7f010035;
    public static final int ssdk_gift_anim_left_top_coin = 0x7f010036;
    public static final int ssdk_gift_anim_right_top_coin = 0x7f010037;
    public static final int ssdk_loading_dialog_anim = 0x7f010038;

    /**
     * Being static final ints set from constant expressions, these fields are compile-time
     * constants that Java inlines into any code that reads them. No instance is ever needed.
     */
    private R$anim() {}
}
