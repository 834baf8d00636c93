package com.xm.bk.category;

public final class R {
    private R() {}

    public static final class mipmap {
        public static final int ad_close = 2131689472;
        public static final int default_scene_tag_icon = 2131689475;
        public static final int dialog_close_icon = 2131689476;
        public static final int dialog_privacy_agreement_again_close = 2131689477;
        public static final int dialog_privacy_agreement_again_close2 = 2131689478;
        public static final int energy_bottle = 2131689479;
        public static final int energy_close_hand = 2131689480;
        public static final int energy_close_icon = 2131689481;
        public static final int energy_close_tip = 2131689482;
        public static final int gdt_ic_express_close = 2131689483;
        public static final int hy_ad_close = 2131689484;
        public static final int ic_launcher = 2131689485;
        public static final int icon_close_gray = 2131689489;
        public static final int icon_common_back_black = 2131689490;
        public static final int icon_common_back_white = 2131689491;
        public static final int icon_huyi_lottery_video_tip = 2131689494;
        public static final int icon_huyi_video_tip_redpacket = 2131689495;
        public static final int icon_right_red = 2131689498;
        public static final int img_lottery_loading_withdraw_decor = 2131689501;
        public static final int meishu_ic_launcher = 2131689502;
        public static final int noti_icon = 2131689503;
        public static final int sceneadsdk_common_network_error_pic = 2131689504;
        public static final int sceneadsdk_common_network_reload_pic = 2131689505;
        public static final int sceneadsdk_module_baidu_ad_logo = 2131689506;
        public static final int sceneadsdk_module_bingomobi_ad_tag = 2131689507;
        public static final int ssdk_background = 2131689508;
        public static final int ssdk_banner_ad_style_1_close = 2131689509;
        public static final int ssdk_bg_button_style28 = 2131689510;
        public static final int ssdk_checkbox = 2131689511;
        public static final int ssdk_choice_widget_guide = 2131689512;
        public static final int ssdk_coin_image = 2131689513;
        public static final int ssdk_common_dialog2_top_coin = 2131689514;
        public static final int ssdk_common_dialog_little_coin_btn = 2131689515;
        public static final int ssdk_common_dialog_middle_close_btn = 2131689516;
        public static final int ssdk_common_dialog_top_close_btn_2 = 2131689517;
        public static final int ssdk_csj_ad_tag = 2131689518;
        public static final int ssdk_csj_ad_tag2 = 2131689519;
        public static final int ssdk_day_rewad_progress_text_bg = 2131689520;
        public static final int ssdk_day_reward_complete_layout_2_close_btn = 2131689521;
        public static final int ssdk_day_reward_complete_layout_2_to_bg = 2131689522;
        public static final int ssdk_day_reward_detail_coin = 2131689523;
        public static final int ssdk_day_reward_dialog_bg = 2131689524;
        public static final int ssdk_day_reward_dialog_close_btn = 2131689525;
        public static final int ssdk_day_reward_dialog_coin = 2131689526;
        public static final int ssdk_day_reward_dialog_little_icon = 2131689527;
        public static final int ssdk_day_reward_icon = 2131689528;
        public static final int ssdk_day_reward_icon_bottom = 2131689529;
        public static final int ssdk_download_ad_close = 2131689530;
        public static final int ssdk_energy_bottle = 2131689531;
        public static final int ssdk_extra_reward_detail_count_bg = 2131689532;
        public static final int ssdk_feed_ad_close_btn = 2131689533;
        public static final int ssdk_full_reward_download_coin1 = 2131689534;
        public static final int ssdk_full_reward_download_coin2 = 2131689535;
        public static final int ssdk_full_reward_download_hand = 2131689536;
        public static final int ssdk_full_reward_download_layout_bg_2 = 2131689537;
        public static final int ssdk_full_reward_download_redpack = 2131689538;
        public static final int ssdk_full_reward_download_xuanfu = 2131689539;
        public static final int ssdk_general_winning_arrow = 2131689540;
        public static final int ssdk_general_winning_bg = 2131689541;
        public static final int ssdk_general_winning_close = 2131689542;
        public static final int ssdk_general_winning_coin = 2131689543;
        public static final int ssdk_general_winning_new_tag = 2131689544;
        public static final int ssdk_gift = 2131689545;
        public static final int ssdk_ic_right = 2131689546;
        public static final int ssdk_icon_video = 2131689547;
        public static final int ssdk_interaction_style_11_close_btn = 2131689548;
        public static final int ssdk_interaction_style_12_bg = 2131689549;
        public static final int ssdk_interaction_style_12_button = 2131689550;
        public static final int ssdk_interaction_style_12_close = 2131689551;
        public static final int ssdk_interaction_style_12_title = 2131689552;
        public static final int ssdk_interction_style_2_img_bg = 2131689553;
        public static final int ssdk_interction_style_3_img_bg = 2131689554;
        public static final int ssdk_interction_style_5_bg = 2131689555;
        public static final int ssdk_interction_style_5_bg_light = 2131689556;
        public static final int ssdk_interction_style_5_btn = 2131689557;
        public static final int ssdk_interction_style_5_close_btn = 2131689558;
        public static final int ssdk_interction_style_7_bg = 2131689559;
        public static final int ssdk_interction_style_7_btn_bg = 2131689560;
        public static final int ssdk_interction_style_7_close_btn = 2131689561;
        public static final int ssdk_interction_style_8_bg = 2131689562;
        public static final int ssdk_interction_style_8_close_btn = 2131689563;
        public static final int ssdk_interction_style_9_bg = 2131689564;
        public static final int ssdk_interction_style_9_btn_bg = 2131689565;
        public static final int ssdk_interction_style_9_close_btn = 2131689566;
        public static final int ssdk_interction_style_9_light = 2131689567;
        public static final int ssdk_left_big_coin = 2131689568;
        public static final int ssdk_left_top_coin = 2131689569;
        public static final int ssdk_little_download_fo_light = 2131689570;
        public static final int ssdk_loading_1 = 2131689571;
        public static final int ssdk_loading_2 = 2131689572;
        public static final int ssdk_loading_3 = 2131689573;
        public static final int ssdk_loading_4 = 2131689574;
        public static final int ssdk_loading_5 = 2131689575;
        public static final int ssdk_loading_6 = 2131689576;
        public static final int ssdk_native_interction_bg = 2131689577;
        public static final int ssdk_native_interction_close_img = 2131689578;
        public static final int ssdk_native_interction_close_img_2 = 2131689579;
        public static final int ssdk_native_interction_title_img = 2131689580;
        public static final int ssdk_news_coin_icon = 2131689581;
        public static final int ssdk_news_redpack_icon = 2131689582;
        public static final int ssdk_news_redpack_light = 2131689583;
        public static final int ssdk_news_reward_progress_bg = 2131689584;
        public static final int ssdk_privacy_blue_style_icon = 2131689585;
        public static final int ssdk_reward_download_close_btn = 2131689586;
        public static final int ssdk_reward_download_progress_img = 2131689587;
        public static final int ssdk_reward_download_title_tag = 2131689588;
        public static final int ssdk_right_top_coin = 2131689589;
        public static final int ssdk_set_up_back = 2131689590;
        public static final int ssdk_setting_arow = 2131689591;
        public static final int ssdk_setting_arrow = 2131689592;
        public static final int ssdk_setting_feedback = 2131689593;
        public static final int ssdk_setting_notification = 2131689594;
        public static final int ssdk_setting_permission = 2131689595;
        public static final int ssdk_setting_pop_window_bg = 2131689596;
        public static final int ssdk_setting_privacy = 2131689597;
        public static final int ssdk_setting_rollback = 2131689598;
        public static final int ssdk_setting_sdklist = 2131689599;
        public static final int ssdk_setting_switch_off = 2131689600;
        public static final int ssdk_setting_switch_on = 2131689601;
        public static final int ssdk_setting_user_data = 2131689602;
        public static final int ssdk_setting_user_term = 2131689603;
        public static final int ssdk_splash_style_default_icon = 2131689604;
        public static final int ssdk_title_image = 2131689605;
        public static final int ssdk_uncheckbox = 2131689606;
        public static final int ssdk_video_home_list_item_ad_tag = 2131689607;
        public static final int ssdk_web_task_progress_bg = 2131689608;
        public static final int ssdk_web_task_progress_end = 2131689609;
        public static final int ssdk_webview_action_bar_back = 2131689610;
        public static final int ssdk_webview_action_bar_cancel = 2131689611;
        public static final int ssdk_webview_action_bar_more = 2131689612;
        public static final int ssdk_webview_button_more = 2131689613;
        public static final int ssdk_webview_button_redpoint = 2131689614;
        public static final int ssdk_webview_task_red_envelope_big = 2131689615;
        public static final int ssdk_webview_task_red_envelope_small = 2131689616;
        public static final int ssdk_webview_task_view_star = 2131689617;
        public static final int ssdk_winning_dialog_anim_img = 2131689618;
        public static final int ssdk_winning_dialog_close_btn_img = 2131689619;
        public static final int ssdk_zhike_reward_video_close_icon = 2131689620;
        public static final int obraren_adsdk_icon = 2131689621;

