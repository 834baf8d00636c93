/*
 * Holds integer ids for drawable resources as public static final int fields of R$drawable, each
 * marked @DrawableRes so annotation-aware checks accept it wherever a drawable id is expected. The
 * class has no methods: other code reads the fields directly, and the private constructor at the
 * end means no instance is ever made. Most fields get their value inline, so javac copies that
 * value into every class that reads them. Three fields are blank finals that the static
 * initializer fills in, so their values are read from this class once it has been initialized. The
 * values rise down the list but have gaps, so a field's value can never be worked out from its
 * position.
 */
package com.xm.bk.budget;

import androidx.annotation.DrawableRes;

public final class R$drawable {

    /**
     * This is the lowest value in the class, 2131230727, and it opens an ascending run. Because it
     * is a compile-time constant, a class that reads it keeps its own copy of the number. If the
     * number changes here, every reader must be recompiled, or it will go on using the old value.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    /**
     * The next value is one higher than the first, 2131230728. Within a run the values step by one
     * per field in name order, so most ids are simply the previous value plus one.
     */
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230728;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230729;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230730;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131230731;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230734;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230735;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230736;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131230737;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230742;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230743;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    @DrawableRes
    public static final int abc_control_background_material = 2131230745;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230746;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230747;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230748;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230750;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230752;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230755;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230759;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230760;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230761;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230762;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230763;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230765;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230766;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230767;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230768;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230773;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230774;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230776;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230777;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230778;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230779;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230785;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230786;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230787;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230789;

    @DrawableRes
    public static final int abc_star_black_48dp = 2131230790;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 2131230791;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230792;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230794;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230796;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230804;

    @DrawableRes
    public static final int abc_vector_test = 2131230805;

    /**
     * The ids move from one name prefix to the next without any break in numbering: 2131230805
     * above and 2131230806 here. Name groups therefore give no reserved ranges, and values are
     * only ordered, not grouped.
     */
    @DrawableRes
    public static final int ad_logo_width_txt = 2131230806;

    @DrawableRes
    public static final int anim_shake = 2131230807;

    @DrawableRes
    public static final int assets_account_selected = 2131230808;

    @DrawableRes
    public static final int assets_icon_abc = 2131230809;

    @DrawableRes
    public static final int assets_icon_alipay = 2131230810;

    @DrawableRes
    public static final int assets_icon_baitiao = 2131230811;

    @DrawableRes
    public static final int assets_icon_bank = 2131230812;

    @DrawableRes
    public static final int assets_icon_boc = 2131230813;

    @DrawableRes
    public static final int assets_icon_cash = 2131230814;

    @DrawableRes
    public static final int assets_icon_cbc = 2131230815;

    @DrawableRes
    public static final int assets_icon_cebb = 2131230816;

    @DrawableRes
    public static final int assets_icon_cgb = 2131230817;

    @DrawableRes
    public static final int assets_icon_cib = 2131230818;

    @DrawableRes
    public static final int assets_icon_citic = 2131230819;

    @DrawableRes
    public static final int assets_icon_cmb = 2131230820;

    @DrawableRes
    public static final int assets_icon_cmbc = 2131230821;

    @DrawableRes
    public static final int assets_icon_comm = 2131230822;

    @DrawableRes
    public static final int assets_icon_credit_card = 2131230823;

    @DrawableRes
    public static final int assets_icon_dont_count = 2131230824;

    @DrawableRes
    public static final int assets_icon_finance = 2131230825;

    @DrawableRes
    public static final int assets_icon_fund = 2131230826;

    @DrawableRes
    public static final int assets_icon_huabei = 2131230827;

    @DrawableRes
    public static final int assets_icon_icbc = 2131230828;

    @DrawableRes
    public static final int assets_icon_jd = 2131230829;

    @DrawableRes
    public static final int assets_icon_other_1 = 2131230830;

    @DrawableRes
    public static final int assets_icon_other_2 = 2131230831;

    @DrawableRes
    public static final int assets_icon_other_3 = 2131230832;

    @DrawableRes
    public static final int assets_icon_piggy = 2131230833;

    @DrawableRes
    public static final int assets_icon_pingan = 2131230834;

    @DrawableRes
    public static final int assets_icon_psbc = 2131230835;

    @DrawableRes
    public static final int assets_icon_qq = 2131230836;

    @DrawableRes
    public static final int assets_icon_rxf = 2131230837;

    @DrawableRes
    public static final int assets_icon_wechat = 2131230838;

    @DrawableRes
    public static final int avd_hide_password = 2131230839;

    @DrawableRes
    public static final int avd_show_password = 2131230840;

    @DrawableRes
    public static final int banner_da_close = 2131230841;

    @DrawableRes
    public static final int base_bg_bottom_dialog = 2131230842;

    @DrawableRes
    public static final int base_bg_bottom_white_dialog = 2131230843;

    @DrawableRes
    public static final int base_bg_common_btn = 2131230844;

    @DrawableRes
    public static final int base_icon_close = 2131230845;

    @DrawableRes
    public static final int base_icon_common_triangle = 2131230846;

    @DrawableRes
    public static final int base_icon_confirm = 2131230847;

    @DrawableRes
    public static final int bd_bg_square_round_corner_blue = 2131230848;

    @DrawableRes
    public static final int bd_progress_bar_horizontal_blue = 2131230849;

    @DrawableRes
    public static final int beizi_ad_action_bg = 2131230850;

    @DrawableRes
    public static final int beizi_bg_circle = 2131230851;

    @DrawableRes
    public static final int beizi_blue_corner = 2131230852;

    @DrawableRes
    public static final int beizi_close = 2131230853;

    @DrawableRes
    public static final int beizi_white_corner = 2131230854;

    /**
     * Here the sequence skips one value. The field above holds 2131230854 and this one holds
     * 2131230856, so no field in this class holds 2131230855. Code that walks ids by adding one
     * would land on a value that has no matching field.
     */
    @DrawableRes
    public static final int bg_add_category_dialog = 2131230856;

    @DrawableRes
    public static final int bg_budget_circle = 2131230857;

    @DrawableRes
    public static final int bg_budget_progress = 2131230858;

    @DrawableRes
    public static final int bg_button_blue = 2131230859;

    @DrawableRes
    public static final int bg_button_border_blue = 2131230860;

    @DrawableRes
    public static final int bg_button_gray = 2131230861;

    @DrawableRes
    public static final int bg_button_shake_cancel = 2131230862;

    @DrawableRes
    public static final int bg_button_shake_open = 2131230863;

    /**
     * The skip here is larger. bg_button_shake_open holds 2131230863 and this field holds
     * 2131230867, so the three values 2131230864 through 2131230866 belong to no field of this
     * class.
     */
    @DrawableRes
    public static final int bg_category_circle = 2131230867;

    @DrawableRes
    public static final int bg_cl_ed_circle = 2131230869;

    @DrawableRes
    public static final int bg_cl_f5_circle = 2131230870;

    @DrawableRes
    public static final int bg_copy_item_button = 2131230871;

    @DrawableRes
    public static final int bg_copy_item_content = 2131230872;

    @DrawableRes
    public static final int bg_dialog_edit_item_content = 2131230874;

    @DrawableRes
    public static final int bg_dialog_item = 2131230875;

    @DrawableRes
    public static final int bg_dialog_save_button = 2131230876;

    @DrawableRes
    public static final int bg_draw_botton = 2131230877;

    @DrawableRes
    public static final int bg_empty_view = 2131230878;

    @DrawableRes
    public static final int bg_f6f8fa = 2131230880;

    @DrawableRes
    public static final int bg_ffffff_corners_10 = 2131230882;

    @DrawableRes
    public static final int bg_gray = 2131230883;

    @DrawableRes
    public static final int bg_gray_corner_12 = 2131230884;

    @DrawableRes
    public static final int bg_item_server_select = 2131230888;

    @DrawableRes
    public static final int bg_item_server_unselect = 2131230889;

    @DrawableRes
    public static final int bg_multi_select_circle = 2131230892;

    @DrawableRes
    public static final int bg_privacy_dialog_btn_preview = 2131230893;

    @DrawableRes
    public static final int bg_strok_calendar_1 = 2131230896;

    @DrawableRes
    public static final int bg_strok_calendar_2 = 2131230897;

    @DrawableRes
    public static final int bg_stroke_5ad6be_corner_4 = 2131230898;

