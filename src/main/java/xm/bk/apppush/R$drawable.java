/*
 * Maps each drawable resource name to the int ID that Android calls such as Resources.getDrawable,
 * Context.getDrawable or ImageView.setImageResource take to load that image or shape from the
 * app's resource table. Every value follows Android's 0xPPTTEEEE packing: package byte 0x7f, a
 * type byte of 0x08 shared by all fields here, and a 16-bit entry index. No state exists beyond
 * these constants and no methods run, so no call order applies; callers read a field and hand it
 * to a resource API. The numbers must agree with the resource table packaged with the app, or a
 * lookup loads the wrong image or throws Resources.NotFoundException.
 */
package xm.bk.apppush;

/**
 * Acts only as a namespace of int constants, one per drawable, named by a prefix then a
 * descriptive tail. Being final with a private constructor, it can be neither subclassed nor
 * instantiated, so every access is a static field read such as R$drawable.hand. Fields appear in
 * name order, and within each shown prefix block the IDs climb as the names advance.
 */
public final class R$drawable {
  /**
   * Worked example of the packing: 0x7f080007 >>> 24 gives 0x7f (127), (0x7f080007 >> 16) & 0xFF
   * gives 0x08, and 0x7f080007 & 0xFFFF gives 7. In decimal the whole value is 2130706432 + 524288
   * + 7 = 2131230727, which is the form seen wherever an ID is printed with String.valueOf or
   * Integer.toString rather than Integer.toHexString.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Each field is a static final int set from a constant expression, which makes it a constant
   * variable under the Java language rules. Classes compiled against it embed the number itself,
   * here 2131230728, instead of reading the field at run time. Editing a value here therefore
   * leaves already-compiled callers holding the old number until they are rebuilt too.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The numeric tails _000 and _015 on these two names are part of the resource names, not an
   * index. Their IDs are adjacent (0x0c and 0x0d), so no name such as _005 can be derived and
   * looked up; only names present as fields have IDs in this class.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Suffixes 00001 and 00012 sit on consecutive IDs 0x7f080014 and 0x7f080015, which shows the
   * digits in a name have no numeric link to the ID. Code that builds a name from a number and
   * then calls Resources.getIdentifier gets 0 back when that name does not exist.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  /**
   * Dark and light variants are separate entries, 0x7f080031 and 0x7f080032 here. A caller
   * choosing by theme has to reference the matching field explicitly; adding or subtracting 1 to
   * switch variants would only work by coincidence of ordering and breaks as soon as either name
   * changes.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * Although the name ends in _txt, this entry lives in the drawable type, as its 0x08 type byte
   * shows. APIs that expect a string or dimension resource do not accept it, so it should only be
   * passed to calls that load a drawable.
   */
  public static final int ad_logo_width_txt = 0x7f080056;

  /**
   * Consecutive fields do not have consecutive IDs. anim_shake holds entry 0x57 (87) while the
   * next field, avd_hide_password, holds 0x77 (119), a jump of 32. Any loop or range check that
   * walks IDs by adding 1 would land on numbers that no field in this class names.
   */
  public static final int anim_shake = 0x7f080057;

  public static final int avd_hide_password = 0x7f080077;

  public static final int avd_show_password = 0x7f080078;

  /**
   * Entry 0x79 (decimal 2131230841). Like every field here, it is only a handle; the shape, colour
   * and size of the drawable are defined by the resource it points to, not by anything in this
   * class.
   */
  public static final int banner_da_close = 0x7f080079;

  public static final int base_bg_bottom_dialog = 0x7f08007a;

  public static final int base_bg_bottom_white_dialog = 0x7f08007b;

  public static final int base_bg_common_btn = 0x7f08007c;

  public static final int base_icon_close = 0x7f08007d;

  public static final int base_icon_common_triangle = 0x7f08007e;

  public static final int base_icon_confirm = 0x7f08007f;

  public static final int bd_bg_square_round_corner_blue = 0x7f080080;

  public static final int bd_progress_bar_horizontal_blue = 0x7f080081;

  public static final int beizi_ad_action_bg = 0x7f080082;

  public static final int beizi_bg_circle = 0x7f080083;

  public static final int beizi_blue_corner = 0x7f080084;

  public static final int beizi_close = 0x7f080085;

  public static final int beizi_white_corner = 0x7f080086;

  /**
   * Another break in the sequence: beizi_white_corner ends at 0x86 and bg_budget_progress starts
   * at 0x8a, four entries later. Code must treat every ID as an opaque key found by field name.
   */
  public static final int bg_budget_progress = 0x7f08008a;

  public static final int bg_button_blue = 0x7f08008b;

  public static final int bg_button_border_blue = 0x7f08008c;

  public static final int bg_button_gray = 0x7f08008d;

  public static final int bg_button_shake_cancel = 0x7f08008e;

  public static final int bg_button_shake_open = 0x7f08008f;

  /**
   * The IDs step from 0x8f for bg_button_shake_open to 0x97 here, a gap of 8, even though the
   * names follow each other alphabetically.
   */
  public static final int bg_copy_item_button = 0x7f080097;

  public static final int bg_copy_item_content = 0x7f080098;

  public static final int bg_dialog_edit_item_content = 0x7f08009a;

  public static final int bg_dialog_item = 0x7f08009b;

  public static final int bg_dialog_save_button = 0x7f08009c;

  public static final int bg_draw_botton = 0x7f08009d;

  public static final int bg_gray = 0x7f0800a3;

  public static final int bg_gray_corner_12 = 0x7f0800a4;

  public static final int bg_item_server_select = 0x7f0800a8;

  public static final int bg_item_server_unselect = 0x7f0800a9;

  public static final int bg_privacy_dialog_btn_preview = 0x7f0800ad;

  public static final int bg_strok_calendar_1 = 0x7f0800b0;

  public static final int bg_strok_calendar_2 = 0x7f0800b1;

  /**
   * The hex-looking segment 5ad6be and the trailing corner_4 are only characters of the resource
   * name. They have no relation to the ID value 0x7f0800b2 (decimal 2131230898).
   */
  public static final int bg_stroke_5ad6be_corner_4 = 0x7f0800b2;

  public static final int bg_stroke_cccccc_corner_10 = 0x7f0800b4;

  public static final int bg_stroke_cccccc_corner_4 = 0x7f0800b5;

  public static final int bg_toast = 0x7f0800b7;

  /**
   * Names are used exactly as they stand, including this bg_while_ spelling. A by-name lookup
   * through Resources.getIdentifier must match that spelling letter for letter; a corrected
   * spelling returns 0, and 0 is never a valid resource ID.
   */
  public static final int bg_while_corner_10 = 0x7f0800b9;

  public static final int bg_while_corner_12 = 0x7f0800ba;

  public static final int bg_while_corner_24 = 0x7f0800bb;

  public static final int bill_empty_item = 0x7f0800c1;

  public static final int bill_icon_account = 0x7f0800c3;

  public static final int bill_icon_category_transfer = 0x7f0800c4;

  public static final int bill_icon_date = 0x7f0800c5;

  /**
   * bill_icon_date holds 0xc5 (197) and this entry 0xe2 (226), 29 apart. A caller iterating bill
   * icons by ID arithmetic would hit numbers no field here names.
   */
  public static final int bill_icon_transfer_2 = 0x7f0800e2;

