package com.cymelia.mindsharpener.mathchamp;

public final class R {
	public static final class animator {
		public static final int answer_valid = 0x7f040000;
	}

	public static final class attr {
		public static final int cameraBearing = 0x7f010001;
		public static final int cameraTargetLat = 0x7f010002;
		public static final int cameraTargetLng = 0x7f010003;
		public static final int cameraTilt = 0x7f010004;
		public static final int cameraZoom = 0x7f010005;
		public static final int mapType = 0x7f010000;
		public static final int uiCompass = 0x7f010006;
		public static final int uiRotateGestures = 0x7f010007;
		public static final int uiScrollGestures = 0x7f010008;
		public static final int uiTiltGestures = 0x7f010009;
		public static final int uiZoomControls = 0x7f01000a;
		public static final int uiZoomGestures = 0x7f01000b;
		public static final int useViewLifecycle = 0x7f01000c;
		public static final int zOrderOnTop = 0x7f01000d;
	}

	public static final class color {
		public static final int common_action_bar_splitter = 0x7f060009;
		public static final int common_signin_btn_dark_text_default = 0x7f060000;
		public static final int common_signin_btn_dark_text_disabled = 0x7f060002;
		public static final int common_signin_btn_dark_text_focused = 0x7f060003;
		public static final int common_signin_btn_dark_text_pressed = 0x7f060001;
		public static final int common_signin_btn_default_background = 0x7f060008;
		public static final int common_signin_btn_light_text_default = 0x7f060004;
		public static final int common_signin_btn_light_text_disabled = 0x7f060006;
		public static final int common_signin_btn_light_text_focused = 0x7f060007;
		public static final int common_signin_btn_light_text_pressed = 0x7f060005;
		public static final int common_signin_btn_text_dark = 0x7f06000a;
		public static final int common_signin_btn_text_light = 0x7f06000b;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
	}

	public static final class drawable {
		public static final int arcade1 = 0x7f020000;
		public static final int arcade2 = 0x7f020001;
		public static final int aspire1 = 0x7f020002;
		public static final int aspire2 = 0x7f020003;
		public static final int bg_land = 0x7f020004;
		public static final int bg_port = 0x7f020005;
		public static final int blank = 0x7f020006;
		public static final int button2_normal = 0x7f020007;
		public static final int button2_selected = 0x7f020008;
		public static final int button_normal = 0x7f020009;
		public static final int button_selected = 0x7f02000a;
		public static final int classic1 = 0x7f02000b;
		public static final int classic2 = 0x7f02000c;
		public static final int common_signin_btn_icon_dark = 0x7f02000d;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f02000e;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02000f;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020010;
		public static final int common_signin_btn_icon_disabled_light = 0x7f020011;
		public static final int common_signin_btn_icon_focus_dark = 0x7f020012;
		public static final int common_signin_btn_icon_focus_light = 0x7f020013;
		public static final int common_signin_btn_icon_light = 0x7f020014;
		public static final int common_signin_btn_icon_normal_dark = 0x7f020015;
		public static final int common_signin_btn_icon_normal_light = 0x7f020016;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f020017;
		public static final int common_signin_btn_icon_pressed_light = 0x7f020018;
		public static final int common_signin_btn_text_dark = 0x7f020019;
		public static final int common_signin_btn_text_disabled_dark = 0x7f02001a;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02001b;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f02001c;
		public static final int common_signin_btn_text_disabled_light = 0x7f02001d;
		public static final int common_signin_btn_text_focus_dark = 0x7f02001e;
		public static final int common_signin_btn_text_focus_light = 0x7f02001f;
		public static final int common_signin_btn_text_light = 0x7f020020;
		public static final int common_signin_btn_text_normal_dark = 0x7f020021;
		public static final int common_signin_btn_text_normal_light = 0x7f020022;
		public static final int common_signin_btn_text_pressed_dark = 0x7f020023;
		public static final int common_signin_btn_text_pressed_light = 0x7f020024;
		public static final int counting_ring = 0x7f020025;
		public static final int easy1 = 0x7f020026;
		public static final int easy2 = 0x7f020027;
		public static final int hard1 = 0x7f020028;
		public static final int hard2 = 0x7f020029;
		public static final int hearts00 = 0x7f02002a;
		public static final int hearts01 = 0x7f02002b;
		public static final int hearts02 = 0x7f02002c;
		public static final int hearts03 = 0x7f02002d;
		public static final int ic_launcher = 0x7f02002e;
		public static final int icon = 0x7f02002f;
		public static final int medium1 = 0x7f020030;
		public static final int medium2 = 0x7f020031;
		public static final int newgame1 = 0x7f020032;
		public static final int newgame2 = 0x7f020033;
		public static final int quit1 = 0x7f020034;
		public static final int quit2 = 0x7f020035;
		public static final int right = 0x7f020036;
		public static final int settings1 = 0x7f020037;
		public static final int settings2 = 0x7f020038;
		public static final int thumbdown = 0x7f020039;
		public static final int thumbup = 0x7f02003a;
		public static final int write = 0x7f02003b;
		public static final int write_quill = 0x7f02003c;
		public static final int wrong = 0x7f02003d;
	}

