package com.base;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131099751;
        public static int black_de = 2131099752;
        public static int teal_200 = 2131100552;
        public static int teal_700 = 2131100553;
        public static int btn_pressed_color = 2131099769;
        public static int card_background = 2131099777;
        public static int card_shadow = 2131099778;
        public static int confirm_btn_color = 2131099788;
        public static int lite_blue = 2131099838;
        public static int loading_bg = 2131099839;
        public static int loading_color = 2131099840;
        public static int login_bg_color = 2131099841;
        public static int login_btn_bg_color = 2131099842;
        public static int login_btn_press_bg_color = 2131099843;
        public static int message_color = 2131100413;
        public static int progress_color = 2131100482;
        public static int progress_front_color = 2131100483;
        public static int purple_200 = 2131100484;
        public static int purple_500 = 2131100485;
        public static int purple_700 = 2131100486;
        public static int scan_result_line_color = 2131100533;
        public static int split_line_color = 2131100542;
        public static int tv_progress_color = 2131100559;
        public static int white = 2131100562;
        public static int window_background = 2131100563;
    }

    public static final class dimen {
        private dimen() {}

        public static int action_button_height = 2131165265;
        public static int action_button_min_width = 2131165266;
        public static int action_button_padding_horizontal = 2131165267;
        public static int action_button_text_size = 2131165268;
        public static int activity_horizontal_margin = 2131165269;
        public static int activity_vertical_margin = 2131165270;
    }

    public static final class drawable {
        private drawable() {}

        public static int button = 2131231000;
        public static int bg_button_normal = 2131230939;
        public static int bg_button_pressed = 2131230940;
        public static int ic_launcher_background = 2131231101;
        public static int ic_launcher_foreground = 2131231102;
        public static int material_card = 2131231174;
        public static int bg_toast_01 = 2131230981;
        public static int material_dialog_window = 2131231176;
    }

    public static final class id {
        private id() {}

        public static int line_menu = 2131362572;
        public static int contentView = 2131362085;
        public static int buttonLayout = 2131362034;
        public static int material_background = 2131362587;
        public static int message = 2131362610;
        public static int message_content_root = 2131362611;
        public static int message_content_view = 2131362612;
        public static int title = 2131362941;
        public static int toast_text = 2131362945;

        public static int btn_p = 2131361985;
        public static int btn_n = 2131361978;
        public static int iv_loading = 2131362303;
        /**
         * StatusBarUtil 相关
         */
        public static int statusbarutil_fake_status_bar_view = 2131362891;
        public static int statusbarutil_translucent_view = 2131362892;
    }

    public static final class layout {
        private layout() {}

        public static int dialog_progress = 2131558520;
        public static int layout_material_dialog = 2131558625;
        public static int layout_toast = 2131558629;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131951653;
        public static int common_permission_activity_recognition = 2131951703;
        public static int common_permission_alert = 2131951704;
        public static int common_permission_calendar = 2131951705;
        public static int common_permission_call_log = 2131951706;
        public static int common_permission_camera = 2131951707;
        public static int common_permission_contacts = 2131951708;
        public static int common_permission_denied = 2131951709;
        public static int common_permission_fail_1 = 2131951710;
        public static int common_permission_fail_2 = 2131951711;
        public static int common_permission_fail_3 = 2131951712;
        public static int common_permission_fail_4 = 2131951713;
        public static int common_permission_goto = 2131951714;
        public static int common_permission_granted = 2131951715;
        public static int common_permission_hint = 2131951716;
        public static int common_permission_install = 2131951717;
        public static int common_permission_location = 2131951718;
        public static int common_permission_location_background = 2131951719;
        public static int common_permission_message = 2131951720;
        public static int common_permission_microphone = 2131951721;
        public static int common_permission_notification = 2131951722;
        public static int common_permission_phone = 2131951723;
        public static int common_permission_sensors = 2131951724;
        public static int common_permission_setting = 2131951725;
        public static int common_permission_sms = 2131951726;
        public static int common_permission_storage = 2131951727;
        public static int common_permission_window = 2131951728;
    }

    public static final class style {
        private style() {}

        public static int ActionButton = 2132017152;
        public static int CustomProgressDialog = 2132017451;
        public static int Theme_ElevatorMaintenance = 2132017804;
    }
}
