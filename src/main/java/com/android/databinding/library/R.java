package com.android.databinding.library;

public final class R {

    private R() {}

    public static final class bool {
        private bool() {}
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class attr {
        private attr() {}
        public static final int font = 2130903182;
        public static final int fontProviderAuthority = 2130903184;
        public static final int fontProviderCerts = 2130903185;
        public static final int fontProviderFetchStrategy = 2130903186;
        public static final int fontProviderFetchTimeout = 2130903187;
        public static final int fontProviderPackage = 2130903188;
        public static final int fontProviderQuery = 2130903189;
        public static final int fontStyle = 2130903190;
        public static final int fontWeight = 2130903192;
    }

    public static final class color {
        private color() {}
        public static final int notification_action_color_filter = 2131034193;
        public static final int notification_icon_bg_color = 2131034194;
        public static final int ripple_material_light = 2131034205;
        public static final int secondary_text_default_material_light = 2131034207;
    }

    public static final class dimen {
        private dimen() {}
        public static final int compat_button_inset_horizontal_material = 2131100386;
        public static final int compat_button_inset_vertical_material = 2131100387;
        public static final int compat_button_padding_horizontal_material = 2131100388;
        public static final int compat_button_padding_vertical_material = 2131100389;
        public static final int compat_control_corner_material = 2131100390;
        public static final int notification_action_icon_size = 2131100416;
        public static final int notification_action_text_size = 2131100417;
        public static final int notification_big_circle_margin = 2131100418;
        public static final int notification_content_margin_start = 2131100419;
        public static final int notification_large_icon_height = 2131100420;
        public static final int notification_large_icon_width = 2131100421;
        public static final int notification_main_column_padding_top = 2131100422;
        public static final int notification_media_narrow_margin = 2131100423;
        public static final int notification_right_icon_size = 2131100424;
        public static final int notification_right_side_padding_top = 2131100425;
        public static final int notification_small_icon_background_padding = 2131100426;
        public static final int notification_small_icon_size_as_large = 2131100427;
        public static final int notification_subtext_size = 2131100428;
        public static final int notification_top_pad = 2131100429;
        public static final int notification_top_pad_large_text = 2131100430;
    }

    public static final class drawable {
        private drawable() {}
        public static final int notification_action_background = 2131165326;
        public static final int notification_bg = 2131165327;
        public static final int notification_bg_low = 2131165328;
        public static final int notification_bg_low_normal = 2131165329;
        public static final int notification_bg_low_pressed = 2131165330;
        public static final int notification_bg_normal = 2131165331;
        public static final int notification_bg_normal_pressed = 2131165332;
        public static final int notification_icon_background = 2131165333;
        public static final int notification_template_icon_bg = 2131165334;
        public static final int notification_template_icon_low_bg = 2131165335;
        public static final int notification_tile_bg = 2131165336;
        public static final int notify_panel_notification_icon_bg = 2131165337;
    }

    public static final class id {
        private id() {}
        public static final int action_container = 2131230738;
        public static final int action_divider = 2131230740;
        public static final int action_image = 2131230741;
        public static final int action_text = 2131230751;
        public static final int actions = 2131230752;
        public static final int async = 2131230764;
        public static final int blocking = 2131230768;
        public static final int chronometer = 2131230779;
        public static final int dataBinding = 2131230791;
        public static final int forever = 2131230806;
        public static final int icon = 2131230815;
        public static final int icon_group = 2131230816;
        public static final int info = 2131230822;
        public static final int italic = 2131230823;
        public static final int line1 = 2131230875;
        public static final int line3 = 2131230876;
        public static final int normal = 2131230887;
        public static final int notification_background = 2131230888;
        public static final int notification_main_column = 2131230889;
        public static final int notification_main_column_container = 2131230890;
        public static final int right_icon = 2131230906;
        public static final int right_side = 2131230907;
        public static final int text = 2131230950;
        public static final int text2 = 2131230951;
        public static final int time = 2131230957;
        public static final int title = 2131230958;
    }

    public static final class integer {
        private integer() {}
        public static final int status_bar_notification_info_maxnum = 2131296261;
    }

    public static final class layout {
        private layout() {}
        public static final int notification_action = 2131361836;
        public static final int notification_action_tombstone = 2131361837;
        public static final int notification_template_custom_big = 2131361844;
        public static final int notification_template_icon_group = 2131361845;
        public static final int notification_template_part_chronometer = 2131361849;
        public static final int notification_template_part_time = 2131361850;
    }

    public static final class string {
        private string() {}
        public static final int status_bar_notification_info_overflow = 2131558522;
    }

    public static final class style {
        private style() {}
        public static final int TextAppearance_Compat_Notification = 2131624181;
        public static final int TextAppearance_Compat_Notification_Info = 2131624182;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624184;
        public static final int TextAppearance_Compat_Notification_Time = 2131624187;
        public static final int TextAppearance_Compat_Notification_Title = 2131624189;
        public static final int Widget_Compat_NotificationActionContainer = 2131624295;
        public static final int Widget_Compat_NotificationActionText = 2131624296;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] FontFamily = {2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903182, 2130903190, 2130903191, 2130903192, 2130903395};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