  public static final int bk_ad_close = 0x7f0800e6;

  public static final int bk_ad_daily = 0x7f0800e7;

  public static final int bk_ad_daily_bg = 0x7f0800e8;

  public static final int bk_ad_daily_ticket = 0x7f0800e9;

  public static final int bk_black_close = 0x7f0800ea;

  public static final int bk_icon_back = 0x7f0800eb;

  /**
   * Both ad_style_ and adstyle_ spellings exist as distinct names, so bkg_ad_style_25 and
   * bkg_adstyle_23 are unrelated entries. Picking one by assembling a string from a style number
   * only works when the assembled spelling matches an existing field.
   */
  public static final int bkg_ad_style_16 = 0x7f0800ec;

  public static final int bkg_ad_style_19 = 0x7f0800ed;

  public static final int bkg_ad_style_25 = 0x7f0800ee;

  public static final int bkg_adstyle_23 = 0x7f0800ef;

  public static final int bkg_adstyle_27 = 0x7f0800f0;

  /**
   * bkg_adstyle_28 holds 0x7f0800f1 (decimal 2131230961). A near-identical name,
   * ssdk_bkg_adstyle_28, holds 0x7f080419; the two are different resources and are not
   * interchangeable.
   */
  public static final int bkg_adstyle_28 = 0x7f0800f1;

  public static final int bkg_adstyle_splash = 0x7f0800f2;

  public static final int bkg_btn_ad_style_21 = 0x7f0800f3;

  public static final int bkg_corner_12_green = 0x7f0800f4;

  public static final int bkg_corner_12_white = 0x7f0800f5;

  public static final int books_icon_selected = 0x7f0800fd;

  public static final int brvah_sample_footer_loading = 0x7f080101;

  public static final int brvah_sample_footer_loading_progress = 0x7f080102;

  /**
   * The checked, unchecked and transition entries for the checkbox are four separate IDs, 0x103 to
   * 0x106. Swapping any two fields changes which resource loads.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080103;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080104;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080105;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080106;

  public static final int btn_radio_off_mtrl = 0x7f080107;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080108;

  public static final int btn_radio_on_mtrl = 0x7f080109;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08010a;

  public static final int business_common_energy_tip_bg = 0x7f08010b;

  public static final int business_common_error_btn_refresh = 0x7f08010c;

  public static final int business_icon_empty_net = 0x7f08010d;

  public static final int button_close_background = 0x7f08010e;

  public static final int button_count_down_background = 0x7f08010f;

  public static final int button_count_down_interstitial_background = 0x7f080110;

  /**
   * category_icon_add holds 0x111 (273) and category_icon_other 0x15e (350), 77 entries apart, so
   * the category_ block is far from contiguous.
   */
  public static final int category_icon_add = 0x7f080111;

  public static final int category_icon_other = 0x7f08015e;

  public static final int category_icon_other_expense = 0x7f080167;

  public static final int category_icon_other_income = 0x7f080168;

  /**
   * Although the name carries _selector, the field is a single int like its neighbours. How many
   * states the drawable carries is defined by the resource itself and is invisible from here.
   */
  public static final int category_icon_other_selector = 0x7f080169;

  public static final int category_icon_other_small = 0x7f08016a;

  /**
   * Left and right arrows are two entries apart, 0x1a2 and 0x1a4. Mirroring logic must reference
   * each field rather than offset one from the other.
   */
  public static final int chart_icon_left_arrow = 0x7f0801a2;

  public static final int chart_icon_right_arrow = 0x7f0801a4;

  public static final int chart_title_label = 0x7f0801ab;

  public static final int click_arrow = 0x7f0801ac;

  public static final int common_bg_top = 0x7f0801ad;

  public static final int common_checkbox_selector = 0x7f0801ae;

  public static final int common_corn12_bl_br_ffffff = 0x7f0801af;

  public static final int common_corn12_ffffff = 0x7f0801b0;

  public static final int common_corn12_tl_tr_ffffff = 0x7f0801b1;

  public static final int common_corn20_ff3c3a3f = 0x7f0801b2;

  public static final int common_gradient_left_26ccff_right_0090ff = 0x7f0801b3;

  public static final int common_gradient_left_fb6d13_right_ff4219 = 0x7f0801b4;

  public static final int common_icon_add = 0x7f0801b5;

  public static final int common_icon_check = 0x7f0801b6;

  public static final int common_icon_dialog_close = 0x7f0801b7;

  public static final int common_icon_dialog_okay = 0x7f0801b8;

  public static final int common_icon_ecpm_ad_reward = 0x7f0801b9;

  public static final int common_icon_edit_delete = 0x7f0801ba;

  public static final int common_icon_function_enter = 0x7f0801bb;

  public static final int common_icon_normal = 0x7f0801bc;

  public static final int common_rect_ffffff = 0x7f0801bd;

  /**
   * common_scrollbar holds 0x7f0801be; the bare scrollbar entry further down holds 0x7f080404. The
   * shared tail does not make them the same resource.
   */
  public static final int common_scrollbar = 0x7f0801be;

  public static final int corners_12_solid_ffffff = 0x7f0801bf;

  public static final int corners_8_solid_ffffff = 0x7f0801c0;

  /**
   * Entry 0x1c1 (decimal 2131231169). A constant like this can be used as a case label in a switch
   * over IDs because it is a compile-time constant.
   */
  public static final int default_android_icon = 0x7f0801c1;

  public static final int design_fab_background = 0x7f0801c2;

  public static final int design_ic_visibility = 0x7f0801c3;

  public static final int design_ic_visibility_off = 0x7f0801c4;

  public static final int design_password_eye = 0x7f0801c5;

  public static final int design_snackbar_background = 0x7f0801c6;

  public static final int download_confirm_background_confirm = 0x7f0801c7;

  public static final int download_confirm_background_landscape = 0x7f0801c8;

  public static final int download_confirm_background_portrait = 0x7f0801c9;

  /**
   * The dubug_ spelling is part of the resource name and must be kept as is by any code that
   * resolves the drawable by name.
   */
  public static final int dubug_tool_page_title_arrow = 0x7f0801ca;

  /**
   * The gdt_ block runs from 0x1cb to 0x1e3: 459 to 483 is 25 values, and 25 gdt_ fields fill them
   * without a gap. That block is contiguous, unlike many neighbours, which is still no licence for
   * ID arithmetic.
   */
  public static final int gdt_ic_back = 0x7f0801cb;

  public static final int gdt_ic_browse = 0x7f0801cc;

  public static final int gdt_ic_download = 0x7f0801cd;

  public static final int gdt_ic_enter_fullscreen = 0x7f0801ce;

  public static final int gdt_ic_exit_fullscreen = 0x7f0801cf;

  public static final int gdt_ic_express_back_to_port = 0x7f0801d0;

  public static final int gdt_ic_express_close = 0x7f0801d1;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0801d2;

  public static final int gdt_ic_express_pause = 0x7f0801d3;

  public static final int gdt_ic_express_play = 0x7f0801d4;

  /**
   * Three similar volume-off entries coexist under gdt_: express_ at 0x1d5, native_ at 0x1d9 and
   * the plain one at 0x1e2. Each is its own resource; choosing the wrong field silently shows a
   * different image rather than failing.
   */
  public static final int gdt_ic_express_volume_off = 0x7f0801d5;

  public static final int gdt_ic_express_volume_on = 0x7f0801d6;

