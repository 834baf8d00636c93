/*
 * Maps each mipmap image resource in package com.quavafen.template to an integer ID, with one
 * public static final int per image, so code can refer to an image by constant instead of by bare
 * number. Every value follows Android's 0xPPTTEEEE resource ID layout. 0x7f is the application
 * package, 0x0f is the type byte shared by every entry here, and the low 16 bits are the entry
 * index, which runs from 0x0000 to 0x0095 with no gaps. The class only carries constants: it is
 * final and its sole constructor is private.
 */
package com.quavafen.template;

/**
 * Marked final so no subclass can add or hide entries. Every member is static, so callers read the
 * IDs straight off the class.
 */
public final class R$mipmap {
  /**
   * Index 0 of the table. For example, 0x7f0f0000 splits into package 0x7f, type 0x0f and entry
   * 0x0000. These are compile-time constants, so Java copies the number into every class that
   * reads it. Changing a value here reaches existing callers only after they are recompiled as
   * well.
   */
  public static final int ad_close = 0x7f0f0000;

  public static final int bill_icon_books = 0x7f0f0001;

  public static final int bill_icon_wallet = 0x7f0f0002;

  public static final int default_scene_tag_icon = 0x7f0f0003;

  public static final int dialog_close_icon = 0x7f0f0004;

  public static final int dialog_privacy_agreement_again_close = 0x7f0f0005;

  /**
   * A separate entry from dialog_privacy_agreement_again_close. The two IDs are 0x7f0f0005 and
   * 0x7f0f0006, so asking for one never returns the other image.
   */
  public static final int dialog_privacy_agreement_again_close2 = 0x7f0f0006;

  public static final int energy_bottle = 0x7f0f0007;

  public static final int energy_close_hand = 0x7f0f0008;

  public static final int energy_close_icon = 0x7f0f0009;

  public static final int energy_close_tip = 0x7f0f000a;

  public static final int gdt_ic_express_close = 0x7f0f000b;

  public static final int hy_ad_close = 0x7f0f000c;

  /**
   * Entry 0x0d, or 13 in decimal. It is an ordinary member of the same contiguous run, with no
   * special value that sets it apart from the rest.
   */
  public static final int ic_launcher = 0x7f0f000d;

  public static final int icon_bill_bar_bottom_line = 0x7f0f000e;

  public static final int icon_budget_nor = 0x7f0f000f;

  public static final int icon_budget_sel = 0x7f0f0010;

  public static final int icon_close_gray = 0x7f0f0011;

  public static final int icon_common_back_black = 0x7f0f0012;

  public static final int icon_common_back_white = 0x7f0f0013;

  public static final int icon_home_nor = 0x7f0f0014;

  public static final int icon_home_sel = 0x7f0f0015;

  public static final int icon_huyi_lottery_video_tip = 0x7f0f0016;

  public static final int icon_huyi_video_tip_redpacket = 0x7f0f0017;

  public static final int icon_mine_nor = 0x7f0f0018;

  public static final int icon_mine_sel = 0x7f0f0019;

  public static final int icon_right_red = 0x7f0f001a;

  public static final int icon_statistics_nor = 0x7f0f001b;

  public static final int icon_statistics_sel = 0x7f0f001c;

  public static final int img_lottery_loading_withdraw_decor = 0x7f0f001d;

  public static final int meishu_ic_launcher = 0x7f0f001e;

  public static final int noti_icon = 0x7f0f001f;

  /**
   * The sceneadsdk_ entries take indices 0x20 through 0x23. The ssdk_ entries then follow without
   * a break from 0x24.
   */
  public static final int sceneadsdk_common_network_error_pic = 0x7f0f0020;

  public static final int sceneadsdk_common_network_reload_pic = 0x7f0f0021;

  public static final int sceneadsdk_module_baidu_ad_logo = 0x7f0f0022;

  public static final int sceneadsdk_module_bingomobi_ad_tag = 0x7f0f0023;

  public static final int ssdk_background = 0x7f0f0024;

  public static final int ssdk_banner_ad_style_1_close = 0x7f0f0025;

  public static final int ssdk_bg_button_style28 = 0x7f0f0026;

  public static final int ssdk_checkbox = 0x7f0f0027;

  public static final int ssdk_choice_widget_guide = 0x7f0f0028;

  public static final int ssdk_coin_image = 0x7f0f0029;

  public static final int ssdk_common_dialog2_top_coin = 0x7f0f002a;

  public static final int ssdk_common_dialog_little_coin_btn = 0x7f0f002b;

  public static final int ssdk_common_dialog_middle_close_btn = 0x7f0f002c;

  public static final int ssdk_common_dialog_top_close_btn_2 = 0x7f0f002d;

  public static final int ssdk_csj_ad_tag = 0x7f0f002e;

  public static final int ssdk_csj_ad_tag2 = 0x7f0f002f;