        private mipmap() {}
    }

    public static final class plurals {
        public static final int mtrl_badge_content_description = 2131755008;

        private plurals() {}
    }

    public static final class raw {
        public static final int bk_feed_ad_btn_ripple = 2131820544;
        public static final int bk_finger = 2131820545;
        public static final int bk_more_detail_arrow = 2131820546;
        public static final int keep = 2131820547;
        public static final int man = 2131820548;
        public static final int mraid = 2131820549;
        public static final int right_move = 2131820550;
        public static final int shake = 2131820551;
        public static final int test = 2131820552;
        public static final int up_move = 2131820553;
        public static final int zxl_beep = 2131820554;

        private raw() {}
    }

    public static final class xml {
        public static final int bd_file_paths = 2132082688;
        public static final int beizi_file_path = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int filepath = 2132082691;
        public static final int gdt_file_path = 2132082692;
        public static final int ksad_file_paths = 2132082694;
        public static final int meishu_bd_file_path = 2132082695;
        public static final int meishu_csj_file_path = 2132082696;
        public static final int meishu_file_path = 2132082697;
        public static final int mobad_file_paths = 2132082698;
        public static final int mobad_provider_path = 2132082699;
        public static final int network_security_config = 2132082700;
        public static final int sceneadsdk_path = 2132082701;
        public static final int standalone_badge = 2132082702;
        public static final int standalone_badge_gravity_bottom_end = 2132082703;
        public static final int standalone_badge_gravity_bottom_start = 2132082704;
        public static final int standalone_badge_gravity_top_start = 2132082705;
        public static final int standalone_badge_offset = 2132082706;
        public static final int tt_file_paths = 2132082707;
        public static final int util_code_provider_paths = 2132082708;
        public static final int wallpaper = 2132082709;

        private xml() {}
    }
}