    @DrawableRes
    public static final int bg_stroke_cccccc_corner_10 = 2131230900;

    @DrawableRes
    public static final int bg_stroke_cccccc_corner_4 = 2131230901;

    @DrawableRes
    public static final int bg_toast = 2131230903;

    @DrawableRes
    public static final int bg_while_corner_10 = 2131230905;

    @DrawableRes
    public static final int bg_while_corner_12 = 2131230906;

    @DrawableRes
    public static final int bg_while_corner_24 = 2131230907;

    /**
     * This field follows bg_while_corner_24 at 2131230907 with 2131230913, which leaves five
     * values between them that no field here holds.
     */
    @DrawableRes
    public static final int bill_empty_item = 2131230913;

    @DrawableRes
    public static final int bill_icon_account = 2131230915;

    @DrawableRes
    public static final int bill_icon_category_transfer = 2131230916;

    @DrawableRes
    public static final int bill_icon_date = 2131230917;

    /**
     * Between bill_icon_date at 2131230917 and this field at 2131230946 there are 28 values that
     * no field of this class holds. Two adjacent fields can differ by far more than one.
     */
    @DrawableRes
    public static final int bill_icon_transfer_2 = 2131230946;

    @DrawableRes
    public static final int bk_ad_close = 2131230950;

    @DrawableRes
    public static final int bk_ad_daily = 2131230951;

    @DrawableRes
    public static final int bk_ad_daily_bg = 2131230952;

    @DrawableRes
    public static final int bk_ad_daily_ticket = 2131230953;

    @DrawableRes
    public static final int bk_black_close = 2131230954;

    @DrawableRes
    public static final int bk_icon_back = 2131230955;

    @DrawableRes
    public static final int bkg_ad_style_16 = 2131230956;

    @DrawableRes
    public static final int bkg_ad_style_19 = 2131230957;

    @DrawableRes
    public static final int bkg_ad_style_25 = 2131230958;

    @DrawableRes
    public static final int bkg_adstyle_23 = 2131230959;

    @DrawableRes
    public static final int bkg_adstyle_27 = 2131230960;

    @DrawableRes
    public static final int bkg_adstyle_28 = 2131230961;

    @DrawableRes
    public static final int bkg_adstyle_splash = 2131230962;

    @DrawableRes
    public static final int bkg_btn_ad_style_21 = 2131230963;

    @DrawableRes
    public static final int bkg_corner_12_green = 2131230964;

    @DrawableRes
    public static final int bkg_corner_12_white = 2131230965;

    /**
     * This field holds 2131230973, while the field above holds 2131230965, so seven values in
     * between are absent from this class.
     */
    @DrawableRes
    public static final int books_icon_selected = 2131230973;

    @DrawableRes
    public static final int brvah_sample_footer_loading = 2131230977;

    @DrawableRes
    public static final int brvah_sample_footer_loading_progress = 2131230978;

    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131230979;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230980;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131230981;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230982;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131230983;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230984;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131230985;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230986;

    @DrawableRes
    public static final int business_common_energy_tip_bg = 2131230987;

    @DrawableRes
    public static final int business_common_error_btn_refresh = 2131230988;

    @DrawableRes
    public static final int business_icon_empty_net = 2131230989;

    @DrawableRes
    public static final int button_close_background = 2131230990;

    @DrawableRes
    public static final int button_count_down_background = 2131230991;

    @DrawableRes
    public static final int button_count_down_interstitial_background = 2131230992;

    @DrawableRes
    public static final int category_icon_add = 2131230993;

    /**
     * This is one of the widest gaps in the class. category_icon_add holds 2131230993 and this
     * field holds 2131231070, a difference of 77, so 76 values between them have no field here.
     */
    @DrawableRes
    public static final int category_icon_other = 2131231070;

    /**
     * This field jumps from 2131231070 to 2131231079 instead of following on directly. Fields that
     * look alike by name do not have to be numerically adjacent.
     */
    @DrawableRes
    public static final int category_icon_other_expense = 2131231079;

    @DrawableRes
    public static final int category_icon_other_income = 2131231080;

    @DrawableRes
    public static final int category_icon_other_selector = 2131231081;

    @DrawableRes
    public static final int category_icon_other_small = 2131231082;

    /**
     * The field above holds 2131231082 and this one holds 2131231138, so 55 values between them
     * belong to no field of this class.
     */
    @DrawableRes
    public static final int chart_icon_left_arrow = 2131231138;

    @DrawableRes
    public static final int chart_icon_right_arrow = 2131231140;

    @DrawableRes
    public static final int chart_title_label = 2131231147;

    @DrawableRes
    public static final int click_arrow = 2131231148;

    @DrawableRes
    public static final int common_bg_top = 2131231149;

    @DrawableRes
    public static final int common_checkbox_selector = 2131231150;

    @DrawableRes
    public static final int common_corn12_bl_br_ffffff = 2131231151;

    @DrawableRes
    public static final int common_corn12_ffffff = 2131231152;

    @DrawableRes
    public static final int common_corn12_tl_tr_ffffff = 2131231153;

    @DrawableRes
    public static final int common_corn20_ff3c3a3f = 2131231154;

    @DrawableRes
    public static final int common_gradient_left_26ccff_right_0090ff = 2131231155;

    @DrawableRes
    public static final int common_gradient_left_fb6d13_right_ff4219 = 2131231156;

    @DrawableRes
    public static final int common_icon_add = 2131231157;

    @DrawableRes
    public static final int common_icon_check = 2131231158;

    @DrawableRes
    public static final int common_icon_dialog_close = 2131231159;

    @DrawableRes
    public static final int common_icon_dialog_okay = 2131231160;

    @DrawableRes
    public static final int common_icon_ecpm_ad_reward = 2131231161;

    @DrawableRes
    public static final int common_icon_edit_delete = 2131231162;

    @DrawableRes
    public static final int common_icon_function_enter = 2131231163;

    @DrawableRes
    public static final int common_icon_normal = 2131231164;

    @DrawableRes
    public static final int common_rect_ffffff = 2131231165;

    @DrawableRes
    public static final int common_scrollbar = 2131231166;

    @DrawableRes
    public static final int corners_12_solid_ffffff = 2131231167;

    @DrawableRes
    public static final int corners_8_solid_ffffff = 2131231168;

    @DrawableRes
    public static final int default_android_icon = 2131231169;

    @DrawableRes
    public static final int design_fab_background = 2131231170;

    @DrawableRes
    public static final int design_ic_visibility = 2131231171;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131231172;

    @DrawableRes
    public static final int design_password_eye = 2131231173;

    @DrawableRes
    public static final int design_snackbar_background = 2131231174;

    @DrawableRes
    public static final int download_confirm_background_confirm = 2131231175;

    @DrawableRes
    public static final int download_confirm_background_landscape = 2131231176;

    @DrawableRes
    public static final int download_confirm_background_portrait = 2131231177;

    @DrawableRes
    public static final int dubug_tool_page_title_arrow = 2131231178;

    @DrawableRes
    public static final int gdt_ic_back = 2131231179;

    @DrawableRes
    public static final int gdt_ic_browse = 2131231180;

    @DrawableRes
    public static final int gdt_ic_download = 2131231181;

    @DrawableRes
    public static final int gdt_ic_enter_fullscreen = 2131231182;

    @DrawableRes
    public static final int gdt_ic_exit_fullscreen = 2131231183;

    @DrawableRes
    public static final int gdt_ic_express_back_to_port = 2131231184;

    @DrawableRes
    public static final int gdt_ic_express_close = 2131231185;

    @DrawableRes
    public static final int gdt_ic_express_enter_fullscreen = 2131231186;

    @DrawableRes
    public static final int gdt_ic_express_pause = 2131231187;

    @DrawableRes
    public static final int gdt_ic_express_play = 2131231188;

    @DrawableRes
    public static final int gdt_ic_express_volume_off = 2131231189;

    @DrawableRes
    public static final int gdt_ic_express_volume_on = 2131231190;

    @DrawableRes
    public static final int gdt_ic_native_back = 2131231191;

    @DrawableRes
    public static final int gdt_ic_native_download = 2131231192;

    @DrawableRes
    public static final int gdt_ic_native_volume_off = 2131231193;

    @DrawableRes
    public static final int gdt_ic_native_volume_on = 2131231194;