  /**
   * Names are matched exactly as spelled, so a lookup must use this identifier letter for letter.
   * The entry is index 0x30.
   */
  public static final int ssdk_day_rewad_progress_text_bg = 0x7f0f0030;

  public static final int ssdk_day_reward_complete_layout_2_close_btn = 0x7f0f0031;

  public static final int ssdk_day_reward_complete_layout_2_to_bg = 0x7f0f0032;

  public static final int ssdk_day_reward_detail_coin = 0x7f0f0033;

  public static final int ssdk_day_reward_dialog_bg = 0x7f0f0034;

  public static final int ssdk_day_reward_dialog_close_btn = 0x7f0f0035;

  public static final int ssdk_day_reward_dialog_coin = 0x7f0f0036;

  public static final int ssdk_day_reward_dialog_little_icon = 0x7f0f0037;

  public static final int ssdk_day_reward_icon = 0x7f0f0038;

  public static final int ssdk_day_reward_icon_bottom = 0x7f0f0039;

  public static final int ssdk_download_ad_close = 0x7f0f003a;

  public static final int ssdk_energy_bottle = 0x7f0f003b;

  public static final int ssdk_extra_reward_detail_count_bg = 0x7f0f003c;

  public static final int ssdk_feed_ad_close_btn = 0x7f0f003d;

  public static final int ssdk_full_reward_download_coin1 = 0x7f0f003e;

  public static final int ssdk_full_reward_download_coin2 = 0x7f0f003f;

  public static final int ssdk_full_reward_download_hand = 0x7f0f0040;

  public static final int ssdk_full_reward_download_layout_bg_2 = 0x7f0f0041;

  public static final int ssdk_full_reward_download_redpack = 0x7f0f0042;

  public static final int ssdk_full_reward_download_xuanfu = 0x7f0f0043;

  /**
   * The five ssdk_general_winning_ entries sit side by side at 0x44 through 0x48. Still, each one
   * should be referenced by its own constant rather than found by offset from its neighbours.
   */
  public static final int ssdk_general_winning_arrow = 0x7f0f0044;

  public static final int ssdk_general_winning_bg = 0x7f0f0045;

  public static final int ssdk_general_winning_close = 0x7f0f0046;

  public static final int ssdk_general_winning_coin = 0x7f0f0047;

  public static final int ssdk_general_winning_new_tag = 0x7f0f0048;

  public static final int ssdk_gift = 0x7f0f0049;

  public static final int ssdk_ic_right = 0x7f0f004a;

  public static final int ssdk_icon_video = 0x7f0f004b;

  public static final int ssdk_interaction_style_11_close_btn = 0x7f0f004c;

  public static final int ssdk_interaction_style_12_bg = 0x7f0f004d;

  public static final int ssdk_interaction_style_12_button = 0x7f0f004e;

  public static final int ssdk_interaction_style_12_close = 0x7f0f004f;

  public static final int ssdk_interaction_style_12_title = 0x7f0f0050;

  /**
   * The ssdk_interction_ entries from here to 0x5f are a different set of names from the
   * ssdk_interaction_ entries at 0x4c through 0x50. A lookup by name has to use the exact
   * spelling.
   */
  public static final int ssdk_interction_style_2_img_bg = 0x7f0f0051;

  public static final int ssdk_interction_style_3_img_bg = 0x7f0f0052;

  public static final int ssdk_interction_style_5_bg = 0x7f0f0053;

  public static final int ssdk_interction_style_5_bg_light = 0x7f0f0054;

  public static final int ssdk_interction_style_5_btn = 0x7f0f0055;

  public static final int ssdk_interction_style_5_close_btn = 0x7f0f0056;

  public static final int ssdk_interction_style_7_bg = 0x7f0f0057;

  public static final int ssdk_interction_style_7_btn_bg = 0x7f0f0058;

  public static final int ssdk_interction_style_7_close_btn = 0x7f0f0059;

  public static final int ssdk_interction_style_8_bg = 0x7f0f005a;

  public static final int ssdk_interction_style_8_close_btn = 0x7f0f005b;

  public static final int ssdk_interction_style_9_bg = 0x7f0f005c;

  public static final int ssdk_interction_style_9_btn_bg = 0x7f0f005d;

  public static final int ssdk_interction_style_9_close_btn = 0x7f0f005e;

  public static final int ssdk_interction_style_9_light = 0x7f0f005f;

  public static final int ssdk_left_big_coin = 0x7f0f0060;

  public static final int ssdk_left_top_coin = 0x7f0f0061;

  public static final int ssdk_little_download_fo_light = 0x7f0f0062;

  /**
   * The six loading frames hold consecutive IDs 0x7f0f0063 through 0x7f0f0068. For instance,
   * ssdk_loading_1 + 3 equals 0x7f0f0066, which is ssdk_loading_4. Code that does such arithmetic
   * depends on this exact ordering, whereas naming each constant does not.
   */
  public static final int ssdk_loading_1 = 0x7f0f0063;