  public static final int gdt_ic_native_back = 0x7f0801d7;

  public static final int gdt_ic_native_download = 0x7f0801d8;

  public static final int gdt_ic_native_volume_off = 0x7f0801d9;

  public static final int gdt_ic_native_volume_on = 0x7f0801da;

  public static final int gdt_ic_pause = 0x7f0801db;

  public static final int gdt_ic_play = 0x7f0801dc;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0801dd;

  public static final int gdt_ic_replay = 0x7f0801de;

  public static final int gdt_ic_seekbar_background = 0x7f0801df;

  public static final int gdt_ic_seekbar_progress = 0x7f0801e0;

  public static final int gdt_ic_video_detail_close = 0x7f0801e1;

  public static final int gdt_ic_volume_off = 0x7f0801e2;

  public static final int gdt_ic_volume_on = 0x7f0801e3;

  /**
   * A one-word name with entry 0x1e4 (decimal 2131231204). Short names like this, push and rocket
   * sit in the same flat namespace as the prefixed ones, so a new resource may not reuse any of
   * them.
   */
  public static final int hand = 0x7f0801e4;

  public static final int hms_cancel = 0x7f0801e5;

  public static final int huiyi_bg_common_splash_ad_loading = 0x7f0801e6;

  public static final int huyi_bg_video_tip = 0x7f0801e7;

  public static final int huyi_ecpm_splash_loading_1 = 0x7f0801e8;

  public static final int huyi_ecpm_splash_loading_2 = 0x7f0801e9;

  public static final int huyi_icon_arrow_right = 0x7f0801ea;

  /**
   * Several back-arrow style names coexist: bk_icon_back (0xeb), ic_back (0x1eb), icon_back_left
   * (0x201) and icon_base_title_back (0x202). They are separate IDs with no implied relation.
   */
  public static final int ic_back = 0x7f0801eb;

  public static final int ic_clock_black_24dp = 0x7f0801ec;

  public static final int ic_default = 0x7f0801ee;

  public static final int ic_download_confirm_close = 0x7f0801f0;

  public static final int ic_edit = 0x7f0801f1;

  public static final int ic_keyboard_black_24dp = 0x7f0801f5;

  public static final int ic_launcher_background = 0x7f0801f6;

  /**
   * The ic_mtrl_ entries occupy 0x1f8 to 0x1fb, four consecutive values, right after
   * ic_launcher_background at 0x1f6.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801f8;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801f9;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801fa;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801fb;

  public static final int ic_stat_bd_notif_download = 0x7f0801fc;

  public static final int ic_wechat = 0x7f0801fd;

  public static final int ic_white_close = 0x7f0801fe;

  /**
   * icon_arrow_right (0x1ff) differs from huyi_icon_arrow_right (0x1ea) and ksad_ic_arrow_right
   * (0x235); names that share a tail still resolve to different resources.
   */
  public static final int icon_arrow_right = 0x7f0801ff;

  public static final int icon_back_left = 0x7f080201;

  public static final int icon_base_title_back = 0x7f080202;

  public static final int icon_black_arrow_down = 0x7f080203;

  public static final int icon_close = 0x7f080204;

  public static final int icon_common_back_black = 0x7f080205;

  public static final int icon_common_back_white = 0x7f080206;

  public static final int icon_gray_calender = 0x7f080207;

  public static final int icon_select = 0x7f08020d;

  /**
   * The switch close and open entries are adjacent, 0x20e and 0x20f. A toggle should choose
   * between the two fields by state, e.g. open ? icon_switch_open : icon_switch_close, rather than
   * by adding the state to a base ID.
   */
  public static final int icon_switch_close = 0x7f08020e;

  public static final int icon_switch_open = 0x7f08020f;

  public static final int icon_tab_center_img = 0x7f080210;

  public static final int interstitial_close = 0x7f080211;

  public static final int jad_btn_skip_background_beizi = 0x7f080212;

  public static final int key_del = 0x7f080214;

  /**
   * The ks_ prefix differs from ksad_ by more than spelling; ks_ad_logo_normal_mark (0x218) is
   * outside the ksad_ block that starts at 0x21b.
   */
  public static final int ks_ad_logo_normal_mark = 0x7f080218;

  public static final int ks_logo_background_beizi = 0x7f080219;

  public static final int ks_logo_beizi = 0x7f08021a;

  /**
   * The ksad_ block spans 0x7f08021b to 0x7f0802df: 539 to 735 inclusive is 197 values, and 197
   * ksad_ fields fill them in order. Mid-point check: ksad_reward_gift is 0x287, which is 539 +
   * 108 = 647.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f08021b;

  public static final int ksad_ad_dislike_gray = 0x7f08021c;

  public static final int ksad_ad_dislike_white = 0x7f08021d;

  public static final int ksad_ad_hand = 0x7f08021e;

  public static final int ksad_api_default_app_icon = 0x7f08021f;

  public static final int ksad_arrow_left = 0x7f080220;

  public static final int ksad_author_icon_bg = 0x7f080221;

  public static final int ksad_click_wave_bg = 0x7f080222;

  public static final int ksad_compliance_view_bg = 0x7f080223;

  public static final int ksad_compliance_white_bg = 0x7f080224;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080225;

  public static final int ksad_coupon_dialog_bg = 0x7f080226;

  public static final int ksad_default_app_icon = 0x7f080227;

  public static final int ksad_download_progress_mask_bg = 0x7f080228;

  public static final int ksad_draw_bottom_bg = 0x7f080229;

  public static final int ksad_draw_card_close = 0x7f08022a;

  public static final int ksad_draw_card_white_bg = 0x7f08022b;

  public static final int ksad_draw_concert_light_bg = 0x7f08022c;

  /**
   * Names keep their own spellings: ksad_draw_concert_light_bg sits next to
   * ksad_draw_convert_light_press and _unpress. A by-name lookup must use each exactly as written.
   */
  public static final int ksad_draw_convert_light_press = 0x7f08022d;

  public static final int ksad_draw_convert_light_unpress = 0x7f08022e;

  public static final int ksad_draw_convert_normal_bg = 0x7f08022f;

  public static final int ksad_draw_download_progress = 0x7f080230;

  public static final int ksad_feed_app_download_before_bg = 0x7f080231;

  public static final int ksad_feed_download_progress = 0x7f080232;

  public static final int ksad_feed_immerse_image_bg = 0x7f080233;

  public static final int ksad_feed_shake_bg = 0x7f080234;

  public static final int ksad_ic_arrow_right = 0x7f080235;

  public static final int ksad_ic_arrow_right_main_color = 0x7f080236;

  public static final int ksad_ic_clock = 0x7f080237;

  public static final int ksad_ic_clock_grey = 0x7f080238;

  public static final int ksad_ic_default_user_avatar = 0x7f080239;

  public static final int ksad_ic_fire = 0x7f08023a;

  public static final int ksad_ic_reflux_recommend = 0x7f08023b;

  public static final int ksad_ic_rotate_line = 0x7f08023c;

  public static final int ksad_ic_rotate_phone = 0x7f08023d;

  public static final int ksad_ic_shake_hand = 0x7f08023e;

  public static final int ksad_ic_shake_phone = 0x7f08023f;

  public static final int ksad_icon_auto_close = 0x7f080240;

  public static final int ksad_install_dialog_bg = 0x7f080241;