    @DrawableRes
    public static final int gdt_ic_pause = 2131231195;

    @DrawableRes
    public static final int gdt_ic_play = 2131231196;

    @DrawableRes
    public static final int gdt_ic_progress_thumb_normal = 2131231197;

    @DrawableRes
    public static final int gdt_ic_replay = 2131231198;

    @DrawableRes
    public static final int gdt_ic_seekbar_background = 2131231199;

    @DrawableRes
    public static final int gdt_ic_seekbar_progress = 2131231200;

    @DrawableRes
    public static final int gdt_ic_video_detail_close = 2131231201;

    @DrawableRes
    public static final int gdt_ic_volume_off = 2131231202;

    @DrawableRes
    public static final int gdt_ic_volume_on = 2131231203;

    @DrawableRes
    public static final int hand = 2131231204;

    @DrawableRes
    public static final int hms_cancel = 2131231205;

    @DrawableRes
    public static final int huiyi_bg_common_splash_ad_loading = 2131231206;

    @DrawableRes
    public static final int huyi_bg_video_tip = 2131231207;

    @DrawableRes
    public static final int huyi_ecpm_splash_loading_1 = 2131231208;

    @DrawableRes
    public static final int huyi_ecpm_splash_loading_2 = 2131231209;

    @DrawableRes
    public static final int huyi_icon_arrow_right = 2131231210;

    @DrawableRes
    public static final int ic_back = 2131231211;

    @DrawableRes
    public static final int ic_clock_black_24dp = 2131231212;

    @DrawableRes
    public static final int ic_default = 2131231214;

    @DrawableRes
    public static final int ic_download_confirm_close = 2131231216;

    @DrawableRes
    public static final int ic_edit = 2131231217;

    @DrawableRes
    public static final int ic_grey_close = 2131231220;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131231221;

    @DrawableRes
    public static final int ic_launcher_background = 2131231222;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131231224;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131231225;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131231226;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131231227;

    @DrawableRes
    public static final int ic_stat_bd_notif_download = 2131231228;

    @DrawableRes
    public static final int ic_wechat = 2131231229;

    @DrawableRes
    public static final int ic_white_close = 2131231230;

    /**
     * This is the last constant before the blank final below. Its value, 2131231231, is one lower
     * than the value the static initializer gives to icon_asset_edit.
     */
    @DrawableRes
    public static final int icon_arrow_right = 2131231231;

    /**
     * This is a blank final with no initializer, so it is not a constant variable. Its value,
     * 2131231232, is set in the static block and read from this class at run time rather than
     * copied into callers. Unlike the inline fields, it cannot serve as a case label in a switch
     * statement or as an annotation element value. Its value still lies between the two
     * neighbouring fields, 2131231231 and 2131231233.
     */
    @DrawableRes
    public static final int icon_asset_edit;

    /**
     * The value goes on from 2131231233, which shows that the blank final above kept its place in
     * the numbering even though it is assigned elsewhere.
     */
    @DrawableRes
    public static final int icon_back_left = 2131231233;

    @DrawableRes
    public static final int icon_base_title_back = 2131231234;

    @DrawableRes
    public static final int icon_black_arrow_down = 2131231235;

    @DrawableRes
    public static final int icon_close = 2131231236;

    @DrawableRes
    public static final int icon_common_back_black = 2131231237;

    @DrawableRes
    public static final int icon_common_back_white = 2131231238;

    @DrawableRes
    public static final int icon_gray_calender = 2131231239;

    /**
     * This field holds 2131231245 right after 2131231239, so the five values in between are absent
     * from this class.
     */
    @DrawableRes
    public static final int icon_select = 2131231245;

    @DrawableRes
    public static final int icon_switch_close = 2131231246;

    @DrawableRes
    public static final int icon_switch_open = 2131231247;

    @DrawableRes
    public static final int icon_tab_center_img = 2131231248;

    @DrawableRes
    public static final int interstitial_close = 2131231249;

    @DrawableRes
    public static final int jad_btn_skip_background_beizi = 2131231250;

    @DrawableRes
    public static final int key_del = 2131231252;

    /**
     * The field above holds 2131231252 and this one 2131231256, which leaves three values held by
     * no field here.
     */
    @DrawableRes
    public static final int ks_ad_logo_normal_mark = 2131231256;

    @DrawableRes
    public static final int ks_logo_background_beizi = 2131231257;

    @DrawableRes
    public static final int ks_logo_beizi = 2131231258;

    @DrawableRes
    public static final int ksad_ad_dislike_bottom = 2131231259;

    @DrawableRes
    public static final int ksad_ad_dislike_gray = 2131231260;

    @DrawableRes
    public static final int ksad_ad_dislike_white = 2131231261;

    @DrawableRes
    public static final int ksad_ad_hand = 2131231262;

    @DrawableRes
    public static final int ksad_api_default_app_icon = 2131231263;

    @DrawableRes
    public static final int ksad_arrow_left = 2131231264;

    @DrawableRes
    public static final int ksad_author_icon_bg = 2131231265;

    @DrawableRes
    public static final int ksad_click_wave_bg = 2131231266;

    @DrawableRes
    public static final int ksad_compliance_view_bg = 2131231267;

    @DrawableRes
    public static final int ksad_compliance_white_bg = 2131231268;

    @DrawableRes
    public static final int ksad_coupon_dialog_action_btn_bg = 2131231269;

    @DrawableRes
    public static final int ksad_coupon_dialog_bg = 2131231270;

    @DrawableRes
    public static final int ksad_default_app_icon = 2131231271;

    @DrawableRes
    public static final int ksad_download_progress_mask_bg = 2131231272;

    @DrawableRes
    public static final int ksad_draw_bottom_bg = 2131231273;

    @DrawableRes
    public static final int ksad_draw_card_close = 2131231274;

    @DrawableRes
    public static final int ksad_draw_card_white_bg = 2131231275;

    @DrawableRes
    public static final int ksad_draw_concert_light_bg = 2131231276;

    @DrawableRes
    public static final int ksad_draw_convert_light_press = 2131231277;

    @DrawableRes
    public static final int ksad_draw_convert_light_unpress = 2131231278;

    @DrawableRes
    public static final int ksad_draw_convert_normal_bg = 2131231279;

    @DrawableRes
    public static final int ksad_draw_download_progress = 2131231280;

    @DrawableRes
    public static final int ksad_feed_app_download_before_bg = 2131231281;

    @DrawableRes
    public static final int ksad_feed_download_progress = 2131231282;

    @DrawableRes
    public static final int ksad_feed_immerse_image_bg = 2131231283;

    @DrawableRes
    public static final int ksad_feed_shake_bg = 2131231284;

    @DrawableRes
    public static final int ksad_ic_arrow_right = 2131231285;

    @DrawableRes
    public static final int ksad_ic_arrow_right_main_color = 2131231286;

    @DrawableRes
    public static final int ksad_ic_clock = 2131231287;

    @DrawableRes
    public static final int ksad_ic_clock_grey = 2131231288;

    @DrawableRes
    public static final int ksad_ic_default_user_avatar = 2131231289;

    @DrawableRes
    public static final int ksad_ic_fire = 2131231290;

    @DrawableRes
    public static final int ksad_ic_reflux_recommend = 2131231291;

    @DrawableRes
    public static final int ksad_ic_rotate_line = 2131231292;

    @DrawableRes
    public static final int ksad_ic_rotate_phone = 2131231293;

    @DrawableRes
    public static final int ksad_ic_shake_hand = 2131231294;

    @DrawableRes
    public static final int ksad_ic_shake_phone = 2131231295;

    @DrawableRes
    public static final int ksad_icon_auto_close = 2131231296;

    @DrawableRes
    public static final int ksad_install_dialog_bg = 2131231297;

    @DrawableRes
    public static final int ksad_install_tips_bg = 2131231298;

    @DrawableRes
    public static final int ksad_install_tips_bottom_bg = 2131231299;

    @DrawableRes
    public static final int ksad_install_tips_btn_install_bg = 2131231300;

    @DrawableRes
    public static final int ksad_install_tips_btn_install_bottom_bg = 2131231301;

    @DrawableRes
    public static final int ksad_install_tips_ic_close = 2131231302;

    @DrawableRes
    public static final int ksad_interstitial_actionbar_app_progress = 2131231303;

    @DrawableRes
    public static final int ksad_interstitial_btn_bg = 2131231304;

