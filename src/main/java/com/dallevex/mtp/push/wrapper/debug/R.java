package com.dallevex.mtp.push.wrapper.debug;

public final class R {
    private R() {}

    public static final class color {
        public static final int emui_color_gray_1 = 2131099868;
        public static final int emui_color_gray_10 = 2131099869;
        public static final int emui_color_gray_7 = 2131099870;
        public static final int upsdk_color_gray_1 = 2131100465;
        public static final int upsdk_color_gray_10 = 2131100466;
        public static final int upsdk_color_gray_7 = 2131100467;

        private color() {}
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131166737;
        public static final int upsdk_margin_m = 2131166738;
        public static final int upsdk_margin_xs = 2131166739;
        public static final int upsdk_master_body_2 = 2131166740;
        public static final int upsdk_master_subtitle = 2131166741;

        private dimen() {}
    }

    public static final class drawable {
        public static final int hwpush_ab_bottom_emui = 2131230958;
        public static final int hwpush_background_emui = 2131230959;
        public static final int hwpush_btn_check_off_emui = 2131230960;
        public static final int hwpush_btn_check_off_pressed_emui = 2131230961;
        public static final int hwpush_btn_check_on_emui = 2131230962;
        public static final int hwpush_btn_check_on_pressed_emui = 2131230963;
        public static final int hwpush_ic_cancel = 2131230964;
        public static final int hwpush_ic_cancel_light = 2131230965;
        public static final int hwpush_ic_toolbar_advance = 2131230966;
        public static final int hwpush_ic_toolbar_back = 2131230967;
        public static final int hwpush_ic_toolbar_collect = 2131230968;
        public static final int hwpush_ic_toolbar_delete = 2131230969;
        public static final int hwpush_ic_toolbar_multiple = 2131230970;
        public static final int hwpush_ic_toolbar_multiple1 = 2131230971;
        public static final int hwpush_ic_toolbar_refresh = 2131230972;
        public static final int hwpush_list_activated_emui = 2131230973;
        public static final int hwpush_list_icon = 2131230974;
        public static final int hwpush_main_icon = 2131230975;
        public static final int hwpush_no_collection = 2131230976;
        public static final int hwpush_pic_ab_number = 2131230977;
        public static final int hwpush_pic_ab_number_light = 2131230978;
        public static final int hwpush_progress = 2131230979;
        public static final int ic_launcher = 2131231040;
        public static final int stat_sys_third_app_notify = 2131231285;
        public static final int upsdk_cancel_bg = 2131231340;
        public static final int upsdk_cancel_normal = 2131231341;
        public static final int upsdk_cancel_pressed_bg = 2131231342;
        public static final int upsdk_third_download_bg = 2131231343;
        public static final int yy_bear_logo = 2131231359;

        private drawable() {}
    }

    public static final class id {
        public static final int action = 2131296319;
        public static final int allsize_textview = 2131296365;
        public static final int appsize_textview = 2131296372;
        public static final int btn_bind_app;
        public static final int btn_push_cfg;
        public static final int btn_push_cfg_save;
        public static final int btn_unbind_app;
        public static final int cancel_bg = 2131296555;
        public static final int cancel_imageview = 2131296557;
        public static final int content_layout = 2131296630;
        public static final int content_textview = 2131296632;
        public static final int divider = 2131296702;
        public static final int download_info_progress = 2131296709;
        public static final int enable_service_text = 2131296736;
        public static final int hms_message_text = 2131296824;
        public static final int hms_progress_bar = 2131296825;
        public static final int hms_progress_text = 2131296826;
        public static final int name_layout = 2131297042;
        public static final int name_textview = 2131297044;
        public static final int push_big_bigtext_defaultView = 2131297147;
        public static final int push_big_bigview_defaultView = 2131297148;
        public static final int push_big_defaultView = 2131297149;
        public static final int push_big_notification = 2131297150;
        public static final int push_big_notification_content = 2131297151;
        public static final int push_big_notification_date = 2131297152;
        public static final int push_big_notification_icon = 2131297153;
        public static final int push_big_notification_icon2 = 2131297154;
        public static final int push_big_notification_title = 2131297155;
        public static final int push_big_pic_default_Content = 2131297156;
        public static final int push_big_text_notification_area = 2131297157;
        public static final int push_pure_bigview_banner = 2131297161;
        public static final int push_pure_bigview_expanded = 2131297162;
        public static final int rb_um_swich_close;
        public static final int rb_um_swich_only_samsung;
        public static final int rb_um_swich_open;
        public static final int rg_um_swich;
        public static final int scroll_layout = 2131297223;
        public static final int size_layout = 2131297279;
        public static final int third_app_dl_progress_text = 2131297392;
        public static final int third_app_dl_progressbar = 2131297393;
        public static final int third_app_warn_text = 2131297394;
        public static final int tv_guid;
        public static final int tv_msg;
        public static final int tv_token;
        public static final int tv_uid;
        public static final int version_layout = 2131297618;
        public static final int version_textview = 2131297619;