  public static final int ksad_install_tips_bg = 0x7f080242;

  public static final int ksad_install_tips_bottom_bg = 0x7f080243;

  public static final int ksad_install_tips_btn_install_bg = 0x7f080244;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080245;

  public static final int ksad_install_tips_ic_close = 0x7f080246;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080247;

  public static final int ksad_interstitial_btn_bg = 0x7f080248;

  public static final int ksad_interstitial_btn_voice = 0x7f080249;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f08024a;

  public static final int ksad_interstitial_close = 0x7f08024b;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f08024c;

  public static final int ksad_interstitial_left_arrow = 0x7f08024d;

  public static final int ksad_interstitial_left_slide_bg = 0x7f08024e;

  public static final int ksad_interstitial_mute = 0x7f08024f;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f080250;

  public static final int ksad_interstitial_right_arrow = 0x7f080251;

  public static final int ksad_interstitial_right_slide_bg = 0x7f080252;

  public static final int ksad_interstitial_toast_bg = 0x7f080253;

  public static final int ksad_interstitial_toast_logo = 0x7f080254;

  public static final int ksad_interstitial_unmute = 0x7f080255;

  public static final int ksad_interstitial_video_play = 0x7f080256;

  public static final int ksad_jinniu_light_sweep = 0x7f080257;

  /**
   * The doubled ksad_ksad_ prefix is the actual name. Dropping one ksad_ yields a name that no
   * field here has, so getIdentifier returns 0.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080258;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080259;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08025a;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f08025b;

  public static final int ksad_live_top_back = 0x7f08025c;

  public static final int ksad_logo_bg_big_radius = 0x7f08025d;

  public static final int ksad_logo_gray = 0x7f08025e;

  public static final int ksad_logo_white = 0x7f08025f;

  public static final int ksad_main_color_card_bg = 0x7f080260;

  public static final int ksad_message_toast_2_bg = 0x7f080261;

  public static final int ksad_message_toast_bg = 0x7f080262;

  public static final int ksad_native_video_duration_bg = 0x7f080263;

  public static final int ksad_navi_back_selector = 0x7f080264;

  public static final int ksad_navi_close_selector = 0x7f080265;

  public static final int ksad_navigation_back = 0x7f080266;

  public static final int ksad_navigation_back_pressed = 0x7f080267;

  public static final int ksad_navigation_close = 0x7f080268;

  public static final int ksad_navigation_close_pressed = 0x7f080269;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f08026a;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08026b;

  public static final int ksad_notification_default_icon = 0x7f08026c;

  public static final int ksad_notification_install_bg = 0x7f08026d;

  public static final int ksad_notification_progress = 0x7f08026e;

  public static final int ksad_notification_small_icon = 0x7f08026f;

  public static final int ksad_page_close = 0x7f080270;

  public static final int ksad_photo_video_play_icon_2 = 0x7f080271;

  public static final int ksad_play_again_dialog_img = 0x7f080272;

  public static final int ksad_play_again_dialog_img_bg = 0x7f080273;

  public static final int ksad_playable_pre_tips_bg = 0x7f080274;

  public static final int ksad_reflux_card_cover = 0x7f080275;

  public static final int ksad_reflux_card_divider = 0x7f080276;

  public static final int ksad_reflux_left_app_download_before_bg = 0x7f080277;

  public static final int ksad_reflux_left_download_progress = 0x7f080278;

  public static final int ksad_reflux_title_bg = 0x7f080279;

  public static final int ksad_reflux_top_app_download_before_bg = 0x7f08027a;

  public static final int ksad_reflux_top_download_progress = 0x7f08027b;

  public static final int ksad_reward_apk_stars_divider = 0x7f08027c;

  public static final int ksad_reward_apk_tags_divider = 0x7f08027d;

  public static final int ksad_reward_call_bg = 0x7f08027e;

  public static final int ksad_reward_card_bg = 0x7f08027f;

  public static final int ksad_reward_card_close = 0x7f080280;

  public static final int ksad_reward_card_tag_bg = 0x7f080281;

  public static final int ksad_reward_card_tag_white_bg = 0x7f080282;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080283;

  public static final int ksad_reward_deep_task_view_bg = 0x7f080284;

  public static final int ksad_reward_follow_add = 0x7f080285;

  public static final int ksad_reward_follow_arrow_down = 0x7f080286;

  public static final int ksad_reward_gift = 0x7f080287;

  public static final int ksad_reward_install_btn_bg = 0x7f080288;

  public static final int ksad_reward_jinniu_close = 0x7f080289;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f08028a;

  public static final int ksad_reward_live_app_download_bg = 0x7f08028b;

  public static final int ksad_reward_live_download_progress = 0x7f08028c;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f08028d;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f08028e;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f08028f;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080290;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080291;

  /**
   * The origrin and forground spellings in nearby names are the resource names as they stand, and
   * any by-name reference must copy them.
   */
  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080292;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080293;

  public static final int ksad_reward_preload = 0x7f080294;

  public static final int ksad_reward_red_right_arrow = 0x7f080295;

  public static final int ksad_reward_reflux_recommand = 0x7f080296;

  public static final int ksad_reward_reflux_title_close = 0x7f080297;

  public static final int ksad_reward_step_big_icon_forground = 0x7f080298;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080299;

  public static final int ksad_reward_step_icon_checked = 0x7f08029a;

  public static final int ksad_reward_task_dialog_bg = 0x7f08029b;

  public static final int ksad_sdk_logo = 0x7f08029c;

  public static final int ksad_seekbar_btn_slider = 0x7f08029d;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f08029e;

  public static final int ksad_shake_center_bg = 0x7f08029f;

  public static final int ksad_shake_layout_bg = 0x7f0802a0;

  public static final int ksad_shake_tips_bg = 0x7f0802a1;

  public static final int ksad_shake_tips_icon_bg = 0x7f0802a2;

  public static final int ksad_skip_view_bg = 0x7f0802a3;

  public static final int ksad_splash_actionbar_bg = 0x7f0802a4;

  public static final int ksad_splash_bg_slide = 0x7f0802a5;

  public static final int ksad_splash_endcard_btn_bg = 0x7f0802a6;

  public static final int ksad_splash_endcard_close = 0x7f0802a7;

  public static final int ksad_splash_endcard_close_bg = 0x7f0802a8;

  public static final int ksad_splash_endcard_giftbox = 0x7f0802a9;

  public static final int ksad_splash_endcard_title = 0x7f0802aa;

  public static final int ksad_splash_float_white_bg = 0x7f0802ab;

  public static final int ksad_splash_hand = 0x7f0802ac;

  public static final int ksad_splash_hand_lb = 0x7f0802ad;

  public static final int ksad_splash_hand_lt = 0x7f0802ae;

  public static final int ksad_splash_hand_rb = 0x7f0802af;

  public static final int ksad_splash_hand_rt = 0x7f0802b0;

  public static final int ksad_splash_logo = 0x7f0802b1;

  public static final int ksad_splash_logo_bg = 0x7f0802b2;

  public static final int ksad_splash_mute = 0x7f0802b3;

  public static final int ksad_splash_mute_pressed = 0x7f0802b4;

  public static final int ksad_splash_side_bg = 0x7f0802b5;

  public static final int ksad_splash_sound_selector = 0x7f0802b6;

  public static final int ksad_splash_unmute = 0x7f0802b7;