    @DrawableRes
    public static final int ksad_interstitial_btn_voice = 2131231305;

    @DrawableRes
    public static final int ksad_interstitial_btn_watch_continue_bg = 2131231306;

    @DrawableRes
    public static final int ksad_interstitial_close = 2131231307;

    @DrawableRes
    public static final int ksad_interstitial_intercept_dialog_bg = 2131231308;

    @DrawableRes
    public static final int ksad_interstitial_left_arrow = 2131231309;

    @DrawableRes
    public static final int ksad_interstitial_left_slide_bg = 2131231310;

    @DrawableRes
    public static final int ksad_interstitial_mute = 2131231311;

    @DrawableRes
    public static final int ksad_interstitial_playable_timer_bg = 2131231312;

    @DrawableRes
    public static final int ksad_interstitial_right_arrow = 2131231313;

    @DrawableRes
    public static final int ksad_interstitial_right_slide_bg = 2131231314;

    @DrawableRes
    public static final int ksad_interstitial_toast_bg = 2131231315;

    @DrawableRes
    public static final int ksad_interstitial_toast_logo = 2131231316;

    @DrawableRes
    public static final int ksad_interstitial_unmute = 2131231317;

    @DrawableRes
    public static final int ksad_interstitial_video_play = 2131231318;

    @DrawableRes
    public static final int ksad_jinniu_light_sweep = 2131231319;

    @DrawableRes
    public static final int ksad_ksad_reward_btn_blue_bg = 2131231320;

    @DrawableRes
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131231321;

    @DrawableRes
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131231322;

    @DrawableRes
    public static final int ksad_live_icon_corner_badge_bg = 2131231323;

    @DrawableRes
    public static final int ksad_live_top_back = 2131231324;

    @DrawableRes
    public static final int ksad_logo_bg_big_radius = 2131231325;

    @DrawableRes
    public static final int ksad_logo_gray = 2131231326;

    @DrawableRes
    public static final int ksad_logo_white = 2131231327;

    @DrawableRes
    public static final int ksad_main_color_card_bg = 2131231328;

    @DrawableRes
    public static final int ksad_message_toast_2_bg = 2131231329;

    @DrawableRes
    public static final int ksad_message_toast_bg = 2131231330;

    @DrawableRes
    public static final int ksad_native_video_duration_bg = 2131231331;

    @DrawableRes
    public static final int ksad_navi_back_selector = 2131231332;

    @DrawableRes
    public static final int ksad_navi_close_selector = 2131231333;

    @DrawableRes
    public static final int ksad_navigation_back = 2131231334;

    @DrawableRes
    public static final int ksad_navigation_back_pressed = 2131231335;

    @DrawableRes
    public static final int ksad_navigation_close = 2131231336;

    @DrawableRes
    public static final int ksad_navigation_close_pressed = 2131231337;

    @DrawableRes
    public static final int ksad_notification_control_btn_bg_checked = 2131231338;

    @DrawableRes
    public static final int ksad_notification_control_btn_bg_unchecked = 2131231339;

    @DrawableRes
    public static final int ksad_notification_default_icon = 2131231340;

    @DrawableRes
    public static final int ksad_notification_install_bg = 2131231341;

    @DrawableRes
    public static final int ksad_notification_progress = 2131231342;

    @DrawableRes
    public static final int ksad_notification_small_icon = 2131231343;

    @DrawableRes
    public static final int ksad_page_close = 2131231344;

    @DrawableRes
    public static final int ksad_photo_video_play_icon_2 = 2131231345;

    @DrawableRes
    public static final int ksad_play_again_dialog_img = 2131231346;

    @DrawableRes
    public static final int ksad_play_again_dialog_img_bg = 2131231347;

    @DrawableRes
    public static final int ksad_playable_pre_tips_bg = 2131231348;

    @DrawableRes
    public static final int ksad_reflux_card_cover = 2131231349;

    @DrawableRes
    public static final int ksad_reflux_card_divider = 2131231350;

    @DrawableRes
    public static final int ksad_reflux_left_app_download_before_bg = 2131231351;

    @DrawableRes
    public static final int ksad_reflux_left_download_progress = 2131231352;

    @DrawableRes
    public static final int ksad_reflux_title_bg = 2131231353;

    @DrawableRes
    public static final int ksad_reflux_top_app_download_before_bg = 2131231354;

    @DrawableRes
    public static final int ksad_reflux_top_download_progress = 2131231355;

    @DrawableRes
    public static final int ksad_reward_apk_stars_divider = 2131231356;

    @DrawableRes
    public static final int ksad_reward_apk_tags_divider = 2131231357;

    @DrawableRes
    public static final int ksad_reward_call_bg = 2131231358;

    @DrawableRes
    public static final int ksad_reward_card_bg = 2131231359;

    @DrawableRes
    public static final int ksad_reward_card_close = 2131231360;

    @DrawableRes
    public static final int ksad_reward_card_tag_bg = 2131231361;

    @DrawableRes
    public static final int ksad_reward_card_tag_white_bg = 2131231362;

    @DrawableRes
    public static final int ksad_reward_deep_task_icon_bg = 2131231363;

    @DrawableRes
    public static final int ksad_reward_deep_task_view_bg = 2131231364;

    @DrawableRes
    public static final int ksad_reward_follow_add = 2131231365;

    @DrawableRes
    public static final int ksad_reward_follow_arrow_down = 2131231366;

    @DrawableRes
    public static final int ksad_reward_gift = 2131231367;

    @DrawableRes
    public static final int ksad_reward_install_btn_bg = 2131231368;

    @DrawableRes
    public static final int ksad_reward_jinniu_close = 2131231369;

    @DrawableRes
    public static final int ksad_reward_live_action_bottom_bg = 2131231370;

    @DrawableRes
    public static final int ksad_reward_live_app_download_bg = 2131231371;

    @DrawableRes
    public static final int ksad_reward_live_download_progress = 2131231372;

    @DrawableRes
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 2131231373;

    @DrawableRes
    public static final int ksad_reward_live_end_bottom_bg = 2131231374;

    @DrawableRes
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 2131231375;

    @DrawableRes
    public static final int ksad_reward_open_land_page_time_bg = 2131231376;

    @DrawableRes
    public static final int ksad_reward_order_card_coupon_divider = 2131231377;

    @DrawableRes
    public static final int ksad_reward_origrin_live_actionbar_bg = 2131231378;

    @DrawableRes
    public static final int ksad_reward_origrin_live_button_bg = 2131231379;

    @DrawableRes
    public static final int ksad_reward_preload = 2131231380;

    @DrawableRes
    public static final int ksad_reward_red_right_arrow = 2131231381;

    @DrawableRes
    public static final int ksad_reward_reflux_recommand = 2131231382;

    @DrawableRes
    public static final int ksad_reward_reflux_title_close = 2131231383;

    @DrawableRes
    public static final int ksad_reward_step_big_icon_forground = 2131231384;

    @DrawableRes
    public static final int ksad_reward_step_icon_bg_unchecked = 2131231385;

    @DrawableRes
    public static final int ksad_reward_step_icon_checked = 2131231386;

    @DrawableRes
    public static final int ksad_reward_task_dialog_bg = 2131231387;

    @DrawableRes
    public static final int ksad_sdk_logo = 2131231388;

    @DrawableRes
    public static final int ksad_seekbar_btn_slider = 2131231389;

    @DrawableRes
    public static final int ksad_seekbar_btn_slider_gray = 2131231390;

    @DrawableRes
    public static final int ksad_shake_center_bg = 2131231391;

    @DrawableRes
    public static final int ksad_shake_layout_bg = 2131231392;

    @DrawableRes
    public static final int ksad_shake_tips_bg = 2131231393;

    @DrawableRes
    public static final int ksad_shake_tips_icon_bg = 2131231394;

    @DrawableRes
    public static final int ksad_skip_view_bg = 2131231395;

    @DrawableRes
    public static final int ksad_splash_actionbar_bg = 2131231396;

    @DrawableRes
    public static final int ksad_splash_bg_slide = 2131231397;

    @DrawableRes
    public static final int ksad_splash_endcard_btn_bg = 2131231398;

    @DrawableRes
    public static final int ksad_splash_endcard_close = 2131231399;

    @DrawableRes
    public static final int ksad_splash_endcard_close_bg = 2131231400;