        private id() {}
        
        static {
            btn_bind_app = 2131296450;
            btn_push_cfg = 2131296507;
            btn_push_cfg_save = 2131296508;
            btn_unbind_app = 2131296544;
            rb_um_swich_close = 2131297174;
            rb_um_swich_only_samsung = 2131297175;
            rb_um_swich_open = 2131297176;
            rg_um_swich = 2131297195;
            tv_guid = 2131297481;
            tv_msg = 2131297501;
            tv_token = 2131297557;
            tv_uid = 2131297559;
        }
    }

    public static final class layout {
        public static final int activity_debug_push;
        public static final int activity_endisable_service = 2131492927;
        public static final int activity_push_cfg;
        public static final int hms_download_progress = 2131493123;
        public static final int push_expandable_big_image_notification = 2131493206;
        public static final int push_expandable_big_text_notification = 2131493207;
        public static final int push_pure_pic_notification = 2131493208;
        public static final int upsdk_app_dl_progress_dialog = 2131493255;
        public static final int upsdk_ota_update_view = 2131493256;

        private layout() {}
        
        static {
            activity_debug_push = 2131492917;
            activity_push_cfg = 2131492977;
        }
    }

    public static final class string {
        public static final int app_name = 2131820617;
        public static final int bindApp = 2131820620;
        public static final int goto_push_cfg = 2131820686;
        public static final int hms_abort = 2131820689;
        public static final int hms_abort_message = 2131820690;
        public static final int hms_bindfaildlg_message = 2131820691;
        public static final int hms_bindfaildlg_title = 2131820692;
        public static final int hms_cancel = 2131820693;
        public static final int hms_check_failure = 2131820694;
        public static final int hms_checking = 2131820695;
        public static final int hms_confirm = 2131820696;
        public static final int hms_download_failure = 2131820697;
        public static final int hms_download_no_space = 2131820698;
        public static final int hms_download_retry = 2131820699;
        public static final int hms_downloading_loading = 2131820700;
        public static final int hms_install = 2131820701;
        public static final int hms_install_message = 2131820702;
        public static final int hms_push_channel = 2131820703;
        public static final int hms_push_google = 2131820704;
        public static final int hms_push_vmall = 2131820705;
        public static final int hms_retry = 2131820706;
        public static final int hms_update = 2131820707;
        public static final int hms_update_continue = 2131820708;
        public static final int hms_update_message = 2131820709;
        public static final int hms_update_message_new = 2131820710;
        public static final int hms_update_nettype = 2131820711;
        public static final int hms_update_title = 2131820712;
        public static final int input_your_guid = 2131820719;
        public static final int input_your_uid = 2131820723;
        public static final int push_cat_body = 2131820853;
        public static final int push_cat_head = 2131820854;
        public static final int system_default_channel = 2131820876;
        public static final int um_switch_close = 2131820896;
        public static final int um_switch_only_samsung = 2131820897;
        public static final int um_switch_open = 2131820898;
        public static final int unBindApp = 2131820911;
        public static final int upsdk_app_download_info_new = 2131820921;
        public static final int upsdk_app_download_installing = 2131820922;
        public static final int upsdk_app_size = 2131820923;
        public static final int upsdk_app_version = 2131820924;
        public static final int upsdk_appstore_install = 2131820925;
        public static final int upsdk_apptouch_store_url = 2131820926;
        public static final int upsdk_cancel = 2131820927;
        public static final int upsdk_checking_update_prompt = 2131820928;
        public static final int upsdk_choice_update = 2131820929;
        public static final int upsdk_detail = 2131820930;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131820931;
        public static final int upsdk_mobile_dld_warn = 2131820932;
        public static final int upsdk_no_available_network_prompt_toast = 2131820933;
        public static final int upsdk_ota_app_name = 2131820934;
        public static final int upsdk_ota_cancel = 2131820935;
        public static final int upsdk_ota_force_cancel_new = 2131820936;
        public static final int upsdk_ota_notify_updatebtn = 2131820937;
        public static final int upsdk_ota_title = 2131820938;
        public static final int upsdk_storage_utils = 2131820939;
        public static final int upsdk_store_url = 2131820940;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131820941;
        public static final int upsdk_third_app_dl_install_failed = 2131820942;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131820943;
        public static final int upsdk_update_check_no_new_version = 2131820944;

        private string() {}
    }
}
