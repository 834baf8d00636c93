/*
 * Maps animation resource names to integer IDs, held as constants in a class with no state and no
 * behavior. Callers read a field statically and pass its value wherever an animation ID is
 * expected. The values rise by one per field in the order listed, from 2130771968 for abc_fade_in
 * to 2130772024 for ssdk_loading_dialog_anim. They do not overlap the ranges used by the sibling
 * array and bool classes.
 */
package com.quavafen.template;

public final class R$anim {
  /**
   * The private constructor stops anyone from creating an instance, so the fields can only be
   * reached statically.
   */
  private R$anim() {}

  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant that the
   * Java compiler copies into every class that reads it. Changing a value here has no effect on
   * callers that are already compiled until they are rebuilt.
   */
  public static final int abc_fade_in = 2130771968;

  /**
   * Neighbouring IDs differ by exactly one: abc_fade_in is 2130771968 and abc_fade_out is
   * 2130771969, so no two names in this class share a value.
   */
  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  public static final int basepopup_fade_in = 2130771980;

  public static final int basepopup_fade_out = 2130771981;

  public static final int bottom_in = 2130771982;

  public static final int bottom_out = 2130771983;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;

  public static final int design_bottom_sheet_slide_in = 2130771996;

  public static final int design_bottom_sheet_slide_out = 2130771997;

  public static final int design_snackbar_in = 2130771998;

  public static final int design_snackbar_out = 2130771999;

  public static final int dialog_sheet_enter = 2130772000;

  public static final int dialog_sheet_exit = 2130772001;

  public static final int download_confirm_dialog_slide_right_in = 2130772002;

  public static final int download_confirm_dialog_slide_up = 2130772003;

  public static final int fragment_fast_out_extra_slow_in = 2130772004;

  public static final int mimo_anim_in = 2130772005;

  public static final int mimo_anim_out = 2130772006;

  public static final int mtrl_bottom_sheet_slide_in = 2130772007;

  public static final int mtrl_bottom_sheet_slide_out = 2130772008;

  public static final int mtrl_card_lowers_interpolator = 2130772009;

  public static final int pickerview_dialog_scale_in = 2130772010;

  public static final int pickerview_dialog_scale_out = 2130772011;

  public static final int pickerview_slide_in_bottom = 2130772012;

  public static final int pickerview_slide_out_bottom = 2130772013;

  public static final int slide_right_in = 2130772014;

  public static final int slide_up = 2130772015;

  public static final int ssdk_ad_bg_anim = 2130772016;

  public static final int ssdk_double_btn_tag_anim = 2130772017;

  public static final int ssdk_fade_out_anim = 2130772018;

  public static final int ssdk_gift_anim_bg = 2130772019;

  public static final int ssdk_gift_anim_big_coin = 2130772020;

  public static final int ssdk_gift_anim_gift = 2130772021;

  public static final int ssdk_gift_anim_left_top_coin = 2130772022;

  public static final int ssdk_gift_anim_right_top_coin = 2130772023;

  /**
   * This is the last of 57 consecutive IDs. 2130772024 minus 2130771968 is 56, so the range from
   * first to last has no gaps.
   */
  public static final int ssdk_loading_dialog_anim = 2130772024;
}