    @DrawableRes
    public static final int ksad_splash_endcard_giftbox = 2131231401;

    @DrawableRes
    public static final int ksad_splash_endcard_title = 2131231402;

    @DrawableRes
    public static final int ksad_splash_float_white_bg = 2131231403;

    @DrawableRes
    public static final int ksad_splash_hand = 2131231404;

    @DrawableRes
    public static final int ksad_splash_hand_lb = 2131231405;

    @DrawableRes
    public static final int ksad_splash_hand_lt = 2131231406;

    @DrawableRes
    public static final int ksad_splash_hand_rb = 2131231407;

    @DrawableRes
    public static final int ksad_splash_hand_rt = 2131231408;

    @DrawableRes
    public static final int ksad_splash_logo = 2131231409;

    @DrawableRes
    public static final int ksad_splash_logo_bg = 2131231410;

    @DrawableRes
    public static final int ksad_splash_mute = 2131231411;

    @DrawableRes
    public static final int ksad_splash_mute_pressed = 2131231412;

    @DrawableRes
    public static final int ksad_splash_side_bg = 2131231413;

    @DrawableRes
    public static final int ksad_splash_sound_selector = 2131231414;

    @DrawableRes
    public static final int ksad_splash_unmute = 2131231415;

    @DrawableRes
    public static final int ksad_splash_unmute_pressed = 2131231416;

    @DrawableRes
    public static final int ksad_splash_vplus_close = 2131231417;

    @DrawableRes
    public static final int ksad_split_mini_video_close_btn = 2131231418;

    @DrawableRes
    public static final int ksad_star_checked = 2131231419;

    @DrawableRes
    public static final int ksad_star_half = 2131231420;

    @DrawableRes
    public static final int ksad_star_unchecked = 2131231421;

    @DrawableRes
    public static final int ksad_tips_card_bg = 2131231422;

    @DrawableRes
    public static final int ksad_toast_corner_bg = 2131231423;

    @DrawableRes
    public static final int ksad_toast_text = 2131231424;

    @DrawableRes
    public static final int ksad_video_actionbar_app_progress = 2131231425;

    @DrawableRes
    public static final int ksad_video_actionbar_cover_bg = 2131231426;

    @DrawableRes
    public static final int ksad_video_actionbar_cover_normal = 2131231427;

    @DrawableRes
    public static final int ksad_video_actionbar_cover_pressed = 2131231428;

    @DrawableRes
    public static final int ksad_video_actionbar_h5_bg = 2131231429;

    @DrawableRes
    public static final int ksad_video_app_12_bg = 2131231430;

    @DrawableRes
    public static final int ksad_video_app_16_bg = 2131231431;

    @DrawableRes
    public static final int ksad_video_app_20_bg = 2131231432;

    @DrawableRes
    public static final int ksad_video_btn_bg = 2131231433;

    @DrawableRes
    public static final int ksad_video_closedialog_bg = 2131231434;

    @DrawableRes
    public static final int ksad_video_install_bg = 2131231435;

    @DrawableRes
    public static final int ksad_video_play_165 = 2131231436;

    @DrawableRes
    public static final int ksad_video_play_176 = 2131231437;

    @DrawableRes
    public static final int ksad_video_player_back_btn = 2131231438;

    @DrawableRes
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231439;

    @DrawableRes
    public static final int ksad_video_player_fullscreen_btn = 2131231440;

    @DrawableRes
    public static final int ksad_video_player_pause_btn = 2131231441;

    @DrawableRes
    public static final int ksad_video_player_pause_center = 2131231442;

    @DrawableRes
    public static final int ksad_video_player_play_btn = 2131231443;

    @DrawableRes
    public static final int ksad_video_progress = 2131231444;

    @DrawableRes
    public static final int ksad_video_progress_normal = 2131231445;

    @DrawableRes
    public static final int ksad_video_reward_deep_task_icon = 2131231446;

    @DrawableRes
    public static final int ksad_video_reward_icon = 2131231447;

    @DrawableRes
    public static final int ksad_video_skip_icon = 2131231448;

    @DrawableRes
    public static final int ksad_video_sound_close = 2131231449;

    @DrawableRes
    public static final int ksad_video_sound_open = 2131231450;

    @DrawableRes
    public static final int ksad_video_sound_selector = 2131231451;

    @DrawableRes
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231452;

    @DrawableRes
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231453;

    @DrawableRes
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231454;

    @DrawableRes
    public static final int ksad_web_tip_bar_close_button = 2131231455;

    /**
     * This is the second blank final, assigned 2131231466 in the static block. The nearest
     * constant above holds 2131231455, so the ten values 2131231456 through 2131231465 belong to
     * no field here. Like icon_asset_edit, it is not a compile-time constant and is read when the
     * class is initialized.
     */
    @DrawableRes
    public static final int layer_list_progress_bar_drawable;

    /**
     * This is the third blank final, assigned 2131231467 in the static block, one above its
     * neighbour layer_list_progress_bar_drawable. The same limits apply: it cannot be a switch
     * case label, and callers do not get a copy of the value.
     */
    @DrawableRes
    public static final int layer_list_progress_bar_drawable_use_up;

    /**
     * This field holds 2131231469, so 2131231468, the value between it and the blank final above,
     * belongs to no field of this class.
     */
    @DrawableRes
    public static final int logo_text_background = 2131231469;

    @DrawableRes
    public static final int ls_sdk_notiy = 2131231470;

    @DrawableRes
    public static final int main_bg_dash_line = 2131231471;

    @DrawableRes
    public static final int main_bg_exit_dialog = 2131231472;

    @DrawableRes
    public static final int main_icon_bar_code = 2131231475;

    @DrawableRes
    public static final int material_cursor_drawable = 2131231477;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131231478;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131231479;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131231480;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231481;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231482;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231483;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231484;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231485;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231486;

    @DrawableRes
    public static final int meishu_ad = 2131231487;

    @DrawableRes
    public static final int meishu_ad_background_left_top_round = 2131231488;

    @DrawableRes
    public static final int meishu_ad_background_right_top_round = 2131231489;

    @DrawableRes
    public static final int meishu_detail_background = 2131231490;

    @DrawableRes
    public static final int meishu_download_round = 2131231491;

    @DrawableRes
    public static final int meishu_ic_express_close = 2131231492;

    @DrawableRes
    public static final int meishu_ic_express_close_big = 2131231493;

    @DrawableRes
    public static final int meishu_pause = 2131231494;

    @DrawableRes
    public static final int meishu_pause_btn_style = 2131231495;

    @DrawableRes
    public static final int meishu_pause_pressed = 2131231496;

    @DrawableRes
    public static final int meishu_play = 2131231497;

    @DrawableRes
    public static final int meishu_play_btn_style = 2131231498;

    @DrawableRes
    public static final int meishu_play_pressed = 2131231499;

    @DrawableRes
    public static final int meishu_player_center_play = 2131231500;

    @DrawableRes
    public static final int meishu_reward_close = 2131231501;

    @DrawableRes
    public static final int meishu_reward_video_bar_shape = 2131231502;

    @DrawableRes
    public static final int meishu_reward_video_creative_button_shape = 2131231503;

    @DrawableRes
    public static final int meishu_shape_download_alertdialog = 2131231504;

    @DrawableRes
    public static final int meishu_video_player_chevron_left_white_36dp_new = 2131231505;

    @DrawableRes
    public static final int meishu_video_player_icon_audio_vol_mute_new = 2131231506;

    @DrawableRes
    public static final int meishu_video_player_icon_audio_vol_new = 2131231507;

    @DrawableRes
    public static final int mimo_banner_border = 2131231508;

    @DrawableRes
    public static final int mimo_banner_circle_close = 2131231509;

    @DrawableRes
    public static final int mimo_banner_next = 2131231510;

    @DrawableRes
    public static final int mimo_close_v2_bg = 2131231511;

    @DrawableRes
    public static final int mimo_dsp_background = 2131231512;

    @DrawableRes
    public static final int mimo_internal_webview_back = 2131231513;

    @DrawableRes
    public static final int mimo_internal_webview_close = 2131231514;

    @DrawableRes
    public static final int mimo_reward_banner_btn_bg = 2131231515;

    @DrawableRes
    public static final int mimo_reward_end_bg = 2131231516;

    @DrawableRes
    public static final int mimo_reward_round_btn_small = 2131231517;

