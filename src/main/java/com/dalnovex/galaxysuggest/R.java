package com.dalnovex.galaxysuggest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int gd_grow_from_bottom = 0x7f040000;
        public static final int gd_grow_from_bottomleft_to_topright = 0x7f040001;
        public static final int gd_grow_from_bottomright_to_topleft = 0x7f040002;
        public static final int gd_grow_from_top = 0x7f040003;
        public static final int gd_grow_from_topleft_to_bottomright = 0x7f040004;
        public static final int gd_grow_from_topright_to_bottomleft = 0x7f040005;
        public static final int gd_rack = 0x7f040006;
        public static final int gd_shrink_from_bottom = 0x7f040007;
        public static final int gd_shrink_from_bottomleft_to_topright = 0x7f040008;
        public static final int gd_shrink_from_bottomright_to_topleft = 0x7f040009;
        public static final int gd_shrink_from_top = 0x7f04000a;
        public static final int gd_shrink_from_topleft_to_bottomright = 0x7f04000b;
        public static final int gd_shrink_from_topright_to_bottomleft = 0x7f04000c;
    }
    public static final class attr {
        public static final int actions_layout = 0x7f01005c;
        public static final int actions_spacing = 0x7f01005b;
        public static final int activeDot = 0x7f010054;
        public static final int background = 0x7f01006a;
        public static final int content_layout = 0x7f01005d;
        /** For AsyncImageView
         */
        public static final int defaultSrc = 0x7f010050;
        /** For ActionBar
         */
        public static final int dividerDrawable = 0x7f010048;
        /** For ActionBar
         */
        public static final int dividerWidth = 0x7f010049;
        public static final int dotCount = 0x7f010053;
        public static final int dotDrawable = 0x7f010055;
        public static final int dotSpacing = 0x7f010056;
        public static final int dotType = 0x7f010058;
        /** For DrawableItem
         */
        public static final int drawable = 0x7f010043;
        public static final int enabled = 0x7f010040;
        public static final int foreground = 0x7f010069;
        public static final int gdActionBarApplicationDrawable = 0x7f01002e;
        /** Actionbar theme
         */
        public static final int gdActionBarBackground = 0x7f01002a;
        public static final int gdActionBarDividerDrawable = 0x7f01002c;
        public static final int gdActionBarDividerStyle = 0x7f010035;
        public static final int gdActionBarDividerWidth = 0x7f01002d;
        public static final int gdActionBarHomeDrawable = 0x7f01002f;
        public static final int gdActionBarItemBackground = 0x7f01002b;
        public static final int gdActionBarItemColorAlt = 0x7f010031;
        public static final int gdActionBarItemColorNormal = 0x7f010030;
        public static final int gdActionBarItemStyle = 0x7f010036;
        public static final int gdActionBarMaxItems = 0x7f010032;
        public static final int gdActionBarStyle = 0x7f010033;
        public static final int gdActionBarTitleColor = 0x7f010029;
        public static final int gdActionBarTitleStyle = 0x7f010034;
        public static final int gdDescriptionItemViewStyle = 0x7f010011;
        public static final int gdDrawableHeight = 0x7f010006;
        public static final int gdDrawableItemViewStyle = 0x7f010016;
        public static final int gdDrawableItemViewStyleDrawable = 0x7f010018;
        public static final int gdDrawableItemViewStyleText = 0x7f010017;
        public static final int gdDrawableMargin = 0x7f010007;
        public static final int gdDrawableWidth = 0x7f010005;
        public static final int gdItemViewPreferredHalfHeight = 0x7f01000c;
        public static final int gdItemViewPreferredHeight = 0x7f01000b;
        public static final int gdItemViewPreferredPaddingLeft = 0x7f01000d;
        public static final int gdLongTextItemViewStyle = 0x7f010010;
        /** Page Indicator Item 
         */
        public static final int gdPageIndicatorStyle = 0x7f01003f;
        public static final int gdProgressBarHeight = 0x7f010009;
        public static final int gdProgressBarMargin = 0x7f01000a;
        public static final int gdProgressBarWidth = 0x7f010008;
        public static final int gdProgressItemViewStyle = 0x7f010013;
        public static final int gdProgressItemViewStyleProgressBar = 0x7f010015;
        public static final int gdProgressItemViewStyleText = 0x7f010014;
        /** Quick action
         */
        public static final int gdQuickActionBarItemStyle = 0x7f01003c;
        public static final int gdQuickActionBarStyle = 0x7f01003b;
        public static final int gdQuickActionGridItemStyle = 0x7f01003e;
        public static final int gdQuickActionGridStyle = 0x7f01003d;
        public static final int gdSegmentBackground = 0x7f010025;
        public static final int gdSegmentCheckmark = 0x7f010026;
        public static final int gdSegmentTextColor = 0x7f010023;
        public static final int gdSegmentTextSize = 0x7f010024;
        public static final int gdSegmentedBarStyle = 0x7f010027;
        public static final int gdSegmentedHostStyle = 0x7f010028;
        public static final int gdSeparatorItemViewPreferredHeight = 0x7f01000e;
        public static final int gdSeparatorItemViewStyle = 0x7f010012;
        public static final int gdSubtextItemViewStyle = 0x7f01001c;
        public static final int gdSubtextItemViewStyleSubtext = 0x7f01001e;
        public static final int gdSubtextItemViewStyleText = 0x7f01001d;
        public static final int gdSubtitleItemViewStyle = 0x7f010019;
        public static final int gdSubtitleItemViewStyleSubtitle = 0x7f01001b;
        public static final int gdSubtitleItemViewStyleText = 0x7f01001a;
        /** Tab Indicator Item
         */
        public static final int gdTabIndicatorBackground = 0x7f010039;
        public static final int gdTabIndicatorHeight = 0x7f010037;
        public static final int gdTabIndicatorStyle = 0x7f01003a;
        public static final int gdTabIndicatorTextAppearance = 0x7f010038;
        public static final int gdTextAppearance = 0x7f010000;
        public static final int gdTextAppearanceLarge = 0x7f010001;
        public static final int gdTextAppearanceMedium = 0x7f010002;
        public static final int gdTextAppearanceSeparator = 0x7f010004;
        public static final int gdTextAppearanceSmall = 0x7f010003;
        public static final int gdTextItemViewStyle = 0x7f01000f;
        public static final int gdThumbnailItemViewStyle = 0x7f01001f;
        public static final int gdThumbnailItemViewStyleSubtitle = 0x7f010021;
        public static final int gdThumbnailItemViewStyleText = 0x7f010020;
        public static final int gdThumbnailItemViewStyleThumbnail = 0x7f010022;
        public static final int gravity = 0x7f010057;
        public static final int homeDrawable = 0x7f01004e;
        /** For AsyncImageView
         */
        public static final int inDensity = 0x7f010052;
        /** For MagicTextView
         */
        public static final int innerShadowColor = 0x7f010060;
        public static final int innerShadowDx = 0x7f010062;
        public static final int innerShadowDy = 0x7f010063;
        public static final int innerShadowRadius = 0x7f010061;
        public static final int isInProgress = 0x7f010042;
        /** For ActionBar
         */
        public static final int maxItems = 0x7f01004f;
        /** For MagicTextView
         */
        public static final int outerShadowColor = 0x7f010064;
        public static final int outerShadowDx = 0x7f010066;
        public static final int outerShadowDy = 0x7f010067;
        public static final int outerShadowRadius = 0x7f010065;
        public static final int segmentedBar = 0x7f01004a;
        public static final int segmentedContentView = 0x7f01004b;
        /** For ActionsContentView
         */
        public static final int shadow_drawable = 0x7f01005e;
        public static final int shadow_width = 0x7f01005f;
        public static final int spacing = 0x7f01005a;
        public static final int spacing_type = 0x7f010059;
        public static final int strokeColor = 0x7f01006d;
        public static final int strokeJoinStyle = 0x7f01006e;
        public static final int strokeMiter = 0x7f01006c;
        public static final int strokeWidth = 0x7f01006b;
        public static final int subtext = 0x7f010045;
        /** Subtitle Item
         */
        public static final int subtitle = 0x7f010044;
        public static final int text = 0x7f010041;
        /** Thumbnail Item
         */
        public static final int thumbnail = 0x7f010046;
        public static final int thumbnailURL = 0x7f010047;
        public static final int title = 0x7f01004c;
        public static final int type = 0x7f01004d;
        /** For MagicTextView
         */
        public static final int typeface = 0x7f010068;
        public static final int url = 0x7f010051;
    }
    public static final class color {
        public static final int app_background = 0x7f060004;
        public static final int black = 0x7f060006;
        public static final int btn_price_color = 0x7f060003;
        public static final int btn_text_color = 0x7f060002;
        public static final int clicked_color = 0x7f060008;
        public static final int dark_gray = 0x7f060009;
        public static final int gd_action_bar_divider_tint = 0x7f060001;
        public static final int gd_action_bar_tint = 0x7f060000;
        public static final int menu_bg = 0x7f06000a;
        public static final int orange = 0x7f060005;
        public static final int white = 0x7f060007;
    }
    public static final class dimen {
        public static final int actions_spacing = 0x7f070010;
        public static final int app_topic_font_size = 0x7f070011;
        public static final int default_actionscontentview_actions_spacing = 0x7f07000e;
        public static final int default_actionscontentview_spacing = 0x7f07000d;
        public static final int divider_size = 0x7f07000f;
        public static final int gd_action_bar_height = 0x7f07000b;
        public static final int gd_arrow_offset = 0x7f07000c;
        public static final int gd_drawable_height = 0x7f070006;
        public static final int gd_drawable_margin = 0x7f070007;
        public static final int gd_drawable_width = 0x7f070005;
        public static final int gd_item_view_half_height = 0x7f070003;
        public static final int gd_item_view_height = 0x7f070002;
        public static final int gd_item_view_padding_left = 0x7f070004;
        public static final int gd_progress_bar_height = 0x7f070009;
        public static final int gd_progress_bar_margin = 0x7f07000a;
        public static final int gd_progress_bar_width = 0x7f070008;
        public static final int gd_separator_item_view_height = 0x7f070000;
        public static final int gd_separator_item_view_padding_left = 0x7f070001;
    }
    public static final class drawable {
        public static final int action_menu_pressed = 0x7f020000;
        public static final int actionmenu_selector = 0x7f020001;
        public static final int appscreenbar = 0x7f020002;
        public static final int arrow_down = 0x7f020003;
        public static final int author = 0x7f020004;
        public static final int avatar_comment = 0x7f020005;
        public static final int banner_1 = 0x7f020006;
        public static final int banner_2 = 0x7f020007;
        public static final int banner_3 = 0x7f020008;
        public static final int bg = 0x7f020009;
        public static final int bg_banner = 0x7f02000a;
        public static final int bg_comment = 0x7f02000b;
        public static final int bg_list_app_tap2 = 0x7f02000c;
        public static final int bg_more = 0x7f02000d;
        public static final int bg_newtopic = 0x7f02000e;
        public static final int bg_screenshot = 0x7f02000f;
        public static final int bg_shadow = 0x7f020010;
        public static final int bg_tap1 = 0x7f020011;
        public static final int bg_tap2 = 0x7f020012;
        public static final int bg_userreview = 0x7f020013;
        public static final int border = 0x7f020014;
        public static final int btn_blue = 0x7f020015;
        public static final int btn_blue_detail = 0x7f020016;
        public static final int btn_blue_detail_press = 0x7f020017;
        public static final int btn_blue_detail_selector = 0x7f020018;
        public static final int btn_blue_press = 0x7f020019;
        public static final int btn_blue_selector = 0x7f02001a;
        public static final int btn_box = 0x7f02001b;
        public static final int btn_box_press = 0x7f02001c;
        public static final int btn_box_selector = 0x7f02001d;
        public static final int btn_green = 0x7f02001e;
        public static final int btn_green_press = 0x7f02001f;
        public static final int btn_green_selector = 0x7f020020;
        public static final int btn_like = 0x7f020021;
        public static final int btn_like_press = 0x7f020022;
        public static final int btn_like_selector = 0x7f020023;
        public static final int btn_more = 0x7f020024;
        public static final int btn_more_press = 0x7f020025;
        public static final int btn_more_selector = 0x7f020026;
        public static final int btn_off = 0x7f020027;
        public static final int btn_on = 0x7f020028;
        public static final int btn_pink = 0x7f020029;
        public static final int btn_pink_detail = 0x7f02002a;
        public static final int btn_pink_detail_press = 0x7f02002b;
        public static final int btn_pink_detail_selector = 0x7f02002c;
        public static final int btn_pink_press = 0x7f02002d;
        public static final int btn_pink_selector = 0x7f02002e;
        public static final int btn_price = 0x7f02002f;
        public static final int btn_price_press = 0x7f020030;
        public static final int btn_price_selector = 0x7f020031;
        public static final int btn_toleftmenu = 0x7f020032;
        public static final int btn_write = 0x7f020033;
        public static final int btn_write_press = 0x7f020034;
        public static final int cell = 0x7f020035;
        public static final int cell_select = 0x7f020036;
        public static final int cell_selector = 0x7f020037;
        public static final int close = 0x7f020038;
        public static final int default_button = 0x7f020039;
        public static final int default_button_pressed = 0x7f02003a;
        public static final int default_button_selector = 0x7f02003b;
        public static final int descriptionbar = 0x7f02003c;
        public static final int detail_banner = 0x7f02003d;
        public static final int facebook_icon = 0x7f02003e;
        public static final int fb_icon = 0x7f02003f;
        public static final int gd_action_bar_add = 0x7f020040;
        public static final int gd_action_bar_all_friends = 0x7f020041;
        public static final int gd_action_bar_compass = 0x7f020042;
        public static final int gd_action_bar_compose = 0x7f020043;
        public static final int gd_action_bar_edit = 0x7f020044;
        public static final int gd_action_bar_export = 0x7f020045;
        public static final int gd_action_bar_eye = 0x7f020046;
        public static final int gd_action_bar_gallery = 0x7f020047;
        public static final int gd_action_bar_group = 0x7f020048;
        public static final int gd_action_bar_help = 0x7f020049;
        public static final int gd_action_bar_home = 0x7f02004a;
        public static final int gd_action_bar_info = 0x7f02004b;
        public static final int gd_action_bar_item = 0x7f02004c;
        public static final int gd_action_bar_item_focused = 0x7f02004d;
        public static final int gd_action_bar_item_pressed = 0x7f02004e;
        public static final int gd_action_bar_list = 0x7f02004f;
        public static final int gd_action_bar_locate = 0x7f020050;
        public static final int gd_action_bar_locate_myself = 0x7f020051;
        public static final int gd_action_bar_mail = 0x7f020052;
        public static final int gd_action_bar_refresh = 0x7f020053;
        public static final int gd_action_bar_search = 0x7f020054;
        public static final int gd_action_bar_settings = 0x7f020055;
        public static final int gd_action_bar_share = 0x7f020056;
        public static final int gd_action_bar_slideshow = 0x7f020057;
        public static final int gd_action_bar_sort_alpha = 0x7f020058;
        public static final int gd_action_bar_sort_by_size = 0x7f020059;
        public static final int gd_action_bar_star = 0x7f02005a;
        public static final int gd_action_bar_take_photo = 0x7f02005b;
        public static final int gd_action_bar_talk = 0x7f02005c;
        public static final int gd_action_bar_trashcan = 0x7f02005d;
        public static final int gd_page_indicator_dot = 0x7f02005e;
        public static final int gd_page_indicator_dot_focused = 0x7f02005f;
        public static final int gd_page_indicator_dot_normal = 0x7f020060;
        public static final int gd_page_indicator_dot_normal_focused = 0x7f020061;
        public static final int gd_page_indicator_dot_normal_normal = 0x7f020062;
        public static final int gd_page_indicator_dot_normal_pressed = 0x7f020063;
        public static final int gd_page_indicator_dot_pressed = 0x7f020064;
        public static final int gd_page_indicator_dot_selected = 0x7f020065;
        public static final int gd_page_indicator_dot_selected_focused = 0x7f020066;
        public static final int gd_page_indicator_dot_selected_normal = 0x7f020067;
        public static final int gd_page_indicator_dot_selected_pressed = 0x7f020068;
        public static final int gd_quick_action_arrow_up = 0x7f020069;
        public static final int gd_quick_action_bar_arrow_down = 0x7f02006a;
        public static final int gd_quick_action_bar_background = 0x7f02006b;
        public static final int gd_quick_action_bar_bottom_frame = 0x7f02006c;
        public static final int gd_quick_action_bar_grip_left = 0x7f02006d;
        public static final int gd_quick_action_bar_grip_right = 0x7f02006e;
        public static final int gd_quick_action_bar_item = 0x7f02006f;
        public static final int gd_quick_action_bar_item_normal = 0x7f020070;
        public static final int gd_quick_action_bar_item_pressed = 0x7f020071;
        public static final int gd_quick_action_bar_item_selected = 0x7f020072;
        public static final int gd_quick_action_grid_arrow_down = 0x7f020073;
        public static final int gd_quick_action_grid_bg = 0x7f020074;
        public static final int gd_quick_action_grid_bottom_frame = 0x7f020075;
        public static final int gd_quick_action_grid_selector = 0x7f020076;
        public static final int gd_quick_action_grid_selector_focused = 0x7f020077;
        public static final int gd_quick_action_grid_selector_pressed = 0x7f020078;
        public static final int gd_quick_action_top_frame = 0x7f020079;
        public static final int gd_segment_checkmark = 0x7f02007a;
        public static final int gd_segment_checkmark_off = 0x7f02007b;
        public static final int gd_segment_checkmark_on = 0x7f02007c;
        public static final int gd_segment_divider = 0x7f02007d;
        public static final int gd_segment_label = 0x7f02007e;
        public static final int gd_segment_label_focused = 0x7f02007f;
        public static final int gd_segment_label_normal = 0x7f020080;
        public static final int gd_segment_label_pressed = 0x7f020081;
        public static final int gd_shadow_bottom = 0x7f020082;
        public static final int gd_shadow_top = 0x7f020083;
        public static final int gd_tab_indicator = 0x7f020084;
        public static final int gd_tab_indicator_normal = 0x7f020085;
        public static final int gd_tab_indicator_pressed = 0x7f020086;
        public static final int gd_tab_indicator_selected = 0x7f020087;
        public static final int gd_tab_indicator_unselected = 0x7f020088;
        public static final int hoticon_selector = 0x7f020089;
        public static final int ic_action_search = 0x7f02008a;
        public static final int ic_launcher = 0x7f02008b;
        public static final int ic_link_dropbox = 0x7f02008c;
        public static final int ic_link_evernote = 0x7f02008d;
        public static final int ic_link_facebook = 0x7f02008e;
        public static final int ic_link_github = 0x7f02008f;
        public static final int ic_link_google_plus = 0x7f020090;
        public static final int ic_link_lastfm = 0x7f020091;
        public static final int ic_link_linkedin = 0x7f020092;
        public static final int ic_link_skype = 0x7f020093;
        public static final int ic_link_stackoverflow = 0x7f020094;
        public static final int ic_link_twitter = 0x7f020095;
        public static final int ic_link_vk = 0x7f020096;
        public static final int ic_link_yandex = 0x7f020097;
        public static final int ic_link_youtube = 0x7f020098;
        public static final int ic_menu_moreoverflow_normal_holo_light = 0x7f020099;
        public static final int icon_1 = 0x7f02009a;
        public static final int icon_about = 0x7f02009b;
        public static final int icon_activity = 0x7f02009c;
        public static final int icon_hot = 0x7f02009d;
        public static final int icon_like = 0x7f02009e;
        public static final int icon_listening = 0x7f02009f;
        public static final int icon_profile = 0x7f0200a0;
        public static final int icon_reading = 0x7f0200a1;
        public static final int icon_search = 0x7f0200a2;
        public static final int icon_writing = 0x7f0200a3;
        public static final int item_background_holo_light = 0x7f0200a4;
        public static final int leftmenu_topbar = 0x7f0200a5;
        public static final int list_focused_holo = 0x7f0200a6;
        public static final int list_longpressed_holo = 0x7f0200a7;
        public static final int list_pressed_holo_light = 0x7f0200a8;
        public static final int list_selector_background_transition_holo_light = 0x7f0200a9;
        public static final int list_selector_disabled_holo_light = 0x7f0200aa;
        public static final int logo = 0x7f0200ab;
        public static final int logo_gg = 0x7f0200ac;
        public static final int menu_bg = 0x7f0200ad;
        public static final int menu_title_bg = 0x7f0200ae;
        public static final int place_holder = 0x7f0200af;
        public static final int progress_bg_holo_light = 0x7f0200b0;
        public static final int progress_horizontal_holo_light = 0x7f0200b1;
        public static final int progress_primary_holo_light = 0x7f0200b2;
        public static final int progress_secondary_holo_light = 0x7f0200b3;
        public static final int screenshot_bg = 0x7f0200b4;
        public static final int splashscreen = 0x7f0200b5;
        public static final int star_off = 0x7f0200b6;
        public static final int star_off_green = 0x7f0200b7;
        public static final int star_on = 0x7f0200b8;
        public static final int tab = 0x7f0200b9;
        public static final int test_app_icon = 0x7f0200ba;
        public static final int topbar = 0x7f0200bb;
        public static final int write_review_bg_caption = 0x7f0200bc;
    }
    public static final class id {
        public static final int HorizontalScrollView1 = 0x7f050032;
        public static final int RelativeLayout1 = 0x7f05001c;
        public static final int RelativeLayout3 = 0x7f050043;
        public static final int action_top_title = 0x7f05001d;
        public static final int actions = 0x7f05001f;
        public static final int actions_width = 0x7f050016;
        public static final int android_version = 0x7f05003d;
        public static final int app_badge = 0x7f050023;
        public static final int app_icon = 0x7f050054;
        public static final int app_like = 0x7f050056;
        public static final int app_listview = 0x7f05004b;
        public static final int app_name = 0x7f050025;
        public static final int arrow_down = 0x7f050035;
        public static final int badge1 = 0x7f050058;
        public static final int badge2 = 0x7f05005a;
        public static final int badge3 = 0x7f05005b;
        public static final int bevel = 0x7f050018;
        public static final int bottom = 0x7f050008;
        public static final int bottom_panel = 0x7f050068;
        public static final int btn_sharing_switch = 0x7f050052;
        public static final int category_content = 0x7f05005e;
        public static final int category_header = 0x7f05005c;
        public static final int center = 0x7f05000d;
        public static final int center_horizontal = 0x7f05000c;
        public static final int center_vertical = 0x7f05000b;
        public static final int comment_layout = 0x7f050042;
        public static final int comment_textbox = 0x7f050051;
        public static final int company_name = 0x7f050026;
        public static final int content = 0x7f05004a;
        public static final int current_version = 0x7f05003c;
        public static final int dashboard = 0x7f050001;
        public static final int description = 0x7f050034;
        public static final int detail_layout = 0x7f050020;
        public static final int empty = 0x7f050002;
        public static final int gd_action_bar = 0x7f050012;
        public static final int gd_action_bar_content_view = 0x7f050014;
        public static final int gd_action_bar_home_item = 0x7f050069;
        public static final int gd_action_bar_host = 0x7f050013;
        public static final int gd_action_bar_item = 0x7f05006b;
        public static final int gd_action_bar_item_progress_bar = 0x7f05006c;
        public static final int gd_action_bar_title = 0x7f05006a;
        public static final int gd_description = 0x7f05006d;
        public static final int gd_drawable = 0x7f05006e;
        public static final int gd_progress_bar = 0x7f050070;
        public static final int gd_segmented_bar = 0x7f050010;
        public static final int gd_segmented_content_view = 0x7f050011;
        public static final int gd_separator_text = 0x7f050079;
        public static final int gd_subtext = 0x7f05007a;
        public static final int gd_subtitle = 0x7f05007b;
        public static final int gd_text = 0x7f05006f;
        public static final int gd_thumbnail = 0x7f05007c;
        public static final int gdi_arrow_down = 0x7f050077;
        public static final int gdi_arrow_up = 0x7f050072;
        public static final int gdi_footer = 0x7f050076;
        public static final int gdi_grid = 0x7f050078;
        public static final int gdi_header = 0x7f050071;
        public static final int gdi_quick_action_items = 0x7f050075;
        public static final int gdi_rack = 0x7f050074;
        public static final int gdi_scroll = 0x7f050073;
        public static final int hdpi = 0x7f050005;
        public static final int header1 = 0x7f050059;
        public static final int home_main = 0x7f050057;
        public static final int hot_header = 0x7f05005f;
        public static final int hot_layout_page_view = 0x7f050061;
        public static final int hot_title = 0x7f050060;
        public static final int icon_profile = 0x7f050082;
        public static final int icon_search = 0x7f050083;
        public static final int image = 0x7f050049;
        public static final int imageView1 = 0x7f050050;
        public static final int imageView2 = 0x7f050055;
        public static final int include1 = 0x7f050021;
        public static final int last_update = 0x7f05003b;
        public static final int ldpi = 0x7f050003;
        public static final int learning_skill_title_bar = 0x7f05005d;
        public static final int left = 0x7f050009;
        public static final int like_button = 0x7f050024;
        public static final int linearLayout1 = 0x7f050028;
        public static final int linearLayout2 = 0x7f05002e;
        public static final int linearLayout3 = 0x7f050031;
        public static final int logo_leftmenu = 0x7f050085;
        public static final int logo_view = 0x7f050084;
        public static final int mdpi = 0x7f050004;
        public static final int menu_icon = 0x7f05001b;
        public static final int menu_settings = 0x7f050086;
        public static final int menu_text = 0x7f05001a;
        public static final int miter = 0x7f050017;
        public static final int multiple = 0x7f05000f;
        public static final int normal = 0x7f050000;
        public static final int ok_button = 0x7f050053;
        public static final int pageIndicator1 = 0x7f050062;
        public static final int pageIndicator2 = 0x7f050067;
        public static final int price = 0x7f050037;
        public static final int price_button = 0x7f050041;
        public static final int profile_icon = 0x7f05007e;
        public static final int rating = 0x7f050027;
        public static final int rating_count = 0x7f05003a;
        public static final int recommend_author = 0x7f050065;
        public static final int recommened_header = 0x7f050063;
        public static final int recommened_page_view = 0x7f050066;
        public static final int recommened_title = 0x7f050064;
        public static final int review_date = 0x7f050080;
        public static final int review_item_layout = 0x7f05007d;
        public static final int review_layout = 0x7f050046;
        public static final int right = 0x7f05000a;
        public static final int right_offset = 0x7f050015;
        public static final int round = 0x7f050019;
        public static final int screenshot = 0x7f050048;
        public static final int scrollView1 = 0x7f050022;
        public static final int search_app_label = 0x7f05004d;
        public static final int search_button = 0x7f05004f;
        public static final int search_text = 0x7f05004e;
        public static final int single = 0x7f05000e;
        public static final int size = 0x7f05003f;
        public static final int star1 = 0x7f050029;
        public static final int star2 = 0x7f05002a;
        public static final int star3 = 0x7f05002b;
        public static final int star4 = 0x7f05002c;
        public static final int star5 = 0x7f05002d;
        public static final int textView1 = 0x7f050036;
        public static final int textView2 = 0x7f050038;
        public static final int textView3 = 0x7f050039;
        public static final int textView4 = 0x7f05002f;
        public static final int textView5 = 0x7f050040;
        public static final int textView6 = 0x7f050030;
        public static final int textView7 = 0x7f050033;
        public static final int textView8 = 0x7f050047;
        public static final int textView9 = 0x7f05003e;
        public static final int title_action = 0x7f05001e;
        public static final int top = 0x7f050007;
        public static final int topmenu_layout = 0x7f05004c;
        public static final int topmenu_title = 0x7f050081;
        public static final int user_review_text = 0x7f050045;
        public static final int username = 0x7f05007f;
        public static final int write_button = 0x7f050044;
        public static final int xhdpi = 0x7f050006;
    }
    public static final class integer {
        public static final int app_icon_name_max_line = 0x7f0a0004;
        public static final int app_item_padding_before_loadmore = 0x7f0a0002;
        public static final int gaInterval = 0x7f0a0003;
        public static final int programId = 0x7f0a0000;
        public static final int splashscreen_duration = 0x7f0a0001;
    }
    public static final class layout {
        public static final int action_row_item = 0x7f030000;
        public static final int action_row_title = 0x7f030001;
        public static final int actions = 0x7f030002;
        public static final int activity_about = 0x7f030003;
        public static final int activity_app_detail = 0x7f030004;
        public static final int activity_full_screen = 0x7f030005;
        public static final int activity_home = 0x7f030006;
        public static final int activity_list_app = 0x7f030007;
        public static final int activity_list_review = 0x7f030008;
        public static final int activity_search_app = 0x7f030009;
        public static final int activity_splash_screen = 0x7f03000a;
        public static final int activity_write_comment = 0x7f03000b;
        public static final int app_icon_layout = 0x7f03000c;
        public static final int content = 0x7f03000d;
        public static final int gd_action_bar_dashboard = 0x7f03000e;
        public static final int gd_action_bar_empty = 0x7f03000f;
        public static final int gd_action_bar_item_base = 0x7f030010;
        public static final int gd_action_bar_item_loader = 0x7f030011;
        public static final int gd_action_bar_normal = 0x7f030012;
        public static final int gd_content_dashboard = 0x7f030013;
        public static final int gd_content_empty = 0x7f030014;
        public static final int gd_content_normal = 0x7f030015;
        public static final int gd_description_item_view = 0x7f030016;
        public static final int gd_drawable_item_view = 0x7f030017;
        public static final int gd_expandable_list_content_dashboard = 0x7f030018;
        public static final int gd_expandable_list_content_empty = 0x7f030019;
        public static final int gd_expandable_list_content_normal = 0x7f03001a;
        public static final int gd_list_content_dashboard = 0x7f03001b;
        public static final int gd_list_content_empty = 0x7f03001c;
        public static final int gd_list_content_normal = 0x7f03001d;
        public static final int gd_long_text_item_view = 0x7f03001e;
        public static final int gd_progress_item_view = 0x7f03001f;
        public static final int gd_quick_action_bar = 0x7f030020;
        public static final int gd_quick_action_bar_item = 0x7f030021;
        public static final int gd_quick_action_grid = 0x7f030022;
        public static final int gd_quick_action_grid_item = 0x7f030023;
        public static final int gd_segment = 0x7f030024;
        public static final int gd_separator_item_view = 0x7f030025;
        public static final int gd_subtext_item_view = 0x7f030026;
        public static final int gd_subtitle_item_view = 0x7f030027;
        public static final int gd_tab_content = 0x7f030028;
        public static final int gd_tab_indicator = 0x7f030029;
        public static final int gd_text_item_view = 0x7f03002a;
        public static final int gd_thumbnail_item_view = 0x7f03002b;
        public static final int list_app_row = 0x7f03002c;
        public static final int list_review_row = 0x7f03002d;
        public static final int top_menu = 0x7f03002e;
    }
    public static final class menu {
        public static final int activity_about = 0x7f0b0000;
        public static final int activity_app_detail = 0x7f0b0001;
        public static final int activity_full_screen = 0x7f0b0002;
        public static final int activity_home = 0x7f0b0003;
        public static final int activity_list_app = 0x7f0b0004;
        public static final int activity_list_review = 0x7f0b0005;
        public static final int activity_search_app = 0x7f0b0006;
        public static final int activity_searchable = 0x7f0b0007;
        public static final int activity_splash_screen = 0x7f0b0008;
        public static final int activity_test = 0x7f0b0009;
        public static final int activity_write_comment = 0x7f0b000a;
    }
    public static final class string {
        public static final int app_name = 0x7f08001f;
        public static final int app_per_page = 0x7f08001d;
        public static final int app_screenshots = 0x7f080041;
        public static final int bath = 0x7f08004c;
        public static final int caption = 0x7f080033;
        public static final int catagory = 0x7f080026;
        public static final int current_version_label = 0x7f08003d;
        public static final int description = 0x7f080043;
        public static final int error = 0x7f08002c;
        public static final int facebook = 0x7f080049;
        public static final int facebook_id = 0x7f08001c;
        public static final int gaAppId = 0x7f08001e;
        public static final int gd_add = 0x7f08000b;
        public static final int gd_all_friends = 0x7f080017;
        public static final int gd_compass = 0x7f080010;
        public static final int gd_compose = 0x7f080003;
        public static final int gd_edit = 0x7f08000a;
        public static final int gd_export = 0x7f080004;
        public static final int gd_eye = 0x7f080016;
        public static final int gd_gallery = 0x7f080019;
        public static final int gd_go_home = 0x7f080000;
        public static final int gd_group = 0x7f080018;
        public static final int gd_help = 0x7f080011;
        public static final int gd_info = 0x7f080012;
        public static final int gd_list = 0x7f080014;
        public static final int gd_locate = 0x7f080009;
        public static final int gd_locate_myself = 0x7f08000f;
        public static final int gd_mail = 0x7f08001b;
        public static final int gd_pick_photo = 0x7f080008;
        public static final int gd_refresh = 0x7f080006;
        public static final int gd_search = 0x7f080001;
        public static final int gd_settings = 0x7f080013;
        public static final int gd_share = 0x7f080005;
        public static final int gd_slideshow = 0x7f08001a;
        public static final int gd_sort_alpha = 0x7f08000e;
        public static final int gd_sort_by_size = 0x7f08000d;
        public static final int gd_star = 0x7f08000c;
        public static final int gd_take_photo = 0x7f080007;
        public static final int gd_talk = 0x7f080002;
        public static final int gd_trashcan = 0x7f080015;
        public static final int get_it = 0x7f080044;
        public static final int hello_world = 0x7f080020;
        public static final int hot = 0x7f08002d;
        public static final int learning_skills = 0x7f08002e;
        public static final int like = 0x7f080039;
        public static final int list_review = 0x7f080036;
        public static final int loading = 0x7f08002b;
        public static final int menu_english = 0x7f08004b;
        public static final int menu_settings = 0x7f080021;
        public static final int menu_thai = 0x7f08004a;
        public static final int network_error = 0x7f080046;
        public static final int ok = 0x7f080034;
        public static final int price_label = 0x7f080040;
        public static final int rating_label = 0x7f08003b;
        public static final int ratings = 0x7f08003a;
        public static final int recommend_by_guru = 0x7f08004d;
        public static final int require_android = 0x7f08003e;
        public static final int search = 0x7f08002a;
        public static final int search_app_label = 0x7f080029;
        public static final int sharing = 0x7f080048;
        public static final int size = 0x7f08003f;
        public static final int title_action_view = 0x7f080027;
        public static final int title_activity_about = 0x7f080038;
        public static final int title_activity_app_detail = 0x7f080035;
        public static final int title_activity_full_screen = 0x7f080042;
        public static final int title_activity_home = 0x7f080023;
        public static final int title_activity_list_app = 0x7f080025;
        public static final int title_activity_list_review = 0x7f08002f;
        public static final int title_activity_search_app = 0x7f080028;
        public static final int title_activity_searchable = 0x7f080024;
        public static final int title_activity_splash_screen = 0x7f080022;
        public static final int title_activity_test = 0x7f080047;
        public static final int title_activity_write_comment = 0x7f080031;
        public static final int update_label = 0x7f08003c;
        public static final int user_review = 0x7f080030;
        public static final int write = 0x7f080045;
        public static final int write_a_review = 0x7f080032;
        public static final int write_review = 0x7f080037;
    }
    public static final class style {
        public static final int AppTheme = 0x7f090039;
        public static final int GreenDroid = 0x7f090006;
        public static final int GreenDroid_Animation = 0x7f09002c;
        public static final int GreenDroid_Animation_PopDown = 0x7f09002d;
        public static final int GreenDroid_Animation_PopDown_Center = 0x7f090030;
        public static final int GreenDroid_Animation_PopDown_Left = 0x7f09002e;
        public static final int GreenDroid_Animation_PopDown_Right = 0x7f09002f;
        public static final int GreenDroid_Animation_PopUp = 0x7f090031;
        public static final int GreenDroid_Animation_PopUp_Center = 0x7f090034;
        public static final int GreenDroid_Animation_PopUp_Left = 0x7f090032;
        public static final int GreenDroid_Animation_PopUp_Right = 0x7f090033;
        public static final int GreenDroid_Widget = 0x7f090007;
        public static final int GreenDroid_Widget_ActionBar = 0x7f09001f;
        public static final int GreenDroid_Widget_ActionBar_Dashboard = 0x7f090020;
        public static final int GreenDroid_Widget_ActionBar_Empty = 0x7f090021;
        public static final int GreenDroid_Widget_ActionBar_Item = 0x7f090022;
        public static final int GreenDroid_Widget_ActionBar_Title = 0x7f090023;
        public static final int GreenDroid_Widget_ItemView = 0x7f090008;
        public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 0x7f09000b;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView = 0x7f09000d;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 0x7f09000e;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 0x7f09000f;
        public static final int GreenDroid_Widget_ItemView_LongTextItemView = 0x7f09000a;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView = 0x7f090010;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 0x7f090011;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 0x7f090012;
        public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 0x7f09000c;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView = 0x7f090016;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 0x7f090018;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 0x7f090017;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 0x7f090013;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 0x7f090015;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 0x7f090014;
        public static final int GreenDroid_Widget_ItemView_TextItemView = 0x7f090009;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 0x7f090019;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 0x7f09001b;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 0x7f09001a;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 0x7f09001c;
        public static final int GreenDroid_Widget_PageIndicator = 0x7f09002b;
        public static final int GreenDroid_Widget_QuickAction = 0x7f090025;
        public static final int GreenDroid_Widget_QuickAction_Bar = 0x7f090026;
        public static final int GreenDroid_Widget_QuickAction_Bar_Item = 0x7f090029;
        public static final int GreenDroid_Widget_QuickAction_Grid = 0x7f090027;
        public static final int GreenDroid_Widget_QuickAction_Grid_Item = 0x7f09002a;
        public static final int GreenDroid_Widget_QuickAction_Item = 0x7f090028;
        public static final int GreenDroid_Widget_SegmentedBar = 0x7f09001d;
        public static final int GreenDroid_Widget_SegmentedHost = 0x7f09001e;
        public static final int GreenDroid_Widget_TabIndicator = 0x7f090024;
        public static final int HoloButton_Borderless = 0x7f09003a;
        public static final int TextAppearance = 0x7f090000;
        public static final int TextAppearance_Large = 0x7f090001;
        public static final int TextAppearance_Medium = 0x7f090002;
        public static final int TextAppearance_Separator = 0x7f090004;
        public static final int TextAppearance_Small = 0x7f090003;
        public static final int TextAppearance_TabIndicator = 0x7f090005;
        public static final int Theme_GreenDroid = 0x7f090035;
        public static final int Theme_GreenDroid_Light = 0x7f090037;
        public static final int Theme_GreenDroid_Light_NoTitleBar = 0x7f090038;
        public static final int Theme_GreenDroid_NoTitleBar = 0x7f090036;
    }
    public static final class styleable {
        public static final int[] ActionBar = {
            0x7f010048, 0x7f010049, 0x7f01004c, 0x7f01004d,
            0x7f01004e, 0x7f01004f
        };
        public static final int ActionBar_dividerDrawable = 0;
        public static final int ActionBar_dividerWidth = 1;
        public static final int ActionBar_homeDrawable = 4;
        public static final int ActionBar_maxItems = 5;
        public static final int ActionBar_title = 2;
        public static final int ActionBar_type = 3;
        public static final int[] ActionsContentView = {
            0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c,
            0x7f01005d, 0x7f01005e, 0x7f01005f
        };
        public static final int ActionsContentView_actions_layout = 3;
        public static final int ActionsContentView_actions_spacing = 2;
        public static final int ActionsContentView_content_layout = 4;
        public static final int ActionsContentView_shadow_drawable = 5;
        public static final int ActionsContentView_shadow_width = 6;
        public static final int ActionsContentView_spacing = 1;
        public static final int ActionsContentView_spacing_type = 0;
        public static final int[] AsyncImageView = {
            0x7f010050, 0x7f010051, 0x7f010052
        };
        public static final int AsyncImageView_defaultSrc = 0;
        public static final int AsyncImageView_inDensity = 2;
        public static final int AsyncImageView_url = 1;
        public static final int[] DescriptionItem = {
        };
        public static final int[] DrawableItem = {
            0x7f010043
        };
        public static final int DrawableItem_drawable = 0;
        public static final int[] Item = {
            0x7f010040
        };
        public static final int Item_enabled = 0;
        public static final int[] LongTextItem = {
        };
        public static final int[] MagicTextView = {
            0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063,
            0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067,
            0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b,
            0x7f01006c, 0x7f01006d, 0x7f01006e
        };
        public static final int MagicTextView_background = 10;
        public static final int MagicTextView_foreground = 9;
        public static final int MagicTextView_innerShadowColor = 0;
        public static final int MagicTextView_innerShadowDx = 2;
        public static final int MagicTextView_innerShadowDy = 3;
        public static final int MagicTextView_innerShadowRadius = 1;
        public static final int MagicTextView_outerShadowColor = 4;
        public static final int MagicTextView_outerShadowDx = 6;
        public static final int MagicTextView_outerShadowDy = 7;
        public static final int MagicTextView_outerShadowRadius = 5;
        public static final int MagicTextView_strokeColor = 13;
        public static final int MagicTextView_strokeJoinStyle = 14;
        public static final int MagicTextView_strokeMiter = 12;
        public static final int MagicTextView_strokeWidth = 11;
        public static final int MagicTextView_typeface = 8;
        /** Attributes that are used with the PageIndicator View
         */
        public static final int[] PageIndicator = {
            0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056,
            0x7f010057, 0x7f010058
        };
        public static final int PageIndicator_activeDot = 1;
        public static final int PageIndicator_dotCount = 0;
        public static final int PageIndicator_dotDrawable = 2;
        public static final int PageIndicator_dotSpacing = 3;
        public static final int PageIndicator_dotType = 5;
        public static final int PageIndicator_gravity = 4;
        public static final int[] ProgressItem = {
            0x7f010042
        };
        public static final int ProgressItem_isInProgress = 0;
        public static final int[] SegmentedBar = {
            0x7f010048, 0x7f010049
        };
        public static final int SegmentedBar_dividerDrawable = 0;
        public static final int SegmentedBar_dividerWidth = 1;
        public static final int[] SegmentedHost = {
            0x7f01004a, 0x7f01004b
        };
        public static final int SegmentedHost_segmentedBar = 0;
        public static final int SegmentedHost_segmentedContentView = 1;
        public static final int[] SeparatorItem = {
        };
        /** Subtext Item
         */
        public static final int[] SubtextItem = {
            0x7f010045
        };
        public static final int SubtextItem_subtext = 0;
        /** Subtitle Item
         */
        public static final int[] SubtitleItem = {
            0x7f010044
        };
        public static final int SubtitleItem_subtitle = 0;
        /** Text Item
         */
        public static final int[] TextItem = {
            0x7f010041
        };
        public static final int TextItem_text = 0;
        /** Thumbnail Item
         */
        public static final int[] ThumbnailItem = {
            0x7f010046, 0x7f010047
        };
        public static final int ThumbnailItem_thumbnail = 0;
        public static final int ThumbnailItem_thumbnailURL = 1;
    }
}
