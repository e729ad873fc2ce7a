package com.zalterel.android.game.omok.free;

public final class R {
    public static final class array {
        public static final int com_kakao_accounts_array=0x7f0b0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int theme=0x7f010011;
        public static final int environment=0x7f010012;
        public static final int fragmentStyle=0x7f010013;
        public static final int fragmentMode=0x7f010014;
        public static final int buyButtonHeight=0x7f010015;
        public static final int buyButtonWidth=0x7f010016;
        public static final int buyButtonText=0x7f010017;
        public static final int buyButtonAppearance=0x7f010018;
        public static final int maskedWalletDetailsTextAppearance=0x7f010019;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
        public static final int maskedWalletDetailsBackground=0x7f01001b;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
        public static final int maskedWalletDetailsButtonBackground=0x7f01001d;
        public static final int maskedWalletDetailsLogoTextColor=0x7f01001e;
        public static final int maskedWalletDetailsLogoImageType=0x7f01001f;
        public static final int overlayColor=0x7f010020;
        public static final int revealSize=0x7f010021;
        public static final int antiAlias=0x7f010022;
        public static final int scratchable=0x7f010023;
        public static final int scratchDrawable=0x7f010024;
        public static final int circle_progress=0x7f010025;
        public static final int circle_max=0x7f010026;
        public static final int circle_unfinished_color=0x7f010027;
        public static final int circle_finished_color=0x7f010028;
        public static final int circle_text_size=0x7f010029;
        public static final int circle_text_color=0x7f01002a;
        public static final int circle_prefix_text=0x7f01002b;
        public static final int circle_suffix_text=0x7f01002c;
        public static final int donut_progress=0x7f01002d;
        public static final int donut_max=0x7f01002e;
        public static final int donut_unfinished_color=0x7f01002f;
        public static final int donut_finished_color=0x7f010030;
        public static final int donut_unfinished_stroke_width=0x7f010032;
        public static final int donut_finished_stroke_width=0x7f010031;
        public static final int donut_text_size=0x7f010033;
        public static final int donut_text_color=0x7f010034;
        public static final int donut_prefix_text=0x7f010035;
        public static final int donut_suffix_text=0x7f010036;
        public static final int donut_text=0x7f010037;
        public static final int donut_background_color=0x7f010038;
        public static final int donut_inner_bottom_text=0x7f010039;
        public static final int donut_inner_bottom_text_size=0x7f01003a;
        public static final int donut_inner_bottom_text_color=0x7f01003b;
        public static final int arc_progress=0x7f01003c;
        public static final int arc_angle=0x7f01003d;
        public static final int arc_stroke_width=0x7f01003e;
        public static final int arc_max=0x7f01003f;
        public static final int arc_unfinished_color=0x7f010040;
        public static final int arc_finished_color=0x7f010041;
        public static final int arc_text_size=0x7f010042;
        public static final int arc_text_color=0x7f010043;
        public static final int arc_suffix_text=0x7f010044;
        public static final int arc_suffix_text_size=0x7f010045;
        public static final int arc_suffix_text_padding=0x7f010046;
        public static final int arc_bottom_text=0x7f010047;
        public static final int arc_bottom_text_size=0x7f010048;
        public static final int circleProgressStyle=0x7f010049;
        public static final int donutProgressStyle=0x7f01004a;
        public static final int arcProgressStyle=0x7f01004b;
        public static final int appcode=0x7f01004c;
        public static final int gender=0x7f01004d;
        public static final int age=0x7f01004e;
        public static final int effect=0x7f01004f;
        public static final int dynamicReloadInterval=0x7f010050;
        public static final int reloadInterval=0x7f010051;
        public static final int support3d=0x7f010052;
        public static final int threadPriority=0x7f010053;
        public static final int bannerHeight=0x7f010054;
        public static final int enableDefaultBannerAd=0x7f010055;
    }
    public static final class color {
        public static final int abs__background_holo_dark=0x7f07001d;
        public static final int abs__background_holo_light=0x7f07001e;
        public static final int abs__bright_foreground_disabled_holo_dark=0x7f070021;
        public static final int abs__bright_foreground_disabled_holo_light=0x7f070022;
        public static final int abs__bright_foreground_holo_dark=0x7f07001f;
        public static final int abs__bright_foreground_holo_light=0x7f070020;
        public static final int background=0x7f070044;
        public static final int blue=0x7f070038;
        public static final int c_1c1c1c=0x7f07003e;
        public static final int c_555555=0x7f07003c;
        public static final int c_999999=0x7f07003b;
        public static final int c_9f7633=0x7f07003a;
        public static final int c_a3a3a3=0x7f07003f;
        public static final int c_d4d4d4=0x7f070040;
        public static final int com_kakao_account_button_background=0x7f070019;
        public static final int com_kakao_brown=0x7f070017;
        public static final int com_kakao_button_background_press=0x7f07001b;
        public static final int com_kakao_button_text_press=0x7f070018;
        public static final int com_kakao_cancel_button_background=0x7f07001a;
        public static final int com_kakao_profile_text=0x7f070045;
        public static final int common_action_bar_splitter=0x7f070009;
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        public static final int common_signin_btn_default_background=0x7f070008;
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f070046;
        public static final int common_signin_btn_text_light=0x7f070047;
        public static final int default_circle_indicator_fill_color=0x7f07002c;
        public static final int default_circle_indicator_page_color=0x7f07002d;
        public static final int default_circle_indicator_stroke_color=0x7f07002e;
        public static final int default_line_indicator_selected_color=0x7f07002f;
        public static final int default_line_indicator_unselected_color=0x7f070030;
        public static final int default_progress_bar_color=0x7f070023;
        public static final int default_title_indicator_footer_color=0x7f070031;
        public static final int default_title_indicator_selected_color=0x7f070032;
        public static final int default_title_indicator_text_color=0x7f070033;
        public static final int default_underline_indicator_selected_color=0x7f070034;
        public static final int gray=0x7f070039;
        public static final int green=0x7f070037;
        public static final int red=0x7f070035;
        public static final int spb_default_color=0x7f07001c;
        public static final int text_black=0x7f070042;
        public static final int text_brown=0x7f070043;
        public static final int text_white=0x7f070041;
        public static final int transparent=0x7f07003d;
        public static final int vpi__background_holo_dark=0x7f070024;
        public static final int vpi__background_holo_light=0x7f070025;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f070028;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f070029;
        public static final int vpi__bright_foreground_holo_dark=0x7f070026;
        public static final int vpi__bright_foreground_holo_light=0x7f070027;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f07002a;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f07002b;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f07000f;
        public static final int wallet_bright_foreground_holo_dark=0x7f07000a;
        public static final int wallet_bright_foreground_holo_light=0x7f070010;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f07000c;
        public static final int wallet_dim_foreground_holo_dark=0x7f07000b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f07000e;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f07000d;
        public static final int wallet_highlighted_text_holo_dark=0x7f070014;
        public static final int wallet_highlighted_text_holo_light=0x7f070013;
        public static final int wallet_hint_foreground_holo_dark=0x7f070012;
        public static final int wallet_hint_foreground_holo_light=0x7f070011;
        public static final int wallet_holo_blue_light=0x7f070015;
        public static final int wallet_link_text_light=0x7f070016;
        public static final int wallet_primary_text_holo_light=0x7f070048;
        public static final int wallet_secondary_text_holo_dark=0x7f070049;
        public static final int yellow=0x7f070036;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0003;
        public static final int activity_vertical_margin=0x7f0a0004;
        public static final int com_kakao_padding=0x7f0a0002;
        public static final int com_kakao_profile_property_margin=0x7f0a0000;
        public static final int com_kakao_profile_property_text=0x7f0a0001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_rectangle=0x7f020001;
        public static final int bar_a=0x7f020002;
        public static final int bar_c=0x7f020003;
        public static final int border=0x7f020004;
        public static final int btn=0x7f020005;
        public static final int btn_removead=0x7f020006;
        public static final int cell_rectangle=0x7f020007;
        public static final int cell_rectangle_1024=0x7f020008;
        public static final int cell_rectangle_128=0x7f020009;
        public static final int cell_rectangle_16=0x7f02000a;
        public static final int cell_rectangle_2=0x7f02000b;
        public static final int cell_rectangle_2048=0x7f02000c;
        public static final int cell_rectangle_256=0x7f02000d;
        public static final int cell_rectangle_32=0x7f02000e;
        public static final int cell_rectangle_4=0x7f02000f;
        public static final int cell_rectangle_4096=0x7f020010;
        public static final int cell_rectangle_512=0x7f020011;
        public static final int cell_rectangle_64=0x7f020012;
        public static final int cell_rectangle_8=0x7f020013;
        public static final int cell_rectangle_8192=0x7f020014;
        public static final int check_button=0x7f020015;
        public static final int check_button_non=0x7f020016;
        public static final int checkbox_selector=0x7f020017;
        public static final int common_signin_btn_icon_dark=0x7f020018;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020019;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02001a;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02001b;
        public static final int common_signin_btn_icon_disabled_light=0x7f02001c;
        public static final int common_signin_btn_icon_focus_dark=0x7f02001d;
        public static final int common_signin_btn_icon_focus_light=0x7f02001e;
        public static final int common_signin_btn_icon_light=0x7f02001f;
        public static final int common_signin_btn_icon_normal_dark=0x7f020020;
        public static final int common_signin_btn_icon_normal_light=0x7f020021;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020022;
        public static final int common_signin_btn_icon_pressed_light=0x7f020023;
        public static final int common_signin_btn_text_dark=0x7f020024;
        public static final int common_signin_btn_text_disabled_dark=0x7f020025;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020026;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020027;
        public static final int common_signin_btn_text_disabled_light=0x7f020028;
        public static final int common_signin_btn_text_focus_dark=0x7f020029;
        public static final int common_signin_btn_text_focus_light=0x7f02002a;
        public static final int common_signin_btn_text_light=0x7f02002b;
        public static final int common_signin_btn_text_normal_dark=0x7f02002c;
        public static final int common_signin_btn_text_normal_light=0x7f02002d;
        public static final int common_signin_btn_text_pressed_dark=0x7f02002e;
        public static final int common_signin_btn_text_pressed_light=0x7f02002f;
        public static final int fade_rectangle=0x7f020030;
        public static final int fps_number=0x7f020031;
        public static final int ic_launcher=0x7f020032;
        public static final int ic_plusone_medium_off_client=0x7f020033;
        public static final int ic_plusone_small_off_client=0x7f020034;
        public static final int ic_plusone_standard_off_client=0x7f020035;
        public static final int ic_plusone_tall_off_client=0x7f020036;
        public static final int kakao_account_button_background=0x7f020037;
        public static final int kakao_account_logo=0x7f020038;
        public static final int kakao_cancel_button_background=0x7f020039;
        public static final int kakao_close_button=0x7f02003a;
        public static final int kakao_default_profile_image=0x7f02003b;
        public static final int kakao_editable_profile=0x7f02003c;
        public static final int kakao_login_bar=0x7f02003d;
        public static final int kakao_login_button=0x7f02003e;
        public static final int kakao_login_button_background=0x7f02003f;
        public static final int kakao_login_symbol=0x7f020040;
        public static final int kakao_profile_boxbg=0x7f020041;
        public static final int kakaoaccount_icon=0x7f020042;
        public static final int kakaostory_icon=0x7f020043;
        public static final int kakaotalk_icon=0x7f020044;
        public static final int layout_bg=0x7f020045;
        public static final int light_up_rectangle=0x7f020046;
        public static final int list_bar=0x7f020047;
        public static final int list_selector=0x7f020048;
        public static final int ok_button=0x7f020049;
        public static final int pbar_video=0x7f02004a;
        public static final int pink=0x7f02004b;
        public static final int pink_seekbar=0x7f02004c;
        public static final int pink_seekbar_progress=0x7f02004d;
        public static final int powered_by_google_dark=0x7f02004e;
        public static final int powered_by_google_light=0x7f02004f;
        public static final int progress_bg=0x7f020050;
        public static final int progress_loading=0x7f020051;
        public static final int ranking_back3=0x7f020052;
        public static final int ranking_back4=0x7f020053;
        public static final int result_bar1_pre=0x7f020054;
        public static final int result_bar2=0x7f020055;
        public static final int sb=0x7f020056;
        public static final int scrollbar_vertical_thumb=0x7f020057;
        public static final int slider_thumb=0x7f020058;
        public static final int splash_image=0x7f020059;
        public static final int unityads_background_button_pause=0x7f02005a;
        public static final int unityads_icon_play=0x7f02005b;
        public static final int unityads_icon_speaker_base=0x7f02005c;
        public static final int unityads_icon_speaker_triangle=0x7f02005d;
        public static final int unityads_icon_speaker_waves=0x7f02005e;
        public static final int wheel_bg=0x7f02005f;
        public static final int wheel_val=0x7f020060;
    }
    public static final class id {
        public static final int ad_admixer=0x7f080027;
        public static final int ad_inmobi=0x7f080026;
        public static final int ad_tad=0x7f080025;
        public static final int agreementText2=0x7f080018;
        public static final int agreementText4=0x7f08001c;
        public static final int agreement_check1=0x7f080017;
        public static final int agreement_check2=0x7f08001b;
        public static final int book_now=0x7f080010;
        public static final int btn_close=0x7f080029;
        public static final int btn_removead=0x7f080028;
        public static final int buyButton=0x7f08000a;
        public static final int buy_now=0x7f08000f;
        public static final int buy_with_google=0x7f08000e;
        public static final int classic=0x7f080011;
        public static final int com_kakao_login=0x7f08002b;
        public static final int com_normal_kakao=0x7f08002c;
        public static final int grayscale=0x7f080012;
        public static final int holo_dark=0x7f080005;
        public static final int holo_light=0x7f080006;
        public static final int hybrid=0x7f080004;
        public static final int image1=0x7f08001f;
        public static final int imageclose=0x7f080020;
        public static final int kakao_login_activity_progress_bar=0x7f08002a;
        public static final int layout_ad=0x7f080024;
        public static final int ll1=0x7f080016;
        public static final int ll2=0x7f08001a;
        public static final int ll3=0x7f080014;
        public static final int match_parent=0x7f08000c;
        public static final int message=0x7f080022;
        public static final int monochrome=0x7f080013;
        public static final int none=0x7f080000;
        public static final int normal=0x7f080001;
        public static final int ok_button=0x7f08001e;
        public static final int production=0x7f080007;
        public static final int push_icon=0x7f08002d;
        public static final int push_message=0x7f080030;
        public static final int push_time=0x7f08002f;
        public static final int push_title=0x7f08002e;
        public static final int sandbox=0x7f080008;
        public static final int satellite=0x7f080002;
        public static final int selectionDetails=0x7f08000b;
        public static final int strict_sandbox=0x7f080009;
        public static final int terrain=0x7f080003;
        public static final int toast_layout_root=0x7f080021;
        public static final int tv_adTitle=0x7f080023;
        public static final int unityAdsAudioToggleView=0x7f08003b;
        public static final int unityAdsMuteButtonSpeakerWaves=0x7f080031;
        public static final int unityAdsMuteButtonSpeakerX=0x7f080032;
        public static final int unityAdsPauseButton=0x7f080033;
        public static final int unityAdsVideoBufferingText=0x7f080036;
        public static final int unityAdsVideoCountDown=0x7f080037;
        public static final int unityAdsVideoSkipText=0x7f080035;
        public static final int unityAdsVideoTimeLeftPrefix=0x7f080038;
        public static final int unityAdsVideoTimeLeftSuffix=0x7f08003a;
        public static final int unityAdsVideoTimeLeftText=0x7f080039;
        public static final int unityAdsVideoView=0x7f080034;
        public static final int web1=0x7f080015;
        public static final int web2=0x7f080019;
        public static final int wrap_content=0x7f08000d;
        public static final int xxxxx=0x7f08001d;
        public static final int allScreen=0x7f08003c;
        public static final int imageView1=0x7f08003d;
        public static final int imageView2=0x7f08003e;
        public static final int imageView3=0x7f08003f;
        public static final int textView1=0x7f080040;
        public static final int textView3=0x7f080041;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int act_video_ad=0x7f030000;
        public static final int agreementdialog=0x7f030001;
        public static final int always_on_top_view_touch=0x7f030002;
        public static final int custom_login_layout=0x7f030003;
        public static final int custom_toast=0x7f030004;
        public static final int diglog_ad=0x7f030005;
        public static final int kakao_internal_login_activity=0x7f030006;
        public static final int kakao_login=0x7f030007;
        public static final int kakao_login_layout=0x7f030008;
        public static final int push=0x7f030009;
        public static final int rounded_corner=0x7f03000a;
        public static final int unityads_button_audio_toggle=0x7f03000b;
        public static final int unityads_button_pause=0x7f03000c;
        public static final int unityads_view_video_paused=0x7f03000d;
        public static final int unityads_view_video_play=0x7f03000e;
        public static final int lockscreen=0x7f03000f;
    }
    public static final class raw {
        public static final int arrow=0x7f040000;
        public static final int back_sound1=0x7f040001;
        public static final int back_sound2=0x7f040002;
        public static final int del_block=0x7f040003;
        public static final int die=0x7f040004;
        public static final int hint=0x7f040005;
        public static final int lock=0x7f040006;
        public static final int lose=0x7f040007;
        public static final int refresh=0x7f040008;
        public static final int second_of_time=0x7f040009;
        public static final int sel_block=0x7f04000a;
        public static final int sfx_point=0x7f04000b;
        public static final int sfx_swooshing=0x7f04000c;
        public static final int sfx_wing=0x7f04000d;
        public static final int snd_boom=0x7f04000e;
        public static final int snd_change=0x7f04000f;
        public static final int snd_change_back=0x7f040010;
        public static final int snd_combo_a=0x7f040011;
        public static final int snd_combo_b=0x7f040012;
        public static final int snd_combo_c=0x7f040013;
        public static final int snd_combo_d=0x7f040014;
        public static final int snd_combo_e=0x7f040015;
        public static final int snd_game_over=0x7f040016;
        public static final int snd_level_up=0x7f040017;
        public static final int snd_shuffle=0x7f040018;
        public static final int start=0x7f040019;
        public static final int time_alert=0x7f04001a;
        public static final int win=0x7f04001b;
        public static final int win2=0x7f04001c;
    }
    public static final class string {
        public static final int app_name=0x7f06004e;
        public static final int auth_client_needs_enabling_title=0x7f060001;
        public static final int auth_client_needs_installation_title=0x7f060002;
        public static final int auth_client_needs_update_title=0x7f060003;
        public static final int auth_client_play_services_err_notification_msg=0x7f060004;
        public static final int auth_client_requested_by_msg=0x7f060005;
        public static final int auth_client_using_bad_version_title=0x7f060000;
        public static final int buffering_text=0x7f060033;
        public static final int com_kakao_account_cancel=0x7f06002d;
        public static final int com_kakao_alert_appKey=0x7f06002e;
        public static final int com_kakao_alert_install_kakaotalk=0x7f06002f;
        public static final int com_kakao_cancel_button=0x7f060025;
        public static final int com_kakao_confirm_logout=0x7f060023;
        public static final int com_kakao_confirm_unlink=0x7f060027;
        public static final int com_kakao_kakaostory_account=0x7f06002b;
        public static final int com_kakao_kakaotalk_account=0x7f06002a;
        public static final int com_kakao_login_button=0x7f060021;
        public static final int com_kakao_logout_button=0x7f060022;
        public static final int com_kakao_ok_button=0x7f060024;
        public static final int com_kakao_other_kakaoaccount=0x7f06002c;
        public static final int com_kakao_profile_nickname=0x7f060028;
        public static final int com_kakao_profile_userId=0x7f060029;
        public static final int com_kakao_unlink_button=0x7f060026;
        public static final int common_google_play_services_enable_button=0x7f060011;
        public static final int common_google_play_services_enable_text=0x7f060010;
        public static final int common_google_play_services_enable_title=0x7f06000f;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f06000a;
        public static final int common_google_play_services_install_button=0x7f06000e;
        public static final int common_google_play_services_install_text_phone=0x7f06000c;
        public static final int common_google_play_services_install_text_tablet=0x7f06000d;
        public static final int common_google_play_services_install_title=0x7f06000b;
        public static final int common_google_play_services_invalid_account_text=0x7f060017;
        public static final int common_google_play_services_invalid_account_title=0x7f060016;
        public static final int common_google_play_services_needs_enabling_title=0x7f060009;
        public static final int common_google_play_services_network_error_text=0x7f060015;
        public static final int common_google_play_services_network_error_title=0x7f060014;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f060007;
        public static final int common_google_play_services_notification_needs_update_title=0x7f060008;
        public static final int common_google_play_services_notification_ticker=0x7f060006;
        public static final int common_google_play_services_unknown_issue=0x7f060018;
        public static final int common_google_play_services_unsupported_date_text=0x7f06001b;
        public static final int common_google_play_services_unsupported_text=0x7f06001a;
        public static final int common_google_play_services_unsupported_title=0x7f060019;
        public static final int common_google_play_services_update_button=0x7f06001c;
        public static final int common_google_play_services_update_text=0x7f060013;
        public static final int common_google_play_services_update_title=0x7f060012;
        public static final int common_signin_button_text=0x7f06001d;
        public static final int common_signin_button_text_long=0x7f06001e;
        public static final int core_com_kakao_sdk_loading=0x7f060020;
        public static final int default_video_length_text=0x7f060039;
        public static final int error_config=0x7f06003c;
        public static final int error_player=0x7f06004d;
        public static final int gcm_deleted=0x7f060043;
        public static final int gcm_error=0x7f060041;
        public static final int gcm_message=0x7f060040;
        public static final int gcm_recoverable_error=0x7f060042;
        public static final int gcm_registered=0x7f06003e;
        public static final int gcm_unregistered=0x7f06003f;
        public static final int tnkad_app_id=0x7f060063;
        public static final int idol_name=0x7f06004f;
        public static final int item_name=0x7f060056;
        public static final int main_activity=0x7f060075;
        public static final int register_url=0x7f06007b;
        public static final int mute_character=0x7f060032;
        public static final int server_ip_online=0x7f060077;
        public static final int options_clear=0x7f06004b;
        public static final int options_register=0x7f060049;
        public static final int server_ip_test=0x7f060078;
        public static final int reward_invite=0x7f060054;
        public static final int reward_review=0x7f060055;
        public static final int server_ip_test2=0x7f060079;
        public static final int tip_count=0x7f060052;
        public static final int service_on=0x7f060053;
        public static final int options_unregister=0x7f06004a;
        public static final int server_register_error=0x7f060047;
        public static final int youtube_app_key=0x7f060069;
        public static final int server_unregister_error=0x7f060048;
        public static final int options_exit=0x7f06004c;
        public static final int tutorial_count=0x7f060051;
        public static final int kakao_app_key=0x7f060057;
        public static final int kakao_scheme=0x7f060058;
        public static final int adsync_partner_id=0x7f060068;
        public static final int lib_name=0x7f060030;
        public static final int tap_to_continue=0x7f060031;
        public static final int inmobi_id=0x7f060062;
        public static final int login_btn_name=0x7f060050;
        public static final int server_unregistered=0x7f060046;
        public static final int kakaostory_host=0x7f06005a;
        public static final int igaworks_app_key=0x7f060064;
        public static final int skip_video_suffix=0x7f060037;
        public static final int igaworks_hash_key=0x7f060065;
        public static final int cauly_id=0x7f06005f;
        public static final int skip_video_text=0x7f060038;
        public static final int video_end_suffix=0x7f060035;
        public static final int GooglePublicKey=0x7f06006b;
        public static final int GoogleItemSet1=0x7f06006d;
        public static final int GoogleItemSet2=0x7f06006e;
        public static final int GoogleItemSet4=0x7f060070;
        public static final int skip_video_prefix=0x7f060036;
        public static final int GoogleItemSet0=0x7f06006c;
        public static final int GoogleItemSet3=0x7f06006f;
        public static final int nas_app_key=0x7f060066;
        public static final int video_end_prefix=0x7f060034;
        public static final int GoogleItemSet5=0x7f060071;
        public static final int GoogleItemSet6=0x7f060072;
        public static final int GoogleItemEvent1=0x7f060073;
        public static final int GoogleItemEvent2=0x7f060074;
        public static final int NAS_WALL_APP_KEY=0x7f060067;
        public static final int adam_full_id=0x7f06005e;
        public static final int adam_id=0x7f06005d;
        public static final int adlib_id=0x7f06005c;
        public static final int admixer_id=0x7f06005b;
        public static final int agreement=0x7f06003b;
        public static final int agreement1_url=0x7f06007d;
        public static final int agreement2_url=0x7f06007e;
        public static final int already_registered=0x7f06003d;
        public static final int app_tp=0x7f06007c;
        public static final int gcm_permission=0x7f060076;
        public static final int hello=0x7f06003a;
        public static final int kakaolink_host=0x7f060059;
        public static final int main_url=0x7f06007a;
        public static final int server_registered=0x7f060045;
        public static final int server_registering=0x7f060044;
        public static final int tad_full_id=0x7f060061;
        public static final int tad_id=0x7f060060;
        public static final int unityads_game_id=0x7f06006a;
        public static final int wallet_buy_button_place_holder=0x7f06001f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050005;
        public static final int AppTheme=0x7f050006;
        public static final int Theme_IAPTheme=0x7f050000;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f050003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f050002;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f050001;
        public static final int WalletFragmentDefaultStyle=0x7f050004;
        public static final int com_kakao_profile_property_label=0x7f050007;
        public static final int com_kakao_profile_property_value=0x7f050008;
    }
    public static final class styleable {
        /** Attributes that can be used with a Themes.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Themes_arcProgressStyle com.zalterel.android.game.omok.free:arcProgressStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #Themes_circleProgressStyle com.zalterel.android.game.omok.free:circleProgressStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #Themes_donutProgressStyle com.zalterel.android.game.omok.free:donutProgressStyle}</code></td><td></td></tr>
           </table>
           @see #Themes_arcProgressStyle
           @see #Themes_circleProgressStyle
           @see #Themes_donutProgressStyle
         */
        public static final int[] Themes={
            0x7f010049, 0x7f01004a, 0x7f01004b
        };
        /**
          <p>This symbol is the offset where the {@link com.zalterel.android.game.omok.free.R.attr#arcProgressStyle}
          attribute's value can be found in the {@link #Themes} array.
          @attr name com.zalterel.android.game.omok.free:arcProgressStyle
        */
        public static final int Themes_arcProgressStyle=2;
        /**
          <p>This symbol is the offset where the {@link com.zalterel.android.game.omok.free.R.attr#circleProgressStyle}
          attribute's value can be found in the {@link #Themes} array.
          @attr name com.zalterel.android.game.omok.free:circleProgressStyle
        */
        public static final int Themes_circleProgressStyle=0;
        /**
          <p>This symbol is the offset where the {@link com.zalterel.android.game.omok.free.R.attr#donutProgressStyle}
          attribute's value can be found in the {@link #Themes} array.
          @attr name com.zalterel.android.game.omok.free:donutProgressStyle
        */
        public static final int Themes_donutProgressStyle=1;
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.zalterel.android.game.omok.free:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.zalterel.android.game.omok.free:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.zalterel.android.game.omok.free:adUnitId}</code></td><td>The ad unit id.</td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        /** Attributes that can be used with a ArcProgress.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ArcProgress_arc_angle com.zalterel.android.game.omok.free:arc_angle}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_bottom_text com.zalterel.android.game.omok.free:arc_bottom_text}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_bottom_text_size com.zalterel.android.game.omok.free:arc_bottom_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_finished_color com.zalterel.android.game.omok.free:arc_finished_color}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_max com.zalterel.android.game.omok.free:arc_max}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_progress com.zalterel.android.game.omok.free:arc_progress}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_stroke_width com.zalterel.android.game.omok.free:arc_stroke_width}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_suffix_text com.zalterel.android.game.omok.free:arc_suffix_text}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_suffix_text_padding com.zalterel.android.game.omok.free:arc_suffix_text_padding}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_suffix_text_size com.zalterel.android.game.omok.free:arc_suffix_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_text_color com.zalterel.android.game.omok.free:arc_text_color}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_text_size com.zalterel.android.game.omok.free:arc_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #ArcProgress_arc_unfinished_color com.zalterel.android.game.omok.free:arc_unfinished_color}</code></td><td></td></tr>
           </table>
           @see #ArcProgress_arc_angle
           @see #ArcProgress_arc_bottom_text
           @see #ArcProgress_arc_bottom_text_size
           @see #ArcProgress_arc_finished_color
           @see #ArcProgress_arc_max
           @see #ArcProgress_arc_progress
           @see #ArcProgress_arc_stroke_width
           @see #ArcProgress_arc_suffix_text
           @see #ArcProgress_arc_suffix_text_padding
           @see #ArcProgress_arc_suffix_text_size
           @see #ArcProgress_arc_text_color
           @see #ArcProgress_arc_text_size
           @see #ArcProgress_arc_unfinished_color
         */
        public static final int[] ArcProgress={
            0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f,
            0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043,
            0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
            0x7f010048
        };
        public static final int ArcProgress_arc_angle=1;
        public static final int ArcProgress_arc_bottom_text=11;
        public static final int ArcProgress_arc_bottom_text_size=12;
        public static final int ArcProgress_arc_finished_color=5;
        public static final int ArcProgress_arc_max=3;
        public static final int ArcProgress_arc_progress=0;
        public static final int ArcProgress_arc_stroke_width=2;
        public static final int ArcProgress_arc_suffix_text=8;
        public static final int ArcProgress_arc_suffix_text_padding=10;
        public static final int ArcProgress_arc_suffix_text_size=9;
        public static final int ArcProgress_arc_text_color=7;
        public static final int ArcProgress_arc_text_size=6;
        public static final int ArcProgress_arc_unfinished_color=4;
        /** Attributes that can be used with a CircleProgress.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleProgress_circle_finished_color com.zalterel.android.game.omok.free:circle_finished_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_max com.zalterel.android.game.omok.free:circle_max}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_prefix_text com.zalterel.android.game.omok.free:circle_prefix_text}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_progress com.zalterel.android.game.omok.free:circle_progress}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_suffix_text com.zalterel.android.game.omok.free:circle_suffix_text}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_text_color com.zalterel.android.game.omok.free:circle_text_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_text_size com.zalterel.android.game.omok.free:circle_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleProgress_circle_unfinished_color com.zalterel.android.game.omok.free:circle_unfinished_color}</code></td><td></td></tr>
           </table>
           @see #CircleProgress_circle_finished_color
           @see #CircleProgress_circle_max
           @see #CircleProgress_circle_prefix_text
           @see #CircleProgress_circle_progress
           @see #CircleProgress_circle_suffix_text
           @see #CircleProgress_circle_text_color
           @see #CircleProgress_circle_text_size
           @see #CircleProgress_circle_unfinished_color
         */
        public static final int[] CircleProgress={
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
            0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c
        };
        public static final int CircleProgress_circle_finished_color=3;
        public static final int CircleProgress_circle_max=1;
        public static final int CircleProgress_circle_prefix_text=6;
        public static final int CircleProgress_circle_progress=0;
        public static final int CircleProgress_circle_suffix_text=7;
        public static final int CircleProgress_circle_text_color=5;
        public static final int CircleProgress_circle_text_size=4;
        public static final int CircleProgress_circle_unfinished_color=2;
        /** Attributes that can be used with a DonutProgress.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DonutProgress_donut_background_color com.zalterel.android.game.omok.free:donut_background_color}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_finished_color com.zalterel.android.game.omok.free:donut_finished_color}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_finished_stroke_width com.zalterel.android.game.omok.free:donut_finished_stroke_width}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_inner_bottom_text com.zalterel.android.game.omok.free:donut_inner_bottom_text}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_inner_bottom_text_color com.zalterel.android.game.omok.free:donut_inner_bottom_text_color}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_inner_bottom_text_size com.zalterel.android.game.omok.free:donut_inner_bottom_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_max com.zalterel.android.game.omok.free:donut_max}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_prefix_text com.zalterel.android.game.omok.free:donut_prefix_text}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_progress com.zalterel.android.game.omok.free:donut_progress}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_suffix_text com.zalterel.android.game.omok.free:donut_suffix_text}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_text com.zalterel.android.game.omok.free:donut_text}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_text_color com.zalterel.android.game.omok.free:donut_text_color}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_text_size com.zalterel.android.game.omok.free:donut_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_unfinished_color com.zalterel.android.game.omok.free:donut_unfinished_color}</code></td><td></td></tr>
           <tr><td><code>{@link #DonutProgress_donut_unfinished_stroke_width com.zalterel.android.game.omok.free:donut_unfinished_stroke_width}</code></td><td></td></tr>
           </table>
           @see #DonutProgress_donut_background_color
           @see #DonutProgress_donut_finished_color
           @see #DonutProgress_donut_finished_stroke_width
           @see #DonutProgress_donut_inner_bottom_text
           @see #DonutProgress_donut_inner_bottom_text_color
           @see #DonutProgress_donut_inner_bottom_text_size
           @see #DonutProgress_donut_max
           @see #DonutProgress_donut_prefix_text
           @see #DonutProgress_donut_progress
           @see #DonutProgress_donut_suffix_text
           @see #DonutProgress_donut_text
           @see #DonutProgress_donut_text_color
           @see #DonutProgress_donut_text_size
           @see #DonutProgress_donut_unfinished_color
           @see #DonutProgress_donut_unfinished_stroke_width
         */
        public static final int[] DonutProgress={
            0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
            0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
            0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
            0x7f010039, 0x7f01003a, 0x7f01003b
        };
        public static final int DonutProgress_donut_background_color=11;
        public static final int DonutProgress_donut_finished_color=3;
        public static final int DonutProgress_donut_finished_stroke_width=4;
        public static final int DonutProgress_donut_inner_bottom_text=12;
        public static final int DonutProgress_donut_inner_bottom_text_color=14;
        public static final int DonutProgress_donut_inner_bottom_text_size=13;
        public static final int DonutProgress_donut_max=1;
        public static final int DonutProgress_donut_prefix_text=8;
        public static final int DonutProgress_donut_progress=0;
        public static final int DonutProgress_donut_suffix_text=9;
        public static final int DonutProgress_donut_text=10;
        public static final int DonutProgress_donut_text_color=7;
        public static final int DonutProgress_donut_text_size=6;
        public static final int DonutProgress_donut_unfinished_color=2;
        public static final int DonutProgress_donut_unfinished_stroke_width=5;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.zalterel.android.game.omok.free:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.zalterel.android.game.omok.free:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.zalterel.android.game.omok.free:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.zalterel.android.game.omok.free:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.zalterel.android.game.omok.free:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.zalterel.android.game.omok.free:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.zalterel.android.game.omok.free:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.zalterel.android.game.omok.free:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.zalterel.android.game.omok.free:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.zalterel.android.game.omok.free:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.zalterel.android.game.omok.free:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.zalterel.android.game.omok.free:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.zalterel.android.game.omok.free:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.zalterel.android.game.omok.free:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        /** Attributes that can be used with a WalletFragmentOptions.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #WalletFragmentOptions_environment com.zalterel.android.game.omok.free:environment}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentOptions_fragmentMode com.zalterel.android.game.omok.free:fragmentMode}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentOptions_fragmentStyle com.zalterel.android.game.omok.free:fragmentStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentOptions_theme com.zalterel.android.game.omok.free:theme}</code></td><td></td></tr>
           </table>
           @see #WalletFragmentOptions_environment
           @see #WalletFragmentOptions_fragmentMode
           @see #WalletFragmentOptions_fragmentStyle
           @see #WalletFragmentOptions_theme
         */
        public static final int[] WalletFragmentOptions={
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int WalletFragmentOptions_environment=1;
        public static final int WalletFragmentOptions_fragmentMode=3;
        public static final int WalletFragmentOptions_fragmentStyle=2;
        public static final int WalletFragmentOptions_theme=0;
        /** Attributes that can be used with a WalletFragmentStyle.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #WalletFragmentStyle_buyButtonAppearance com.zalterel.android.game.omok.free:buyButtonAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_buyButtonHeight com.zalterel.android.game.omok.free:buyButtonHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_buyButtonText com.zalterel.android.game.omok.free:buyButtonText}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_buyButtonWidth com.zalterel.android.game.omok.free:buyButtonWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsBackground com.zalterel.android.game.omok.free:maskedWalletDetailsBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonBackground com.zalterel.android.game.omok.free:maskedWalletDetailsButtonBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance com.zalterel.android.game.omok.free:maskedWalletDetailsButtonTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance com.zalterel.android.game.omok.free:maskedWalletDetailsHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoImageType com.zalterel.android.game.omok.free:maskedWalletDetailsLogoImageType}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoTextColor com.zalterel.android.game.omok.free:maskedWalletDetailsLogoTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsTextAppearance com.zalterel.android.game.omok.free:maskedWalletDetailsTextAppearance}</code></td><td></td></tr>
           </table>
           @see #WalletFragmentStyle_buyButtonAppearance
           @see #WalletFragmentStyle_buyButtonHeight
           @see #WalletFragmentStyle_buyButtonText
           @see #WalletFragmentStyle_buyButtonWidth
           @see #WalletFragmentStyle_maskedWalletDetailsBackground
           @see #WalletFragmentStyle_maskedWalletDetailsButtonBackground
           @see #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
           @see #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
           @see #WalletFragmentStyle_maskedWalletDetailsLogoImageType
           @see #WalletFragmentStyle_maskedWalletDetailsLogoTextColor
           @see #WalletFragmentStyle_maskedWalletDetailsTextAppearance
         */
        public static final int[] WalletFragmentStyle={
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        public static final int WalletFragmentStyle_buyButtonText=2;
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
        /** Attributes that can be used with a WScratchView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #WScratchView_antiAlias com.zalterel.android.game.omok.free:antiAlias}</code></td><td></td></tr>
           <tr><td><code>{@link #WScratchView_overlayColor com.zalterel.android.game.omok.free:overlayColor}</code></td><td></td></tr>
           <tr><td><code>{@link #WScratchView_revealSize com.zalterel.android.game.omok.free:revealSize}</code></td><td></td></tr>
           <tr><td><code>{@link #WScratchView_scratchDrawable com.zalterel.android.game.omok.free:scratchDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #WScratchView_scratchable com.zalterel.android.game.omok.free:scratchable}</code></td><td></td></tr>
           </table>
           @see #WScratchView_antiAlias
           @see #WScratchView_overlayColor
           @see #WScratchView_revealSize
           @see #WScratchView_scratchDrawable
           @see #WScratchView_scratchable
         */
        public static final int[] WScratchView={
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024
        };
        public static final int WScratchView_antiAlias=2;
        public static final int WScratchView_overlayColor=0;
        public static final int WScratchView_revealSize=1;
        public static final int WScratchView_scratchDrawable=4;
        public static final int WScratchView_scratchable=3;
        /** Attributes that can be used with a com_fsn_cauly_CaulyAdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_age com.zalterel.android.game.omok.free:age}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_appcode com.zalterel.android.game.omok.free:appcode}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_bannerHeight com.zalterel.android.game.omok.free:bannerHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_dynamicReloadInterval com.zalterel.android.game.omok.free:dynamicReloadInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_effect com.zalterel.android.game.omok.free:effect}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_enableDefaultBannerAd com.zalterel.android.game.omok.free:enableDefaultBannerAd}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_gender com.zalterel.android.game.omok.free:gender}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_reloadInterval com.zalterel.android.game.omok.free:reloadInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_support3d com.zalterel.android.game.omok.free:support3d}</code></td><td></td></tr>
           <tr><td><code>{@link #com_fsn_cauly_CaulyAdView_threadPriority com.zalterel.android.game.omok.free:threadPriority}</code></td><td></td></tr>
           </table>
           @see #com_fsn_cauly_CaulyAdView_age
           @see #com_fsn_cauly_CaulyAdView_appcode
           @see #com_fsn_cauly_CaulyAdView_bannerHeight
           @see #com_fsn_cauly_CaulyAdView_dynamicReloadInterval
           @see #com_fsn_cauly_CaulyAdView_effect
           @see #com_fsn_cauly_CaulyAdView_enableDefaultBannerAd
           @see #com_fsn_cauly_CaulyAdView_gender
           @see #com_fsn_cauly_CaulyAdView_reloadInterval
           @see #com_fsn_cauly_CaulyAdView_support3d
           @see #com_fsn_cauly_CaulyAdView_threadPriority
         */
        public static final int[] com_fsn_cauly_CaulyAdView={
            0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f,
            0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
            0x7f010054, 0x7f010055
        };
        public static final int com_fsn_cauly_CaulyAdView_age=2;
        public static final int com_fsn_cauly_CaulyAdView_appcode=0;
        public static final int com_fsn_cauly_CaulyAdView_bannerHeight=8;
        public static final int com_fsn_cauly_CaulyAdView_dynamicReloadInterval=4;
        public static final int com_fsn_cauly_CaulyAdView_effect=3;
        public static final int com_fsn_cauly_CaulyAdView_enableDefaultBannerAd=9;
        public static final int com_fsn_cauly_CaulyAdView_gender=1;
        public static final int com_fsn_cauly_CaulyAdView_reloadInterval=5;
        public static final int com_fsn_cauly_CaulyAdView_support3d=6;
        public static final int com_fsn_cauly_CaulyAdView_threadPriority=7;
    }
}