    @DrawableRes
    public static final int mimo_reward_video_close = 2131231518;

    @DrawableRes
    public static final int mimo_reward_video_close_black = 2131231519;

    @DrawableRes
    public static final int mimo_reward_video_silent = 2131231520;

    @DrawableRes
    public static final int mimo_reward_video_sound = 2131231521;

    @DrawableRes
    public static final int mimo_right_arrow = 2131231522;

    @DrawableRes
    public static final int mimo_skip_background = 2131231523;

    @DrawableRes
    public static final int mimo_start_download_btn_bg = 2131231524;

    /**
     * mimo_start_download_btn_bg holds 2131231524 and this field holds 2131231537, so twelve
     * values in between are absent here.
     */
    @DrawableRes
    public static final int mine_corn12_5ad6be = 2131231537;

    @DrawableRes
    public static final int mine_corn12_d8d8d8 = 2131231538;

    /**
     * This is a wide gap. The field above holds 2131231538 and this one 2131231609, so 70 values
     * between them have no field in this class.
     */
    @DrawableRes
    public static final int mine_invite_share_album = 2131231609;

    @DrawableRes
    public static final int mine_invite_share_circle = 2131231610;

    @DrawableRes
    public static final int mine_invite_share_wx = 2131231611;

    @DrawableRes
    public static final int mine_qr_code = 2131231614;

    @DrawableRes
    public static final int mine_sync_switch_thumb = 2131231615;

    @DrawableRes
    public static final int mine_sync_switch_track = 2131231616;

    @DrawableRes
    public static final int mine_sync_thumb = 2131231617;

    @DrawableRes
    public static final int modular_bg_list_banner_one = 2131231618;

    @DrawableRes
    public static final int modular_ic_back_right = 2131231619;

    @DrawableRes
    public static final int modular_solid_2243e6_to_5976ff_corner_16 = 2131231620;

    @DrawableRes
    public static final int modular_solid_26ccff_to_0090ff_corner_24 = 2131231621;

    @DrawableRes
    public static final int modular_solid_5aaeff_to_0886ff_corner_24 = 2131231622;

    @DrawableRes
    public static final int modular_solid_ebf4ff_corner_16 = 2131231623;

    @DrawableRes
    public static final int modular_solid_ff8326_to_ff601d_corner_8 = 2131231624;

    @DrawableRes
    public static final int modular_solid_ffffff_corner_12 = 2131231625;

    @DrawableRes
    public static final int modular_solid_ffffff_corner_12_36_12_12 = 2131231626;

    @DrawableRes
    public static final int modular_solid_ffffff_corner_8 = 2131231627;

    @DrawableRes
    public static final int modular_stroke_07b8a0_corner_16 = 2131231628;

    @DrawableRes
    public static final int modular_stroke_2244e6_corner_16 = 2131231629;

    @DrawableRes
    public static final int modular_stroke_2244e6_corner_4 = 2131231630;

    @DrawableRes
    public static final int module_ic_wifi = 2131231631;

    @DrawableRes
    public static final int module_wifi_connect = 2131231632;

    @DrawableRes
    public static final int module_wifi_empty = 2131231633;

    @DrawableRes
    public static final int module_wifi_location = 2131231634;

    @DrawableRes
    public static final int module_wifi_switch_one = 2131231635;

    @DrawableRes
    public static final int molular_ic_empty_view = 2131231636;

    @DrawableRes
    public static final int ms_close = 2131231637;

    @DrawableRes
    public static final int mtrl_dialog_background = 2131231638;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131231639;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131231640;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131231641;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131231642;

    @DrawableRes
    public static final int mtrl_ic_error = 2131231643;

    /**
     * The field above holds 2131231643 and this one 2131231645, so the one value 2131231644 is
     * missing from this class.
     */
    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131231645;

    @DrawableRes
    public static final int mtrl_popupmenu_background_dark = 2131231646;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131231647;

    @DrawableRes
    public static final int native_video_bt = 2131231648;

    @DrawableRes
    public static final int navigation_empty_icon = 2131231649;

    @DrawableRes
    public static final int no_error_btn_bg = 2131231651;

    @DrawableRes
    public static final int notification_action_background = 2131231652;

    @DrawableRes
    public static final int notification_bg = 2131231653;

    @DrawableRes
    public static final int notification_bg_low = 2131231654;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131231655;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131231656;

    @DrawableRes
    public static final int notification_bg_normal = 2131231657;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131231658;

    @DrawableRes
    public static final int notification_icon_background = 2131231659;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131231660;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131231661;

    @DrawableRes
    public static final int notification_tile_bg = 2131231662;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131231663;

    @DrawableRes
    public static final int opos_mob_drawable_close = 2131231664;

    @DrawableRes
    public static final int opos_mob_drawable_download_barcolor = 2131231665;

    @DrawableRes
    public static final int opos_mob_drawable_download_btn = 2131231666;

    @DrawableRes
    public static final int opos_mob_drawable_download_icon = 2131231667;

    @DrawableRes
    public static final int opos_mob_drawable_loading = 2131231668;

    @DrawableRes
    public static final int opos_mob_drawable_loading_img = 2131231669;

    @DrawableRes
    public static final int opos_mob_drawable_sound_off = 2131231670;

    @DrawableRes
    public static final int opos_mob_drawable_sound_on = 2131231671;

    @DrawableRes
    public static final int opos_mob_drawable_video_btn_background = 2131231672;

    @DrawableRes
    public static final int opos_mobad_bg_circle_light = 2131231673;

    @DrawableRes
    public static final int opos_mobad_bg_cricle_black = 2131231674;

    @DrawableRes
    public static final int opos_mobad_bg_split_shadow = 2131231675;

    @DrawableRes
    public static final int opos_mobad_bn_black_vector = 2131231676;

    @DrawableRes
    public static final int opos_mobad_bn_white_vector = 2131231677;

    @DrawableRes
    public static final int opos_mobad_btn_fading = 2131231678;

    @DrawableRes
    public static final int opos_mobad_btn_splash = 2131231679;

    @DrawableRes
    public static final int opos_mobad_close_bn = 2131231680;

    @DrawableRes
    public static final int opos_mobad_continue_bn = 2131231681;

    @DrawableRes
    public static final int opos_mobad_dialog_close = 2131231682;

    @DrawableRes
    public static final int opos_mobad_download_vector = 2131231683;

    @DrawableRes
    public static final int opos_mobad_drawable_block_close = 2131231684;

    @DrawableRes
    public static final int opos_mobad_drawable_block_icon_stroke = 2131231685;

    @DrawableRes
    public static final int opos_mobad_drawable_block_small_close = 2131231686;

    @DrawableRes
    public static final int opos_mobad_drawable_block_sound_off = 2131231687;

    @DrawableRes
    public static final int opos_mobad_drawable_block_sound_on = 2131231688;

    @DrawableRes
    public static final int opos_mobad_drawable_choose = 2131231689;

    @DrawableRes
    public static final int opos_mobad_drawable_circlr_block_ad_txt = 2131231690;

    @DrawableRes
    public static final int opos_mobad_drawable_circlr_block_btn = 2131231691;

    @DrawableRes
    public static final int opos_mobad_drawable_circlr_block_click_btn = 2131231692;

    @DrawableRes
    public static final int opos_mobad_drawable_circlr_block_click_white_btn = 2131231693;

    @DrawableRes
    public static final int opos_mobad_drawable_circlr_btn = 2131231694;

    @DrawableRes
    public static final int opos_mobad_drawable_close = 2131231695;

    @DrawableRes
    public static final int opos_mobad_drawable_no_choose = 2131231696;

    @DrawableRes
    public static final int opos_mobad_drawable_rectangle_btn_background = 2131231697;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_block_click_btn = 2131231698;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_bottom_bg = 2131231699;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_dialog_bg = 2131231700;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_endclick_btn = 2131231701;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_label_bg = 2131231702;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_no_radius_bottom_bg = 2131231703;

    @DrawableRes
    public static final int opos_mobad_drawable_reward_title_bg = 2131231704;

    @DrawableRes
    public static final int opos_mobad_drawable_shape_gradient = 2131231705;

    @DrawableRes
    public static final int opos_mobad_drawable_shape_gradient_top = 2131231706;

    @DrawableRes
    public static final int opos_mobad_drawable_sound_off = 2131231707;