  public static final int ksad_splash_unmute_pressed = 0x7f0802b8;

  public static final int ksad_splash_vplus_close = 0x7f0802b9;

  public static final int ksad_split_mini_video_close_btn = 0x7f0802ba;

  public static final int ksad_star_checked = 0x7f0802bb;

  public static final int ksad_star_half = 0x7f0802bc;

  public static final int ksad_star_unchecked = 0x7f0802bd;

  public static final int ksad_tips_card_bg = 0x7f0802be;

  public static final int ksad_toast_corner_bg = 0x7f0802bf;

  public static final int ksad_toast_text = 0x7f0802c0;

  public static final int ksad_video_actionbar_app_progress = 0x7f0802c1;

  public static final int ksad_video_actionbar_cover_bg = 0x7f0802c2;

  public static final int ksad_video_actionbar_cover_normal = 0x7f0802c3;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f0802c4;

  public static final int ksad_video_actionbar_h5_bg = 0x7f0802c5;

  public static final int ksad_video_app_12_bg = 0x7f0802c6;

  public static final int ksad_video_app_16_bg = 0x7f0802c7;

  public static final int ksad_video_app_20_bg = 0x7f0802c8;

  public static final int ksad_video_btn_bg = 0x7f0802c9;

  public static final int ksad_video_closedialog_bg = 0x7f0802ca;

  public static final int ksad_video_install_bg = 0x7f0802cb;

  /**
   * The _165 and _176 tails are name text only; the IDs are adjacent, 0x2cc (716) and 0x2cd (717).
   */
  public static final int ksad_video_play_165 = 0x7f0802cc;

  public static final int ksad_video_play_176 = 0x7f0802cd;

  public static final int ksad_video_player_back_btn = 0x7f0802ce;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0802cf;

  public static final int ksad_video_player_fullscreen_btn = 0x7f0802d0;

  public static final int ksad_video_player_pause_btn = 0x7f0802d1;

  public static final int ksad_video_player_pause_center = 0x7f0802d2;

  public static final int ksad_video_player_play_btn = 0x7f0802d3;

  public static final int ksad_video_progress = 0x7f0802d4;

  public static final int ksad_video_progress_normal = 0x7f0802d5;

  public static final int ksad_video_reward_deep_task_icon = 0x7f0802d6;

  public static final int ksad_video_reward_icon = 0x7f0802d7;

  public static final int ksad_video_skip_icon = 0x7f0802d8;

  public static final int ksad_video_sound_close = 0x7f0802d9;

  public static final int ksad_video_sound_open = 0x7f0802da;

  public static final int ksad_video_sound_selector = 0x7f0802db;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0802dc;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0802dd;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0802de;

  public static final int ksad_web_tip_bar_close_button = 0x7f0802df;

  /**
   * After the ksad_ block ends at 0x2df (735), this entry is 0x2ea (746), 11 further on.
   */
  public static final int layer_list_progress_bar_drawable = 0x7f0802ea;

  public static final int layer_list_progress_bar_drawable_use_up = 0x7f0802eb;

  public static final int logo_text_background = 0x7f0802ed;

  public static final int ls_sdk_notiy = 0x7f0802ee;

  public static final int main_bg_dash_line = 0x7f0802ef;

  public static final int main_bg_exit_dialog = 0x7f0802f0;

  public static final int main_icon_bar_code = 0x7f0802f3;

  /**
   * main_icon_bar_code holds 0x2f3 and this entry 0x2f5, skipping 0x2f4. Validating an ID by
   * checking that it falls between the smallest and largest field would accept numbers no field
   * names.
   */
  public static final int material_cursor_drawable = 0x7f0802f5;

  public static final int material_ic_calendar_black_24dp = 0x7f0802f6;

  public static final int material_ic_clear_black_24dp = 0x7f0802f7;

  public static final int material_ic_edit_black_24dp = 0x7f0802f8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802f9;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802fa;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802fb;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802fc;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802fd;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802fe;

  /**
   * The meishu_ block fills 0x2ff to 0x313, 21 values for 21 fields, and the mimo_ block directly
   * follows it at 0x314.
   */
  public static final int meishu_ad = 0x7f0802ff;

  public static final int meishu_ad_background_left_top_round = 0x7f080300;

  public static final int meishu_ad_background_right_top_round = 0x7f080301;

  public static final int meishu_detail_background = 0x7f080302;

  public static final int meishu_download_round = 0x7f080303;

  public static final int meishu_ic_express_close = 0x7f080304;

  public static final int meishu_ic_express_close_big = 0x7f080305;

  public static final int meishu_pause = 0x7f080306;

  public static final int meishu_pause_btn_style = 0x7f080307;

  public static final int meishu_pause_pressed = 0x7f080308;

  public static final int meishu_play = 0x7f080309;

  public static final int meishu_play_btn_style = 0x7f08030a;

  public static final int meishu_play_pressed = 0x7f08030b;

  public static final int meishu_player_center_play = 0x7f08030c;

  public static final int meishu_reward_close = 0x7f08030d;

  public static final int meishu_reward_video_bar_shape = 0x7f08030e;

  public static final int meishu_reward_video_creative_button_shape = 0x7f08030f;

  public static final int meishu_shape_download_alertdialog = 0x7f080310;

  public static final int meishu_video_player_chevron_left_white_36dp_new = 0x7f080311;

  public static final int meishu_video_player_icon_audio_vol_mute_new = 0x7f080312;

  public static final int meishu_video_player_icon_audio_vol_new = 0x7f080313;

  /**
   * The mimo_ block runs from 0x314 to 0x324, 17 values (788 to 804) for 17 fields, again
   * contiguous.
   */
  public static final int mimo_banner_border = 0x7f080314;

  public static final int mimo_banner_circle_close = 0x7f080315;

  public static final int mimo_banner_next = 0x7f080316;

  public static final int mimo_close_v2_bg = 0x7f080317;

  public static final int mimo_dsp_background = 0x7f080318;

  public static final int mimo_internal_webview_back = 0x7f080319;

  public static final int mimo_internal_webview_close = 0x7f08031a;

  public static final int mimo_reward_banner_btn_bg = 0x7f08031b;

  public static final int mimo_reward_end_bg = 0x7f08031c;

  public static final int mimo_reward_round_btn_small = 0x7f08031d;

  public static final int mimo_reward_video_close = 0x7f08031e;

  public static final int mimo_reward_video_close_black = 0x7f08031f;

  public static final int mimo_reward_video_silent = 0x7f080320;

  public static final int mimo_reward_video_sound = 0x7f080321;

  public static final int mimo_right_arrow = 0x7f080322;

  public static final int mimo_skip_background = 0x7f080323;

  public static final int mimo_start_download_btn_bg = 0x7f080324;

  /**
   * The mine_ entries are widely spaced: 0x324 to 0x331 is a gap of 13, and mine_corn12_d8d8d8
   * (0x332) to mine_invite_share_album (0x379) a gap of 71, so 818 to 889 in decimal.
   */
  public static final int mine_corn12_5ad6be = 0x7f080331;

  public static final int mine_corn12_d8d8d8 = 0x7f080332;

  public static final int mine_invite_share_album = 0x7f080379;

  public static final int mine_invite_share_circle = 0x7f08037a;

  public static final int mine_invite_share_wx = 0x7f08037b;