	public static final class id {
		public static final int LinearLayout1 = 0x7f070005;
		public static final int action_settings = 0x7f070032;
		public static final int adBanner = 0x7f07000d;
		public static final int adview = 0x7f070006;
		public static final int arcade_max = 0x7f070027;
		public static final int aspire_easy = 0x7f070020;
		public static final int aspire_hard = 0x7f070023;
		public static final int aspire_medium = 0x7f070021;
		public static final int bestScore = 0x7f07000f;
		public static final int blankSpace = 0x7f070017;
		public static final int button1 = 0x7f070008;
		public static final int button2 = 0x7f070009;
		public static final int button3 = 0x7f07000c;
		public static final int classic_easy = 0x7f07002d;
		public static final int classic_hard = 0x7f070031;
		public static final int classic_medium = 0x7f07002f;
		public static final int crossSymbol = 0x7f070015;
		public static final int details = 0x7f070010;
		public static final int easyButton = 0x7f070012;
		public static final int hardButton = 0x7f070014;
		public static final int hybrid = 0x7f070004;
		public static final int mediumButton = 0x7f070013;
		public static final int none = 0x7f070000;
		public static final int normal = 0x7f070001;
		public static final int opt1 = 0x7f07001c;
		public static final int opt2 = 0x7f07001d;
		public static final int opt3 = 0x7f07001e;
		public static final int opt4 = 0x7f07001f;
		public static final int questionText = 0x7f07001a;
		public static final int quit = 0x7f07000b;
		public static final int rightAnswers = 0x7f070018;
		public static final int satellite = 0x7f070002;
		public static final int settings = 0x7f07000a;
		public static final int terrain = 0x7f070003;
		public static final int textView1 = 0x7f07000e;
		public static final int textView10 = 0x7f070025;
		public static final int textView11 = 0x7f070026;
		public static final int textView12 = 0x7f070028;
		public static final int textView13 = 0x7f070029;
		public static final int textView14 = 0x7f07002a;
		public static final int textView2 = 0x7f070007;
		public static final int textView3 = 0x7f070011;
		public static final int textView4 = 0x7f070022;
		public static final int textView5 = 0x7f07002b;
		public static final int textView6 = 0x7f07002c;
		public static final int textView7 = 0x7f07002e;
		public static final int textView8 = 0x7f070030;
		public static final int textView9 = 0x7f070024;
		public static final int ticSymbol = 0x7f070019;
		public static final int timeValue = 0x7f07001b;
		public static final int wrongAnswers = 0x7f070016;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int activity_settings = 0x7f030001;
		public static final int activity_speed_math = 0x7f030002;
		public static final int results = 0x7f030003;
	}

	public static final class menu {
		public static final int main = 0x7f0b0000;
		public static final int results = 0x7f0b0001;
		public static final int settings = 0x7f0b0002;
	}

