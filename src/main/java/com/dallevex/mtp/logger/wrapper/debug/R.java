package com.dallevex.mtp.logger.wrapper.debug;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820617;
        public static final int log_result = 2131820732;
        public static final int log_wrapper_cfg_filename_mode_default = 2131820733;
        public static final int log_wrapper_cfg_filename_mode_no_cut = 2131820734;
        public static final int log_wrapper_cfg_filename_mode_time = 2131820735;
        public static final int log_wrapper_cfg_hint_max_file_size = 2131820736;
        public static final int log_wrapper_get_newest_file = 2131820737;
        public static final int log_wrapper_get_newest_file_arg = 2131820738;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_cfg_log = 2131492904;
        public static final int activity_debug_log = 2131492915;
        public static final int activity_debug_log_filename = 2131492916;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn_logger_wrapper_cfg_save = 2131296483;
        public static final int cb_log_cfg_filename_mode_default = 2131296574;
        public static final int cb_log_cfg_filename_mode_no_cut = 2131296575;
        public static final int cb_log_cfg_filename_mode_time = 2131296576;
        public static final int debug_log_btn = 2131296657;
        public static final int debug_log_cfg_max_file_size_edit = 2131296658;
        public static final int debug_log_edit = 2131296659;
        public static final int debug_log_filename_btn = 2131296660;
        public static final int debug_log_filename_edit = 2131296661;
        public static final int debug_log_filename_test_btn = 2131296662;
        public static final int debug_log_filename_test_tv = 2131296663;
        public static final int debug_log_flush_btn = 2131296664;
        public static final int debug_log_loop_btn = 2131296665;
        public static final int debug_log_native_btn = 2131296666;
        public static final int debug_log_settings_btn = 2131296667;
        public static final int debug_log_thread_write_btn = 2131296668;
        public static final int textView3 = 2131297379;

        private id() {
        }
    }
}