    @DrawableRes
    public static final int opos_mobad_drawable_sound_on = 2131231708;

    @DrawableRes
    public static final int opos_mobad_drawable_splash_click = 2131231709;

    @DrawableRes
    public static final int opos_mobad_drawable_txt_tips_bg = 2131231710;

    @DrawableRes
    public static final int opos_mobad_drawable_view_pager_selector = 2131231711;

    @DrawableRes
    public static final int opos_mobad_feedback_down_arrow = 2131231712;

    @DrawableRes
    public static final int opos_mobad_feedback_down_vector = 2131231713;

    @DrawableRes
    public static final int opos_mobad_icon_hand = 2131231714;

    @DrawableRes
    public static final int opos_mobad_splash_right_side_arrow = 2131231715;

    @DrawableRes
    public static final int permissionx_default_dialog_bg = 2131231716;

    @DrawableRes
    public static final int permissionx_ic_alert = 2131231717;

    @DrawableRes
    public static final int permissionx_ic_install = 2131231718;

    @DrawableRes
    public static final int permissionx_ic_location = 2131231719;

    @DrawableRes
    public static final int permissionx_ic_setting = 2131231720;

    @DrawableRes
    public static final int permissionx_ic_storage = 2131231721;

    @DrawableRes
    public static final int picker_back_icon = 2131231722;

    @DrawableRes
    public static final int picker_background_tab = 2131231723;

    @DrawableRes
    public static final int picker_bg = 2131231724;

    @DrawableRes
    public static final int picker_bg_blue = 2131231725;

    @DrawableRes
    public static final int picker_bg_white = 2131231726;

    @DrawableRes
    public static final int picker_border = 2131231727;

    @DrawableRes
    public static final int picker_chart_background = 2131231728;

    @DrawableRes
    public static final int picker_chart_background2 = 2131231729;

    @DrawableRes
    public static final int picker_close = 2131231730;

    @DrawableRes
    public static final int picker_detail = 2131231731;

    @DrawableRes
    public static final int picker_heat = 2131231732;

    @DrawableRes
    public static final int picker_login = 2131231733;

    @DrawableRes
    public static final int picker_login_bg = 2131231734;

    @DrawableRes
    public static final int picker_logout_bg = 2131231735;

    @DrawableRes
    public static final int picker_tip = 2131231736;

    @DrawableRes
    public static final int progress = 2131231737;

    @DrawableRes
    public static final int push = 2131231738;

    @DrawableRes
    public static final int push_content_bg = 2131231739;

    @DrawableRes
    public static final int push_small = 2131231740;

    @DrawableRes
    public static final int red_point = 2131231742;

    @DrawableRes
    public static final int rocket = 2131231743;

    @DrawableRes
    public static final int rocket_bg = 2131231744;

    @DrawableRes
    public static final int sceneadsdk_kuaishow_ks_ad_tag = 2131231745;

    @DrawableRes
    public static final int sceneadsdk_module_csj_ad_tag = 2131231746;

    @DrawableRes
    public static final int sceneadsdk_vivo_vivo_ad_tag = 2131231747;

    @DrawableRes
    public static final int scrollbar = 2131231748;

    @DrawableRes
    public static final int selector_pickerview_btn = 2131231749;

    @DrawableRes
    public static final int shake_one = 2131231750;

    @DrawableRes
    public static final int shake_two = 2131231751;

    @DrawableRes
    public static final int shape_color_progressbar_progress = 2131231752;

    @DrawableRes
    public static final int shape_ffffff_corner_12 = 2131231753;

    @DrawableRes
    public static final int shape_skip_btn = 2131231754;

    @DrawableRes
    public static final int slide_down_close_ad = 2131231755;

    @DrawableRes
    public static final int slide_down_one = 2131231756;

    @DrawableRes
    public static final int slide_down_three = 2131231757;

    @DrawableRes
    public static final int slide_down_two = 2131231758;

    @DrawableRes
    public static final int splash_btn = 2131231759;

    @DrawableRes
    public static final int ssdk__double_tag_bg_2 = 2131231760;

    @DrawableRes
    public static final int ssdk__general_winning_ad_border = 2131231761;

    @DrawableRes
    public static final int ssdk__general_winning_anim_bg = 2131231762;

    @DrawableRes
    public static final int ssdk__general_winning_count_down_close = 2131231763;

    @DrawableRes
    public static final int ssdk__general_winning_dialog = 2131231764;

    @DrawableRes
    public static final int ssdk__general_winning_double_btn = 2131231765;

    @DrawableRes
    public static final int ssdk_ad_text_tag_bg = 2131231766;

    @DrawableRes
    public static final int ssdk_bg_shake_anim = 2131231767;

    @DrawableRes
    public static final int ssdk_bkg_adstyle_14 = 2131231768;

    @DrawableRes
    public static final int ssdk_bkg_adstyle_28 = 2131231769;

    @DrawableRes
    public static final int ssdk_bkg_corner_12_white = 2131231770;

    @DrawableRes
    public static final int ssdk_bkg_suanming_btn = 2131231771;

    @DrawableRes
    public static final int ssdk_bkg_weather_picture_big_ad_btn = 2131231772;

    @DrawableRes
    public static final int ssdk_checkbox_bg = 2131231773;

    @DrawableRes
    public static final int ssdk_common_confirm_dialog_bg = 2131231774;

    @DrawableRes
    public static final int ssdk_common_dialog2_reward_info_bg = 2131231775;

    @DrawableRes
    public static final int ssdk_common_webview_progress_bg = 2131231776;

    @DrawableRes
    public static final int ssdk_day_reward_continue_btn_1_bg = 2131231777;

    @DrawableRes
    public static final int ssdk_day_reward_dialog_contuine_btn_2_bg = 2131231778;

    @DrawableRes
    public static final int ssdk_day_reward_dialog_finish_btn_bg = 2131231779;

    @DrawableRes
    public static final int ssdk_day_reward_dialog_give_up_bg = 2131231780;

    @DrawableRes
    public static final int ssdk_day_reward_progressbar_bg = 2131231781;

    @DrawableRes
    public static final int ssdk_default_indicator = 2131231782;

    @DrawableRes
    public static final int ssdk_default_native_ad_btn_bg_2 = 2131231783;

    @DrawableRes
    public static final int ssdk_default_native_ad_btn_bg_3 = 2131231784;

    @DrawableRes
    public static final int ssdk_default_selected_indicator = 2131231785;

    @DrawableRes
    public static final int ssdk_double_tag_bg = 2131231786;

    @DrawableRes
    public static final int ssdk_download_ad_btn_bg = 2131231787;

    @DrawableRes
    public static final int ssdk_download_ad_count_down_close = 2131231788;

    @DrawableRes
    public static final int ssdk_download_notification_progressbar_bg = 2131231789;

    @DrawableRes
    public static final int ssdk_full_reward_download_text_bg = 2131231790;

    @DrawableRes
    public static final int ssdk_full_reward_download_xuanfu_redpoint_bg = 2131231791;

    @DrawableRes
    public static final int ssdk_general_winning_double_btn_2 = 2131231792;

    @DrawableRes
    public static final int ssdk_general_winning_more_btn = 2131231793;

    @DrawableRes
    public static final int ssdk_general_winning_view_btn_2 = 2131231794;

    @DrawableRes
    public static final int ssdk_interaction_style_11_bg = 2131231795;

    @DrawableRes
    public static final int ssdk_interaction_style_11_btn_bg = 2131231796;

    @DrawableRes
    public static final int ssdk_interaction_style_11_countdown_bg = 2131231797;

    @DrawableRes
    public static final int ssdk_interaction_style_13_cancel_btn_bg = 2131231798;

    @DrawableRes
    public static final int ssdk_interaction_style_13_confirm_btn_bg = 2131231799;

    @DrawableRes
    public static final int ssdk_interction_countdown_time_bg_2 = 2131231800;

    @DrawableRes
    public static final int ssdk_interction_style_2_btn_bg = 2131231801;

    @DrawableRes
    public static final int ssdk_interction_style_3_btn_bg = 2131231802;

    @DrawableRes
    public static final int ssdk_interction_style_4_btn_bg = 2131231803;

    @DrawableRes
    public static final int ssdk_interction_style_5_countdown_bg = 2131231804;

    @DrawableRes
    public static final int ssdk_interction_style_7_ad_info_bg = 2131231805;