	public static final class raw {
		public static final int database01 = 0x7f050000;
		public static final int database02 = 0x7f050001;
		public static final int database03 = 0x7f050002;
		public static final int database04 = 0x7f050003;
		public static final int database05 = 0x7f050004;
		public static final int database06 = 0x7f050005;
		public static final int database07 = 0x7f050006;
		public static final int database08 = 0x7f050007;
		public static final int database09 = 0x7f050008;
		public static final int database10 = 0x7f050009;
		public static final int database11 = 0x7f05000a;
		public static final int database12 = 0x7f05000b;
		public static final int database13 = 0x7f05000c;
		public static final int database14 = 0x7f05000d;
		public static final int database15 = 0x7f05000e;
	}

	public static final class string {
		public static final int action_settings = 0x7f080016;
		public static final int app_name = 0x7f080015;
		public static final int arcade_string = 0x7f080018;
		public static final int aspire_string = 0x7f080019;
		public static final int auth_client_needs_enabling_title = 0x7f080010;
		public static final int auth_client_needs_installation_title = 0x7f080011;
		public static final int auth_client_needs_update_title = 0x7f080012;
		public static final int auth_client_play_services_err_notification_msg = 0x7f080013;
		public static final int auth_client_requested_by_msg = 0x7f080014;
		public static final int auth_client_using_bad_version_title = 0x7f08000f;
		public static final int best = 0x7f08002c;
		public static final int classic_string = 0x7f08001a;
		public static final int common_google_play_services_enable_button = 0x7f080006;
		public static final int common_google_play_services_enable_text = 0x7f080005;
		public static final int common_google_play_services_enable_title = 0x7f080004;
		public static final int common_google_play_services_install_button = 0x7f080003;
		public static final int common_google_play_services_install_text_phone = 0x7f080001;
		public static final int common_google_play_services_install_text_tablet = 0x7f080002;
		public static final int common_google_play_services_install_title = 0x7f080000;
		public static final int common_google_play_services_unknown_issue = 0x7f080009;
		public static final int common_google_play_services_unsupported_text = 0x7f08000b;
		public static final int common_google_play_services_unsupported_title = 0x7f08000a;
		public static final int common_google_play_services_update_button = 0x7f08000c;
		public static final int common_google_play_services_update_text = 0x7f080008;
		public static final int common_google_play_services_update_title = 0x7f080007;
		public static final int common_signin_button_text = 0x7f08000d;
		public static final int common_signin_button_text_long = 0x7f08000e;
		public static final int database_corrupt = 0x7f08002a;
		public static final int details = 0x7f080032;
		public static final int difficulty_level = 0x7f080031;
		public static final int easy_string = 0x7f08001b;
		public static final int hard_string = 0x7f08001c;
		public static final int hello_world = 0x7f080017;
		public static final int maximum = 0x7f080033;
		public static final int medium_string = 0x7f08001d;
		public static final int message_body_ARCADE = 0x7f080022;
		public static final int message_body_ASPIRE1 = 0x7f080024;
		public static final int message_body_ASPIRE2 = 0x7f080025;
		public static final int message_body_CLASSIC1 = 0x7f080027;
		public static final int message_body_CLASSIC2 = 0x7f080028;
		public static final int message_title_ARCADE = 0x7f080023;
		public static final int message_title_ASPIRE = 0x7f080026;
		public static final int message_title_CLASSIC = 0x7f080029;
		public static final int new_game_string = 0x7f08001e;
		public static final int quit_string = 0x7f08001f;
		public static final int score = 0x7f08002d;
		public static final int settings_string = 0x7f080020;
		public static final int start_button_string = 0x7f080021;
		public static final int time_up = 0x7f08002e;
		public static final int title_activity_results = 0x7f08002b;
		public static final int title_activity_settings = 0x7f08002f;
		public static final int your_best_score = 0x7f080030;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int AppTheme = 0x7f0a0001;
	}

	public static final class styleable {
		public static final int[] MapAttrs = { R.attr.mapType, R.attr.cameraBearing,
				R.attr.cameraTargetLat, R.attr.cameraTargetLng,
				R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass,
				R.attr.uiRotateGestures, R.attr.uiScrollGestures,
				R.attr.uiTiltGestures, R.attr.uiZoomControls,
				R.attr.uiZoomGestures, R.attr.useViewLifecycle,
				R.attr.zOrderOnTop };

		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;

		public static final int MapAttrs_mapType = 0;

		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
	}
}
