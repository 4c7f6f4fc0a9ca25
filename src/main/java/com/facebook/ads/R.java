package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130772001;
        public static final int adSizes = 2130772002;
        public static final int adUnitId = 2130772003;
        public static final int fastScrollEnabled = 2130772248;
        public static final int fastScrollHorizontalThumbDrawable = 2130772251;
        public static final int fastScrollHorizontalTrackDrawable = 2130772252;
        public static final int fastScrollVerticalThumbDrawable = 2130772249;
        public static final int fastScrollVerticalTrackDrawable = 2130772250;
        public static final int font = 2130772218;
        public static final int fontProviderAuthority = 2130772211;
        public static final int fontProviderCerts = 2130772214;
        public static final int fontProviderFetchStrategy = 2130772215;
        public static final int fontProviderFetchTimeout = 2130772216;
        public static final int fontProviderPackage = 2130772212;
        public static final int fontProviderQuery = 2130772213;
        public static final int fontStyle = 2130772217;
        public static final int fontWeight = 2130772219;
        public static final int layoutManager = 2130772244;
        public static final int reverseLayout = 2130772246;
        public static final int spanCount = 2130772245;
        public static final int stackFromEnd = 2130772247;
    }

    public static final class array {
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131623997;
        public static final int notification_material_background_media_default_color = 2131623998;
        public static final int primary_text_default_material_dark = 2131624004;
        public static final int ripple_material_light = 2131624009;
        public static final int secondary_text_default_material_dark = 2131624010;
        public static final int secondary_text_default_material_light = 2131624011;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361883;
        public static final int compat_button_inset_vertical_material = 2131361884;
        public static final int compat_button_padding_horizontal_material = 2131361885;
        public static final int compat_button_padding_vertical_material = 2131361886;
        public static final int compat_control_corner_material = 2131361887;
        public static final int fastscroll_default_thickness = 2131361920;
        public static final int fastscroll_margin = 2131361921;
        public static final int fastscroll_minimum_range = 2131361922;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361930;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361931;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361932;
        public static final int notification_action_icon_size = 2131361933;
        public static final int notification_action_text_size = 2131361934;
        public static final int notification_big_circle_margin = 2131361935;
        public static final int notification_content_margin_start = 2131361818;
        public static final int notification_large_icon_height = 2131361936;
        public static final int notification_large_icon_width = 2131361937;
        public static final int notification_main_column_padding_top = 2131361819;
        public static final int notification_media_narrow_margin = 2131361820;
        public static final int notification_right_icon_size = 2131361938;
        public static final int notification_right_side_padding_top = 2131361816;
        public static final int notification_small_icon_background_padding = 2131361939;
        public static final int notification_small_icon_size_as_large = 2131361940;
        public static final int notification_subtext_size = 2131361941;
        public static final int notification_top_pad = 2131361942;
        public static final int notification_top_pad_large_text = 2131361943;
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837624;
        public static final int notification_bg = 2130837625;
        public static final int notification_bg_low = 2130837626;
        public static final int notification_bg_low_normal = 2130837627;
        public static final int notification_bg_low_pressed = 2130837628;
        public static final int notification_bg_normal = 2130837629;
        public static final int notification_bg_normal_pressed = 2130837630;
        public static final int notification_icon_background = 2130837631;
        public static final int notification_template_icon_bg = 2130837655;
        public static final int notification_template_icon_low_bg = 2130837656;
        public static final int notification_tile_bg = 2130837632;
        public static final int notify_panel_notification_icon_bg = 2130837633;
    }

    public static final class id {
        public static final int action0 = 2131755215;
        public static final int action_container = 2131755212;
        public static final int action_divider = 2131755219;
        public static final int action_image = 2131755213;
        public static final int action_text = 2131755214;
        public static final int actions = 2131755228;
        public static final int async = 2131755079;
        public static final int auto = 2131755051;
        public static final int blocking = 2131755080;
        public static final int cancel_action = 2131755216;
        public static final int center = 2131755062;
        public static final int chronometer = 2131755224;
        public static final int end_padder = 2131755230;
        public static final int forever = 2131755081;
        public static final int icon = 2131755100;
        public static final int icon_group = 2131755229;
        public static final int info = 2131755225;
        public static final int italic = 2131755082;
        public static final int item_touch_helper_previous_elevation = 2131755013;
        public static final int line1 = 2131755014;
        public static final int line3 = 2131755015;
        public static final int media_actions = 2131755218;
        public static final int none = 2131755034;
        public static final int normal = 2131755030;
        public static final int notification_background = 2131755227;
        public static final int notification_main_column = 2131755221;
        public static final int notification_main_column_container = 2131755220;
        public static final int radio = 2131755119;
        public static final int right_icon = 2131755226;
        public static final int right_side = 2131755222;
        public static final int status_bar_latest_event_content = 2131755217;
        public static final int text = 2131755019;
        public static final int text2 = 2131755020;
        public static final int time = 2131755223;
        public static final int title = 2131755023;
        public static final int toolbar = 2131755160;
        public static final int wrap_content = 2131755050;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int google_play_services_version = 2131558406;
        public static final int status_bar_notification_info_maxnum = 2131558409;
    }

    public static final class layout {
        public static final int notification_action = 2130968630;
        public static final int notification_action_tombstone = 2130968631;
        public static final int notification_media_action = 2130968632;
        public static final int notification_media_cancel_action = 2130968633;
        public static final int notification_template_big_media = 2130968634;
        public static final int notification_template_big_media_custom = 2130968635;
        public static final int notification_template_big_media_narrow = 2130968636;
        public static final int notification_template_big_media_narrow_custom = 2130968637;
        public static final int notification_template_custom_big = 2130968638;
        public static final int notification_template_icon_group = 2130968639;
        public static final int notification_template_lines_media = 2130968640;
        public static final int notification_template_media = 2130968641;
        public static final int notification_template_media_custom = 2130968642;
        public static final int notification_template_part_chronometer = 2130968643;
        public static final int notification_template_part_time = 2130968644;
    }

    public static final class raw {
    }

    public static final class string {
        public static final int cast_stop = 2131296312;
        public static final int common_google_play_services_unknown_issue = 2131296275;
        public static final int common_google_play_services_unsupported_text = 2131296316;
        public static final int status_bar_notification_info_overflow = 2131296284;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427473;
        public static final int TextAppearance_Compat_Notification_Info = 2131427474;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427475;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427609;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427610;
        public static final int TextAppearance_Compat_Notification_Media = 2131427476;
        public static final int TextAppearance_Compat_Notification_Time = 2131427477;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427478;
        public static final int TextAppearance_Compat_Notification_Title = 2131427479;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427480;
        public static final int Theme_IAPTheme = 2131427641;
        public static final int Widget_Compat_NotificationActionContainer = 2131427483;
        public static final int Widget_Compat_NotificationActionText = 2131427484;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout};
        public static final int[] FontFamilyFont = {R.attr.fontStyle, R.attr.font, R.attr.fontWeight};
        public static final int[] RecyclerView = {16842948, 16842993, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd, R.attr.fastScrollEnabled, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable};
    }
}