    @DrawableRes
    public static final int ssdk_loading_anim = 2131231806;

    @DrawableRes
    public static final int ssdk_logout_btn = 2131231807;

    @DrawableRes
    public static final int ssdk_logout_btn_cancel = 2131231808;

    @DrawableRes
    public static final int ssdk_logout_btn_red_stroke = 2131231809;

    @DrawableRes
    public static final int ssdk_mask_adstyle_15 = 2131231810;

    @DrawableRes
    public static final int ssdk_naive_interction_ad_click_btn_bg = 2131231811;

    @DrawableRes
    public static final int ssdk_naive_interction_ad_container_bg = 2131231812;

    @DrawableRes
    public static final int ssdk_naive_interction_ad_countdown_time_bg = 2131231813;

    @DrawableRes
    public static final int ssdk_native_ad_style_6_btn_bg = 2131231814;

    @DrawableRes
    public static final int ssdk_native_ad_style_locker2_btn_bg = 2131231815;

    @DrawableRes
    public static final int ssdk_native_ad_styles_10_btn_bg = 2131231816;

    @DrawableRes
    public static final int ssdk_native_ad_styles_11_btn_bg = 2131231817;

    @DrawableRes
    public static final int ssdk_native_ad_styles_28_btn_bg = 2131231818;

    @DrawableRes
    public static final int ssdk_native_ad_styles_5_btn_bg = 2131231819;

    @DrawableRes
    public static final int ssdk_native_ad_styles_7_btn_bg = 2131231820;

    @DrawableRes
    public static final int ssdk_native_ad_styles_8_btn_bg = 2131231821;

    @DrawableRes
    public static final int ssdk_native_style_no_banner_btn_bg = 2131231822;

    @DrawableRes
    public static final int ssdk_native_style_no_banner_container_bg = 2131231823;

    @DrawableRes
    public static final int ssdk_news_fragment_bg = 2131231824;

    @DrawableRes
    public static final int ssdk_notification_btn_shape = 2131231825;

    @DrawableRes
    public static final int ssdk_oppo_ad_tag = 2131231826;

    @DrawableRes
    public static final int ssdk_progress_loading_bg = 2131231827;

    @DrawableRes
    public static final int ssdk_reward_download_giveup_container_bg = 2131231828;

    @DrawableRes
    public static final int ssdk_reward_download_giveup_container_cancel_btn = 2131231829;

    @DrawableRes
    public static final int ssdk_reward_download_giveup_container_ok_btn = 2131231830;

    @DrawableRes
    public static final int ssdk_reward_download_task_item_downloading_btn_bg = 2131231831;

    @DrawableRes
    public static final int ssdk_reward_download_task_item_get_reward_btn_btn_bg = 2131231832;

    @DrawableRes
    public static final int ssdk_reward_download_task_item_install_btn_bg = 2131231833;

    @DrawableRes
    public static final int ssdk_reward_download_task_list_bg = 2131231834;

    @DrawableRes
    public static final int ssdk_splash_ad_countdown_time_bg = 2131231835;

    @DrawableRes
    public static final int ssdk_video_ad_floating_bg = 2131231836;

    @DrawableRes
    public static final int ssdk_web_activity_common_web_task_view_bg = 2131231837;

    @DrawableRes
    public static final int ssdk_webview_button_more_list_redpoint = 2131231838;

    @DrawableRes
    public static final int ssdk_white_bg = 2131231839;

    @DrawableRes
    public static final int ssdk_winning_dialog_bottom_bg = 2131231840;

    @DrawableRes
    public static final int ssdk_winning_dialog_double_reward_btn_bg = 2131231841;

    @DrawableRes
    public static final int ssdk_winning_dialog_space_line_bg = 2131231842;

    @DrawableRes
    public static final int ssdk_winning_dialog_top_bg = 2131231843;

    @DrawableRes
    public static final int ssdk_winning_reward_tip_bg = 2131231844;

    @DrawableRes
    public static final int ssdk_withdraw_dialog_disable = 2131231845;

    @DrawableRes
    public static final int ssdk_withdraw_total_reward_bg = 2131231846;

    @DrawableRes
    public static final int ssdk_zhike_download_confirm_dialog_bg = 2131231847;

    @DrawableRes
    public static final int ssdk_zhike_download_confirm_dialog_cancal_btn_bg = 2131231848;

    @DrawableRes
    public static final int ssdk_zhike_download_confirm_dialog_ok_btn_bg = 2131231849;

    @DrawableRes
    public static final int ssdk_zhike_download_notication_puse_btn_bg = 2131231850;

    @DrawableRes
    public static final int ssdk_zhike_download_notification_progressbar_bg = 2131231851;

    @DrawableRes
    public static final int stat_sys_third_app_notify = 2131231852;

    /**
     * This field holds 2131231856 after 2131231852, which leaves three values absent from this
     * class.
     */
    @DrawableRes
    public static final int test_custom_background = 2131231856;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131231858;

    @DrawableRes
    public static final int tooltip_frame_light = 2131231859;

    @DrawableRes
    public static final int tt_appdownloader_action_bg = 2131231860;

    @DrawableRes
    public static final int tt_appdownloader_action_new_bg = 2131231861;

    @DrawableRes
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231862;

    @DrawableRes
    public static final int tt_appdownloader_detail_download_success_bg = 2131231863;

    @DrawableRes
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231864;

    @DrawableRes
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231865;

    @DrawableRes
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231866;

    @DrawableRes
    public static final int ttdownloader_bg_appinfo_btn = 2131231867;

    @DrawableRes
    public static final int ttdownloader_bg_appinfo_dialog = 2131231868;

    @DrawableRes
    public static final int ttdownloader_bg_button_blue_corner = 2131231869;

    @DrawableRes
    public static final int ttdownloader_bg_kllk_btn1 = 2131231870;

    @DrawableRes
    public static final int ttdownloader_bg_kllk_btn2 = 2131231871;

    @DrawableRes
    public static final int ttdownloader_bg_transparent = 2131231872;

    @DrawableRes
    public static final int ttdownloader_bg_white_corner = 2131231873;

    @DrawableRes
    public static final int ttdownloader_dash_line = 2131231874;

    @DrawableRes
    public static final int ttdownloader_icon_back_arrow = 2131231875;

    @DrawableRes
    public static final int ttdownloader_icon_download = 2131231876;

    @DrawableRes
    public static final int ttdownloader_icon_yes = 2131231877;

    /**
     * ttdownloader_icon_yes holds 2131231877 and this field holds 2131231893, so fifteen values in
     * between have no field here.
     */
    @DrawableRes
    public static final int video_volume_button_image = 2131231893;

    @DrawableRes
    public static final int voice_closed = 2131231894;

    @DrawableRes
    public static final int voice_off = 2131231895;

    @DrawableRes
    public static final int voice_on = 2131231896;

    @DrawableRes
    public static final int voice_open = 2131231897;

    @DrawableRes
    public static final int wallpaper_thumbnail = 2131231898;

    /**
     * wallpaper_thumbnail holds 2131231898 and this field holds 2131231928, which leaves 29 values
     * between them that no field of this class holds.
     */
    @DrawableRes
    public static final int zxl_flashlight_off = 2131231928;

    @DrawableRes
    public static final int zxl_flashlight_on = 2131231929;

    /**
     * This is the highest value in the class, 2131231930. Taken with the lowest, 2131230727, every
     * id declared here lies within a span of 1203 values, with gaps inside that span.
     */
    @DrawableRes
    public static final int zxl_flashlight_selector = 2131231930;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Java requires each blank static final to be assigned exactly once by the end of static
        // initialization, or compilation fails. Until this block runs, the field holds the int
        // default of 0. Moving this assignment into the declaration would turn the field back into
        // a constant that callers copy.
        icon_asset_edit = 2131231232;
        // This assignment gives 2131231466, keeping the field in order between the constant
        // 2131231455 above it and the neighbouring blank final.
        layer_list_progress_bar_drawable = 2131231466;
        // This assignment gives 2131231467, exactly one more than the line above, which matches
        // how the two fields sit next to each other in the declarations.
        layer_list_progress_bar_drawable_use_up = 2131231467;
    }

    /**
     * The empty private constructor keeps any code outside this class from creating an R$drawable.
     * Every member is static, so no instance is ever needed.
     */
    private R$drawable() {
    }
}