  public static final int mine_qr_code = 0x7f08037e;

  public static final int mine_sync_switch_thumb = 0x7f08037f;

  public static final int mine_sync_switch_track = 0x7f080380;

  public static final int mine_sync_thumb = 0x7f080381;

  public static final int modular_bg_list_banner_one = 0x7f080382;

  public static final int modular_ic_back_right = 0x7f080383;

  public static final int modular_solid_2243e6_to_5976ff_corner_16 = 0x7f080384;

  public static final int modular_solid_26ccff_to_0090ff_corner_24 = 0x7f080385;

  public static final int modular_solid_5aaeff_to_0886ff_corner_24 = 0x7f080386;

  public static final int modular_solid_ebf4ff_corner_16 = 0x7f080387;

  public static final int modular_solid_ff8326_to_ff601d_corner_8 = 0x7f080388;

  public static final int modular_solid_ffffff_corner_12 = 0x7f080389;

  /**
   * The numeric run corner_12_36_12_12 is part of the name; it is distinct from
   * modular_solid_ffffff_corner_12 at 0x389, with this entry at 0x38a.
   */
  public static final int modular_solid_ffffff_corner_12_36_12_12 = 0x7f08038a;

  public static final int modular_solid_ffffff_corner_8 = 0x7f08038b;

  public static final int modular_stroke_07b8a0_corner_16 = 0x7f08038c;

  public static final int modular_stroke_2244e6_corner_16 = 0x7f08038d;

  public static final int modular_stroke_2244e6_corner_4 = 0x7f08038e;

  public static final int module_ic_wifi = 0x7f08038f;

  public static final int module_wifi_connect = 0x7f080390;

  public static final int module_wifi_empty = 0x7f080391;

  public static final int module_wifi_location = 0x7f080392;

  public static final int module_wifi_switch_one = 0x7f080393;

  /**
   * The molular_ spelling sits beside the modular_ and module_ names; all three prefixes are
   * separate and must be used as written.
   */
  public static final int molular_ic_empty_view = 0x7f080394;

  public static final int ms_close = 0x7f080395;

  public static final int mtrl_dialog_background = 0x7f080396;

  public static final int mtrl_dropdown_arrow = 0x7f080397;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080398;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080399;

  public static final int mtrl_ic_cancel = 0x7f08039a;

  public static final int mtrl_ic_error = 0x7f08039b;

  /**
   * mtrl_ic_error holds 0x39b and mtrl_popupmenu_background 0x39d, skipping 0x39c.
   */
  public static final int mtrl_popupmenu_background = 0x7f08039d;

  public static final int mtrl_popupmenu_background_dark = 0x7f08039e;

  public static final int mtrl_tabs_default_indicator = 0x7f08039f;

  public static final int native_video_bt = 0x7f0803a0;

  public static final int navigation_empty_icon = 0x7f0803a1;

  public static final int no_error_btn_bg = 0x7f0803a3;

  public static final int notification_action_background = 0x7f0803a4;

  public static final int notification_bg = 0x7f0803a5;

  public static final int notification_bg_low = 0x7f0803a6;

  public static final int notification_bg_low_normal = 0x7f0803a7;

  public static final int notification_bg_low_pressed = 0x7f0803a8;

  public static final int notification_bg_normal = 0x7f0803a9;

  public static final int notification_bg_normal_pressed = 0x7f0803aa;

  public static final int notification_icon_background = 0x7f0803ab;

  public static final int notification_template_icon_bg = 0x7f0803ac;

  public static final int notification_template_icon_low_bg = 0x7f0803ad;

  public static final int notification_tile_bg = 0x7f0803ae;

  public static final int notify_panel_notification_icon_bg = 0x7f0803af;

  /**
   * opos_mob_ and opos_mobad_ are separate prefixes. opos_mob_drawable_close is 0x3b0 (944) while
   * opos_mobad_drawable_close is 0x3cf (975), and sound off exists three times: 0x3b6, 0x3c7 in
   * its block_ form, and 0x3db. Code choosing between them has to name the exact field.
   */
  public static final int opos_mob_drawable_close = 0x7f0803b0;

  public static final int opos_mob_drawable_download_barcolor = 0x7f0803b1;

  public static final int opos_mob_drawable_download_btn = 0x7f0803b2;

  public static final int opos_mob_drawable_download_icon = 0x7f0803b3;

  public static final int opos_mob_drawable_loading = 0x7f0803b4;

  public static final int opos_mob_drawable_loading_img = 0x7f0803b5;

  public static final int opos_mob_drawable_sound_off = 0x7f0803b6;

  public static final int opos_mob_drawable_sound_on = 0x7f0803b7;

  public static final int opos_mob_drawable_video_btn_background = 0x7f0803b8;

  public static final int opos_mobad_bg_circle_light = 0x7f0803b9;

  /**
   * The cricle and circlr spellings in this block are the names as they stand.
   */
  public static final int opos_mobad_bg_cricle_black = 0x7f0803ba;

  public static final int opos_mobad_bg_split_shadow = 0x7f0803bb;

  public static final int opos_mobad_bn_black_vector = 0x7f0803bc;

  public static final int opos_mobad_bn_white_vector = 0x7f0803bd;

  public static final int opos_mobad_btn_fading = 0x7f0803be;

  public static final int opos_mobad_btn_splash = 0x7f0803bf;

  public static final int opos_mobad_close_bn = 0x7f0803c0;

  public static final int opos_mobad_continue_bn = 0x7f0803c1;

  public static final int opos_mobad_dialog_close = 0x7f0803c2;

  public static final int opos_mobad_download_vector = 0x7f0803c3;

  public static final int opos_mobad_drawable_block_close = 0x7f0803c4;

  public static final int opos_mobad_drawable_block_icon_stroke = 0x7f0803c5;

  public static final int opos_mobad_drawable_block_small_close = 0x7f0803c6;

  public static final int opos_mobad_drawable_block_sound_off = 0x7f0803c7;

  public static final int opos_mobad_drawable_block_sound_on = 0x7f0803c8;

  public static final int opos_mobad_drawable_choose = 0x7f0803c9;

  public static final int opos_mobad_drawable_circlr_block_ad_txt = 0x7f0803ca;

  public static final int opos_mobad_drawable_circlr_block_btn = 0x7f0803cb;

  public static final int opos_mobad_drawable_circlr_block_click_btn = 0x7f0803cc;

  public static final int opos_mobad_drawable_circlr_block_click_white_btn = 0x7f0803cd;

  public static final int opos_mobad_drawable_circlr_btn = 0x7f0803ce;

  public static final int opos_mobad_drawable_close = 0x7f0803cf;

  public static final int opos_mobad_drawable_no_choose = 0x7f0803d0;

  public static final int opos_mobad_drawable_rectangle_btn_background = 0x7f0803d1;

  public static final int opos_mobad_drawable_reward_block_click_btn = 0x7f0803d2;

  public static final int opos_mobad_drawable_reward_bottom_bg = 0x7f0803d3;

  public static final int opos_mobad_drawable_reward_dialog_bg = 0x7f0803d4;

  public static final int opos_mobad_drawable_reward_endclick_btn = 0x7f0803d5;

  public static final int opos_mobad_drawable_reward_label_bg = 0x7f0803d6;

  public static final int opos_mobad_drawable_reward_no_radius_bottom_bg = 0x7f0803d7;