  public static final int ssdk_loading_2 = 0x7f0f0064;

  public static final int ssdk_loading_3 = 0x7f0f0065;

  public static final int ssdk_loading_4 = 0x7f0f0066;

  public static final int ssdk_loading_5 = 0x7f0f0067;

  public static final int ssdk_loading_6 = 0x7f0f0068;

  public static final int ssdk_native_interction_bg = 0x7f0f0069;

  public static final int ssdk_native_interction_close_img = 0x7f0f006a;

  public static final int ssdk_native_interction_close_img_2 = 0x7f0f006b;

  public static final int ssdk_native_interction_title_img = 0x7f0f006c;

  public static final int ssdk_news_coin_icon = 0x7f0f006d;

  public static final int ssdk_news_redpack_icon = 0x7f0f006e;

  public static final int ssdk_news_redpack_light = 0x7f0f006f;

  public static final int ssdk_news_reward_progress_bg = 0x7f0f0070;

  public static final int ssdk_privacy_blue_style_icon = 0x7f0f0071;

  public static final int ssdk_reward_download_close_btn = 0x7f0f0072;

  public static final int ssdk_reward_download_progress_img = 0x7f0f0073;

  public static final int ssdk_reward_download_title_tag = 0x7f0f0074;

  public static final int ssdk_right_top_coin = 0x7f0f0075;

  public static final int ssdk_set_up_back = 0x7f0f0076;

  /**
   * ssdk_setting_arow (0x77) and ssdk_setting_arrow (0x78) are two distinct entries. They are not
   * interchangeable, because each resolves to its own resource.
   */
  public static final int ssdk_setting_arow = 0x7f0f0077;

  public static final int ssdk_setting_arrow = 0x7f0f0078;

  public static final int ssdk_setting_feedback = 0x7f0f0079;

  public static final int ssdk_setting_notification = 0x7f0f007a;

  public static final int ssdk_setting_permission = 0x7f0f007b;

  public static final int ssdk_setting_pop_window_bg = 0x7f0f007c;

  public static final int ssdk_setting_privacy = 0x7f0f007d;

  public static final int ssdk_setting_rollback = 0x7f0f007e;

  public static final int ssdk_setting_sdklist = 0x7f0f007f;

  /**
   * The off and on switch images are neighbours at 0x80 and 0x81. Code that picks between them
   * should still name both constants explicitly.
   */
  public static final int ssdk_setting_switch_off = 0x7f0f0080;

  public static final int ssdk_setting_switch_on = 0x7f0f0081;

  public static final int ssdk_setting_user_data = 0x7f0f0082;

  public static final int ssdk_setting_user_term = 0x7f0f0083;

  public static final int ssdk_splash_style_default_icon = 0x7f0f0084;

  public static final int ssdk_title_image = 0x7f0f0085;

  public static final int ssdk_uncheckbox = 0x7f0f0086;

  /**
   * Index 0x87. It is part of the same unbroken sequence as everything above it.
   */
  public static final int ssdk_video_home_list_item_ad_tag = 0x7f0f0087;

  public static final int ssdk_web_task_progress_bg = 0x7f0f0088;

  public static final int ssdk_web_task_progress_end = 0x7f0f0089;

  public static final int ssdk_webview_action_bar_back = 0x7f0f008a;

  public static final int ssdk_webview_action_bar_cancel = 0x7f0f008b;

  public static final int ssdk_webview_action_bar_more = 0x7f0f008c;

  public static final int ssdk_webview_button_more = 0x7f0f008d;

  public static final int ssdk_webview_button_redpoint = 0x7f0f008e;

  public static final int ssdk_webview_task_red_envelope_big = 0x7f0f008f;

  public static final int ssdk_webview_task_red_envelope_small = 0x7f0f0090;

  public static final int ssdk_webview_task_view_star = 0x7f0f0091;

  /**
   * The two ssdk_winning_dialog_ entries at 0x92 and 0x93 are followed by one more ssdk_ entry at
   * 0x94.
   */
  public static final int ssdk_winning_dialog_anim_img = 0x7f0f0092;

  public static final int ssdk_winning_dialog_close_btn_img = 0x7f0f0093;

  public static final int ssdk_zhike_reward_video_close_icon = 0x7f0f0094;

  /**
   * This is the last entry, at index 0x95 (149), so the table holds 150 IDs. It comes after the
   * ssdk_ names and out of alphabetical order, so an entry's index is no guide to where its name
   * would sort.
   */
  public static final int obraren_adsdk_icon = 0x7f0f0095;

  /**
   * The only constructor is private, so no code outside the class can create an instance. Since
   * there are no instance fields, an instance would carry nothing anyway.
   */
  private R$mipmap() {
  }
}
