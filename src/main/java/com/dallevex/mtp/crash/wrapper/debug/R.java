package com.dallevex.mtp.crash.wrapper.debug;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int btn_anr = 0x7f0900bf;
        public static final int btn_crash_cfg_save = 0x7f0900cd;
        public static final int btn_crash_debug_goto_cfg = 0x7f0900ce;
        public static final int btn_crash_debug_goto_crash_gen = 0x7f0900cf;
        public static final int btn_crash_debug_goto_customerror = 0x7f0900d0;
        public static final int btn_crash_debug_goto_nav_crash = 0x7f0900d1;
        public static final int btn_customerror_report = 0x7f0900d4;
        public static final int btn_delete_data_cache = 0x7f0900d5;
        public static final int btn_delete_sdcard_cache = 0x7f0900d6;
        public static final int btn_java_crash = 0x7f0900df;
        public static final int btn_native_anr = 0x7f0900ea;
        public static final int btn_nav_abort = 0x7f0900eb;
        public static final int btn_nav_assert = 0x7f0900ec;
        public static final int btn_nav_badpointer = 0x7f0900ed;
        public static final int btn_nav_crash = 0x7f0900ee;
        public static final int btn_nav_illegalinstruction = 0x7f0900ef;
        public static final int btn_nav_nptr = 0x7f0900f0;
        public static final int btn_nav_nptr_workerthread = 0x7f0900f1;
        public static final int btn_nav_pthreadapi = 0x7f0900f2;
        public static final int btn_nav_stackoverflow = 0x7f0900f3;
        public static final int btn_nav_uncaughtcppexception = 0x7f0900f4;
        public static final int btn_request_device = 0x7f090109;
        public static final int btn_request_read = 0x7f09010b;
        public static final int btn_slow_ui = 0x7f090119;
        public static final int btn_submit_feedback = 0x7f09011c;
        public static final int btn_system_exit = 0x7f09011d;
        public static final int cb_customerror_logupload = 0x7f09013a;
        public static final int cb_encrypt = 0x7f09013b;
        public static final int cb_systemexit_logupload = 0x7f090141;
        public static final int cb_systemexit_on = 0x7f090142;
        public static final int checkbox_innewthread = 0x7f09014c;
        public static final int et_branch = 0x7f0901e9;
        public static final int et_crash_cfg_anr_host = 0x7f0901eb;
        public static final int et_crash_cfg_crash_host = 0x7f0901ec;
        public static final int et_crash_cfg_dau_host = 0x7f0901ed;
        public static final int et_crash_cfg_desc = 0x7f0901ee;
        public static final int et_errorname = 0x7f0901f0;
        public static final int et_errorreason = 0x7f0901f1;
        public static final int et_errortype = 0x7f0901f2;
        public static final int textView = 0x7f090462;
        public static final int tv_crash_cfg_cur_url = 0x7f0904b2;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_crash_cfg = 0x7f0c002c;
        public static final int activity_crash_gen = 0x7f0c002d;
        public static final int activity_customerror = 0x7f0c0031;
        public static final int activity_debug_crash = 0x7f0c0032;
        public static final int activity_nativecrash = 0x7f0c005a;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f110049;
        public static final int cause_anr = 0x7f110051;
        public static final int cause_java_crash = 0x7f110052;
        public static final int cause_nav_crash = 0x7f110053;
        public static final int cause_slow_ui = 0x7f110054;
        public static final int crash_cur_url_anr = 0x7f110064;
        public static final int crash_cur_url_crash = 0x7f110065;
        public static final int crash_cur_url_dau = 0x7f110066;
        public static final int crash_encrypt_on = 0x7f110067;
        public static final int crash_systemexit_logupload_on = 0x7f110068;
        public static final int crash_systemexit_on = 0x7f110069;
        public static final int crash_tip = 0x7f11006a;
        public static final int crash_wrapper_debug_btn_abort = 0x7f11006b;
        public static final int crash_wrapper_debug_btn_assert = 0x7f11006c;
        public static final int crash_wrapper_debug_customerror_logupload = 0x7f11006d;
        public static final int stop_causing_slow_ui = 0x7f110148;
        public static final int submit_feedback = 0x7f11014a;
    }
}