  public static final int opos_mobad_drawable_reward_title_bg = 0x7f0803d8;

  public static final int opos_mobad_drawable_shape_gradient = 0x7f0803d9;

  public static final int opos_mobad_drawable_shape_gradient_top = 0x7f0803da;

  public static final int opos_mobad_drawable_sound_off = 0x7f0803db;

  public static final int opos_mobad_drawable_sound_on = 0x7f0803dc;

  public static final int opos_mobad_drawable_splash_click = 0x7f0803dd;

  public static final int opos_mobad_drawable_txt_tips_bg = 0x7f0803de;

  public static final int opos_mobad_drawable_view_pager_selector = 0x7f0803df;

  public static final int opos_mobad_feedback_down_arrow = 0x7f0803e0;

  public static final int opos_mobad_feedback_down_vector = 0x7f0803e1;

  public static final int opos_mobad_icon_hand = 0x7f0803e2;

  public static final int opos_mobad_splash_right_side_arrow = 0x7f0803e3;

  /**
   * The permissionx_ entries are consecutive, 0x3e4 through 0x3e9, six fields.
   */
  public static final int permissionx_default_dialog_bg = 0x7f0803e4;

  public static final int permissionx_ic_alert = 0x7f0803e5;

  public static final int permissionx_ic_install = 0x7f0803e6;

  public static final int permissionx_ic_location = 0x7f0803e7;

  public static final int permissionx_ic_setting = 0x7f0803e8;

  public static final int permissionx_ic_storage = 0x7f0803e9;

  /**
   * The picker_ block fills 0x3ea to 0x3f8, 15 values (1002 to 1016) for 15 fields.
   */
  public static final int picker_back_icon = 0x7f0803ea;

  public static final int picker_background_tab = 0x7f0803eb;

  public static final int picker_bg = 0x7f0803ec;

  public static final int picker_bg_blue = 0x7f0803ed;

  public static final int picker_bg_white = 0x7f0803ee;

  public static final int picker_border = 0x7f0803ef;

  public static final int picker_chart_background = 0x7f0803f0;

  public static final int picker_chart_background2 = 0x7f0803f1;

  public static final int picker_close = 0x7f0803f2;

  public static final int picker_detail = 0x7f0803f3;

  public static final int picker_heat = 0x7f0803f4;

  public static final int picker_login = 0x7f0803f5;

  public static final int picker_login_bg = 0x7f0803f6;

  public static final int picker_logout_bg = 0x7f0803f7;

  public static final int picker_tip = 0x7f0803f8;

  public static final int progress = 0x7f0803f9;

  public static final int push = 0x7f0803fa;

  public static final int push_content_bg = 0x7f0803fb;

  /**
   * push (0x3fa) and push_small (0x3fc) are two entries apart, and push_content_bg takes 0x3fb
   * between them.
   */
  public static final int push_small = 0x7f0803fc;

  public static final int red_point = 0x7f0803fe;

  public static final int rocket = 0x7f0803ff;

  public static final int rocket_bg = 0x7f080400;

  public static final int sceneadsdk_kuaishow_ks_ad_tag = 0x7f080401;

  public static final int sceneadsdk_module_csj_ad_tag = 0x7f080402;

  public static final int sceneadsdk_vivo_vivo_ad_tag = 0x7f080403;

  /**
   * Entry 0x404 (decimal 2131231748), distinct from common_scrollbar.
   */
  public static final int scrollbar = 0x7f080404;

  public static final int selector_pickerview_btn = 0x7f080405;

  public static final int shake_one = 0x7f080406;

  public static final int shake_two = 0x7f080407;

  public static final int shape_color_progressbar_progress = 0x7f080408;

  public static final int shape_ffffff_corner_12 = 0x7f080409;

  public static final int shape_skip_btn = 0x7f08040a;

  public static final int slide_down_close_ad = 0x7f08040b;

  public static final int slide_down_one = 0x7f08040c;

  public static final int slide_down_three = 0x7f08040d;

  public static final int slide_down_two = 0x7f08040e;

  public static final int splash_btn = 0x7f08040f;

  /**
   * ssdk__ with a double underscore and ssdk_ with a single one are both present.
   * ssdk__double_tag_bg_2 (0x410) and ssdk_double_tag_bg (0x42a) are different resources, as are
   * ssdk__general_winning_double_btn (0x415) and ssdk_general_winning_double_btn_2 (0x430).
   */
  public static final int ssdk__double_tag_bg_2 = 0x7f080410;

  public static final int ssdk__general_winning_ad_border = 0x7f080411;

  public static final int ssdk__general_winning_anim_bg = 0x7f080412;

  public static final int ssdk__general_winning_count_down_close = 0x7f080413;

  public static final int ssdk__general_winning_dialog = 0x7f080414;

  public static final int ssdk__general_winning_double_btn = 0x7f080415;

  public static final int ssdk_ad_text_tag_bg = 0x7f080416;

  public static final int ssdk_bg_shake_anim = 0x7f080417;

  /**
   * Together the ssdk__ and ssdk_ names fill 0x410 to 0x46b, 92 values (1040 to 1131) for 92
   * fields. ssdk_bkg_adstyle_28 at 0x419 is separate from bkg_adstyle_28 at 0x2f1.
   */
  public static final int ssdk_bkg_adstyle_14 = 0x7f080418;

  public static final int ssdk_bkg_adstyle_28 = 0x7f080419;

  public static final int ssdk_bkg_corner_12_white = 0x7f08041a;

  public static final int ssdk_bkg_suanming_btn = 0x7f08041b;

  public static final int ssdk_bkg_weather_picture_big_ad_btn = 0x7f08041c;

  public static final int ssdk_checkbox_bg = 0x7f08041d;

  public static final int ssdk_common_confirm_dialog_bg = 0x7f08041e;

  public static final int ssdk_common_dialog2_reward_info_bg = 0x7f08041f;

  public static final int ssdk_common_webview_progress_bg = 0x7f080420;

  public static final int ssdk_day_reward_continue_btn_1_bg = 0x7f080421;

  public static final int ssdk_day_reward_dialog_contuine_btn_2_bg = 0x7f080422;

  public static final int ssdk_day_reward_dialog_finish_btn_bg = 0x7f080423;

  public static final int ssdk_day_reward_dialog_give_up_bg = 0x7f080424;

  public static final int ssdk_day_reward_progressbar_bg = 0x7f080425;

  public static final int ssdk_default_indicator = 0x7f080426;

  public static final int ssdk_default_native_ad_btn_bg_2 = 0x7f080427;

  public static final int ssdk_default_native_ad_btn_bg_3 = 0x7f080428;

  public static final int ssdk_default_selected_indicator = 0x7f080429;

  public static final int ssdk_double_tag_bg = 0x7f08042a;

  public static final int ssdk_download_ad_btn_bg = 0x7f08042b;

  public static final int ssdk_download_ad_count_down_close = 0x7f08042c;

  public static final int ssdk_download_notification_progressbar_bg = 0x7f08042d;

  public static final int ssdk_full_reward_download_text_bg = 0x7f08042e;

  public static final int ssdk_full_reward_download_xuanfu_redpoint_bg = 0x7f08042f;

  public static final int ssdk_general_winning_double_btn_2 = 0x7f080430;

  public static final int ssdk_general_winning_more_btn = 0x7f080431;

  public static final int ssdk_general_winning_view_btn_2 = 0x7f080432;

  public static final int ssdk_interaction_style_11_bg = 0x7f080433;

  public static final int ssdk_interaction_style_11_btn_bg = 0x7f080434;

  public static final int ssdk_interaction_style_11_countdown_bg = 0x7f080435;

  public static final int ssdk_interaction_style_13_cancel_btn_bg = 0x7f080436;

  public static final int ssdk_interaction_style_13_confirm_btn_bg = 0x7f080437;

  /**
   * The interction and naive spellings in this block are the names as they stand.
   */
  public static final int ssdk_interction_countdown_time_bg_2 = 0x7f080438;

  public static final int ssdk_interction_style_2_btn_bg = 0x7f080439;

  public static final int ssdk_interction_style_3_btn_bg = 0x7f08043a;

  public static final int ssdk_interction_style_4_btn_bg = 0x7f08043b;

  public static final int ssdk_interction_style_5_countdown_bg = 0x7f08043c;

  public static final int ssdk_interction_style_7_ad_info_bg = 0x7f08043d;

  public static final int ssdk_loading_anim = 0x7f08043e;

  public static final int ssdk_logout_btn = 0x7f08043f;

  public static final int ssdk_logout_btn_cancel = 0x7f080440;

  public static final int ssdk_logout_btn_red_stroke = 0x7f080441;

  public static final int ssdk_mask_adstyle_15 = 0x7f080442;

  public static final int ssdk_naive_interction_ad_click_btn_bg = 0x7f080443;

  public static final int ssdk_naive_interction_ad_container_bg = 0x7f080444;

  public static final int ssdk_naive_interction_ad_countdown_time_bg = 0x7f080445;

  public static final int ssdk_native_ad_style_6_btn_bg = 0x7f080446;

  public static final int ssdk_native_ad_style_locker2_btn_bg = 0x7f080447;

  public static final int ssdk_native_ad_styles_10_btn_bg = 0x7f080448;

  public static final int ssdk_native_ad_styles_11_btn_bg = 0x7f080449;

  public static final int ssdk_native_ad_styles_28_btn_bg = 0x7f08044a;

  public static final int ssdk_native_ad_styles_5_btn_bg = 0x7f08044b;

  public static final int ssdk_native_ad_styles_7_btn_bg = 0x7f08044c;

  public static final int ssdk_native_ad_styles_8_btn_bg = 0x7f08044d;

  public static final int ssdk_native_style_no_banner_btn_bg = 0x7f08044e;

  public static final int ssdk_native_style_no_banner_container_bg = 0x7f08044f;

  public static final int ssdk_news_fragment_bg = 0x7f080450;

  public static final int ssdk_notification_btn_shape = 0x7f080451;

  public static final int ssdk_oppo_ad_tag = 0x7f080452;

  public static final int ssdk_progress_loading_bg = 0x7f080453;

  public static final int ssdk_reward_download_giveup_container_bg = 0x7f080454;

  public static final int ssdk_reward_download_giveup_container_cancel_btn = 0x7f080455;

  public static final int ssdk_reward_download_giveup_container_ok_btn = 0x7f080456;

  public static final int ssdk_reward_download_task_item_downloading_btn_bg = 0x7f080457;

  public static final int ssdk_reward_download_task_item_get_reward_btn_btn_bg = 0x7f080458;

  public static final int ssdk_reward_download_task_item_install_btn_bg = 0x7f080459;

  public static final int ssdk_reward_download_task_list_bg = 0x7f08045a;

  public static final int ssdk_splash_ad_countdown_time_bg = 0x7f08045b;

  public static final int ssdk_video_ad_floating_bg = 0x7f08045c;

  public static final int ssdk_web_activity_common_web_task_view_bg = 0x7f08045d;

  public static final int ssdk_webview_button_more_list_redpoint = 0x7f08045e;

  public static final int ssdk_white_bg = 0x7f08045f;

  public static final int ssdk_winning_dialog_bottom_bg = 0x7f080460;

  public static final int ssdk_winning_dialog_double_reward_btn_bg = 0x7f080461;

  public static final int ssdk_winning_dialog_space_line_bg = 0x7f080462;

  public static final int ssdk_winning_dialog_top_bg = 0x7f080463;

  public static final int ssdk_winning_reward_tip_bg = 0x7f080464;

  public static final int ssdk_withdraw_dialog_disable = 0x7f080465;

  public static final int ssdk_withdraw_total_reward_bg = 0x7f080466;

  public static final int ssdk_zhike_download_confirm_dialog_bg = 0x7f080467;

  public static final int ssdk_zhike_download_confirm_dialog_cancal_btn_bg = 0x7f080468;

  public static final int ssdk_zhike_download_confirm_dialog_ok_btn_bg = 0x7f080469;

  public static final int ssdk_zhike_download_notication_puse_btn_bg = 0x7f08046a;

  public static final int ssdk_zhike_download_notification_progressbar_bg = 0x7f08046b;

  /**
   * stat_sys_third_app_notify holds 0x46c and test_custom_background 0x470, four apart.
   */
  public static final int stat_sys_third_app_notify = 0x7f08046c;

  public static final int test_custom_background = 0x7f080470;

  public static final int tooltip_frame_dark = 0x7f080472;

  public static final int tooltip_frame_light = 0x7f080473;

  /**
   * The tt_appdownloader_ and ttdownloader_ prefixes together fill 0x474 to 0x485, 18 values for
   * 18 fields, even though the two prefixes differ.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080474;

  public static final int tt_appdownloader_action_new_bg = 0x7f080475;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080476;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080477;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080478;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080479;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08047a;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f08047b;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08047c;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f08047d;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08047e;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08047f;

  public static final int ttdownloader_bg_transparent = 0x7f080480;

  public static final int ttdownloader_bg_white_corner = 0x7f080481;

  public static final int ttdownloader_dash_line = 0x7f080482;

  public static final int ttdownloader_icon_back_arrow = 0x7f080483;

  public static final int ttdownloader_icon_download = 0x7f080484;

  public static final int ttdownloader_icon_yes = 0x7f080485;

  /**
   * After ttdownloader_icon_yes at 0x485 (1157), this entry is 0x495 (1173), a gap of 16.
   */
  public static final int video_volume_button_image = 0x7f080495;

  /**
   * voice_closed, voice_off, voice_on and voice_open are four separate IDs, 0x496 to 0x499. Names
   * that read as synonyms do not share a resource.
   */
  public static final int voice_closed = 0x7f080496;

  public static final int voice_off = 0x7f080497;

  public static final int voice_on = 0x7f080498;

  public static final int voice_open = 0x7f080499;

  public static final int wallpaper_thumbnail = 0x7f08049a;

  /**
   * wallpaper_thumbnail holds 0x49a (1178) and this entry 0x4b8 (1208), a gap of 30.
   */
  public static final int zxl_flashlight_off = 0x7f0804b8;

  public static final int zxl_flashlight_on = 0x7f0804b9;

  /**
   * The highest ID here, 0x7f0804ba: entry index 1210, decimal 2131230720 + 1210 = 2131231930.
   */
  public static final int zxl_flashlight_selector = 0x7f0804ba;

  /**
   * Being private, the constructor blocks new R$drawable() from other classes, which together with
   * final leaves static field reads as the only use of the class.
   */
  private R$drawable() {
  }
}
