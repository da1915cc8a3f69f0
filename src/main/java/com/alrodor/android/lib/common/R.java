package com.alrodor.android.lib.common;

public final class R {

    public static final class drawable {

        public static final int common_full_open_on_phone = 2131165276;
        public static final int common_google_signin_btn_icon_dark = 2131165277;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165278;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165279;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165280;
        public static final int common_google_signin_btn_icon_disabled = 2131165281;
        public static final int common_google_signin_btn_icon_light = 2131165282;
        public static final int common_google_signin_btn_icon_light_focused = 2131165283;
        public static final int common_google_signin_btn_icon_light_normal = 2131165284;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165285;
        public static final int common_google_signin_btn_text_dark = 2131165286;
        public static final int common_google_signin_btn_text_dark_focused = 2131165287;
        public static final int common_google_signin_btn_text_dark_normal = 2131165288;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165289;
        public static final int common_google_signin_btn_text_disabled = 2131165290;
        public static final int common_google_signin_btn_text_light = 2131165291;
        public static final int common_google_signin_btn_text_light_focused = 2131165292;
        public static final int common_google_signin_btn_text_light_normal = 2131165293;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165294;
        public static final int googleg_disabled_color_18 = 2131165301;
        public static final int googleg_standard_color_18 = 2131165302;
        public static final int ic_launcher = 2131165304;
        public static final int notification_action_background = 2131165307;
        public static final int notification_bg = 2131165308;
        public static final int notification_bg_low = 2131165309;
        public static final int notification_bg_low_normal = 2131165310;
        public static final int notification_bg_low_pressed = 2131165311;
        public static final int notification_bg_normal = 2131165312;
        public static final int notification_bg_normal_pressed = 2131165313;
        public static final int notification_icon_background = 2131165314;
        public static final int notification_template_icon_bg = 2131165315;
        public static final int notification_template_icon_low_bg = 2131165316;
        public static final int notification_tile_bg = 2131165317;
        public static final int notify_panel_notification_icon_bg = 2131165318;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558406;
        public static final int AppTheme = 2131558407;
        public static final int TextAppearance_Compat_Notification = 2131558664;
        public static final int TextAppearance_Compat_Notification_Info = 2131558665;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558666;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558667;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558668;
        public static final int TextAppearance_Compat_Notification_Media = 2131558669;
        public static final int TextAppearance_Compat_Notification_Time = 2131558670;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558671;
        public static final int TextAppearance_Compat_Notification_Title = 2131558672;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558673;
        public static final int Widget_Compat_NotificationActionContainer = 2131558792;
        public static final int Widget_Compat_NotificationActionText = 2131558793;
    }

    public static final class string {

        public static final int app_name = 2131492911;
        public static final int common_google_play_services_enable_button = 2131492923;
        public static final int common_google_play_services_enable_text = 2131492924;
        public static final int common_google_play_services_enable_title = 2131492925;
        public static final int common_google_play_services_install_button = 2131492926;
        public static final int common_google_play_services_install_text = 2131492927;
        public static final int common_google_play_services_install_title = 2131492928;
        public static final int common_google_play_services_notification_channel_name = 2131492929;
        public static final int common_google_play_services_notification_ticker = 2131492930;
        public static final int common_google_play_services_unknown_issue = 2131492931;
        public static final int common_google_play_services_unsupported_text = 2131492932;
        public static final int common_google_play_services_update_button = 2131492933;
        public static final int common_google_play_services_update_text = 2131492934;
        public static final int common_google_play_services_update_title = 2131492935;
        public static final int common_google_play_services_updating_text = 2131492936;
        public static final int common_google_play_services_wear_update_text = 2131492937;
        public static final int common_open_on_phone = 2131492938;
        public static final int common_signin_button_text = 2131492939;
        public static final int common_signin_button_text_long = 2131492940;
        public static final int status_bar_notification_info_overflow = 2131492980;
    }

    public static final class styleable {

        /**
         * Attributes that can be used with a FontFamily.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td>{@link #FontFamily_fontProviderAuthority com.alrodor.android.lib.common:fontProviderAuthority}</td><td></td></tr>
         * <tr><td>{@link #FontFamily_fontProviderCerts com.alrodor.android.lib.common:fontProviderCerts}</td><td></td></tr>
         * <tr><td>{@link #FontFamily_fontProviderFetchStrategy com.alrodor.android.lib.common:fontProviderFetchStrategy}</td><td></td></tr>
         * <tr><td>{@link #FontFamily_fontProviderFetchTimeout com.alrodor.android.lib.common:fontProviderFetchTimeout}</td><td></td></tr>
         * <tr><td>{@link #FontFamily_fontProviderPackage com.alrodor.android.lib.common:fontProviderPackage}</td><td></td></tr>
         * <tr><td>{@link #FontFamily_fontProviderQuery com.alrodor.android.lib.common:fontProviderQuery}</td><td></td></tr>
         * </table>
         *
         * @see #FontFamily_fontProviderAuthority
         * @see #FontFamily_fontProviderCerts
         * @see #FontFamily_fontProviderFetchStrategy
         * @see #FontFamily_fontProviderFetchTimeout
         * @see #FontFamily_fontProviderPackage
         * @see #FontFamily_fontProviderQuery
         */
        public static final int[] FontFamily = {
                0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4,
                0x7f0300b5
        };
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.alrodor.android.lib.common:fontProviderAuthority
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.alrodor.android.lib.common:fontProviderCerts
         */
        public static final int FontFamily_fontProviderCerts = 1;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.alrodor.android.lib.common:fontProviderFetchStrategy
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.alrodor.android.lib.common:fontProviderFetchTimeout
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.alrodor.android.lib.common:fontProviderPackage
         */
        public static final int FontFamily_fontProviderPackage = 4;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.alrodor.android.lib.common:fontProviderQuery
         */
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Attributes that can be used with a FontFamilyFont.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td>{@link #FontFamilyFont_font com.alrodor.android.lib.common:font}</td><td></td></tr>
         * <tr><td>{@link #FontFamilyFont_fontStyle com.alrodor.android.lib.common:fontStyle}</td><td></td></tr>
         * <tr><td>{@link #FontFamilyFont_fontWeight com.alrodor.android.lib.common:fontWeight}</td><td></td></tr>
         * </table>
         *
         * @see #FontFamilyFont_font
         * @see #FontFamilyFont_fontStyle
         * @see #FontFamilyFont_fontWeight
         */
        public static final int[] FontFamilyFont = {
                0x7f0300ae, 0x7f0300b6, 0x7f0300b7
        };
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name com.alrodor.android.lib.common:font
         */
        public static final int FontFamilyFont_font = 0;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name com.alrodor.android.lib.common:fontStyle
         */
        public static final int FontFamilyFont_fontStyle = 1;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name com.alrodor.android.lib.common:fontWeight
         */
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * Attributes that can be used with a LoadingImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td>{@link #LoadingImageView_circleCrop com.alrodor.android.lib.common:circleCrop}</td><td></td></tr>
         * <tr><td>{@link #LoadingImageView_imageAspectRatio com.alrodor.android.lib.common:imageAspectRatio}</td><td></td></tr>
         * <tr><td>{@link #LoadingImageView_imageAspectRatioAdjust com.alrodor.android.lib.common:imageAspectRatioAdjust}</td><td></td></tr>
         * </table>
         *
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
                0x7f030058, 0x7f0300c8, 0x7f0300c9
        };
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.alrodor.android.lib.common:circleCrop
         */
        public static final int LoadingImageView_circleCrop = 0;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.alrodor.android.lib.common:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.alrodor.android.lib.common:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        /**
         * Attributes that can be used with a SignInButton.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td>{@link #SignInButton_buttonSize com.alrodor.android.lib.common:buttonSize}</td><td></td></tr>
         * <tr><td>{@link #SignInButton_colorScheme com.alrodor.android.lib.common:colorScheme}</td><td></td></tr>
         * <tr><td>{@link #SignInButton_scopeUris com.alrodor.android.lib.common:scopeUris}</td><td></td></tr>
         * </table>
         *
         * @see #SignInButton_buttonSize
         * @see #SignInButton_colorScheme
         * @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
                0x7f03004a, 0x7f030071, 0x7f030114
        };
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.alrodor.android.lib.common:buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.alrodor.android.lib.common:colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the {@link com.alrodor.android.lib.common.R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.alrodor.android.lib.common:scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class layout {

        public static final int notification_action = 2131361838;
        public static final int notification_action_tombstone = 2131361839;
        public static final int notification_media_action = 2131361840;
        public static final int notification_media_cancel_action = 2131361841;
        public static final int notification_template_big_media = 2131361842;
        public static final int notification_template_big_media_custom = 2131361843;
        public static final int notification_template_big_media_narrow = 2131361844;
        public static final int notification_template_big_media_narrow_custom = 2131361845;
        public static final int notification_template_custom_big = 2131361846;
        public static final int notification_template_icon_group = 2131361847;
        public static final int notification_template_lines_media = 2131361848;
        public static final int notification_template_media = 2131361849;
        public static final int notification_template_media_custom = 2131361850;
        public static final int notification_template_part_chronometer = 2131361851;
        public static final int notification_template_part_time = 2131361852;
    }

    public static final class integer {

        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296263;
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    public static final class id {

        public static final int action0 = 2131230728;
        public static final int action_container = 2131230736;
        public static final int action_divider = 2131230738;
        public static final int action_image = 2131230740;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int adjust_height = 2131230751;
        public static final int adjust_width = 2131230752;
        public static final int async = 2131230757;
        public static final int auto = 2131230759;
        public static final int blocking = 2131230761;
        public static final int cancel_action = 2131230764;
        public static final int chronometer = 2131230769;
        public static final int crash_reporting_present = 2131230778;
        public static final int dark = 2131230781;
        public static final int end_padder = 2131230797;
        public static final int forever = 2131230810;
        public static final int icon = 2131230816;
        public static final int icon_group = 2131230817;
        public static final int icon_only = 2131230818;
        public static final int info = 2131230821;
        public static final int italic = 2131230823;
        public static final int light = 2131230831;
        public static final int line1 = 2131230832;
        public static final int line3 = 2131230833;
        public static final int media_actions = 2131230839;
        public static final int none = 2131230847;
        public static final int normal = 2131230848;
        public static final int notification_background = 2131230849;
        public static final int notification_main_column = 2131230850;
        public static final int notification_main_column_container = 2131230851;
        public static final int right_icon = 2131230864;
        public static final int right_side = 2131230865;
        public static final int standard = 2131230901;
        public static final int status_bar_latest_event_content = 2131230903;
        public static final int text = 2131230907;
        public static final int text2 = 2131230908;
        public static final int time = 2131230916;
        public static final int title = 2131230917;
        public static final int wide = 2131230937;
    }

    public static final class color {

        public static final int common_google_signin_btn_text_dark = 2131034156;
        public static final int common_google_signin_btn_text_dark_default = 2131034157;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034158;
        public static final int common_google_signin_btn_text_dark_focused = 2131034159;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034160;
        public static final int common_google_signin_btn_text_light = 2131034161;
        public static final int common_google_signin_btn_text_light_default = 2131034162;
        public static final int common_google_signin_btn_text_light_disabled = 2131034163;
        public static final int common_google_signin_btn_text_light_focused = 2131034164;
        public static final int common_google_signin_btn_text_light_pressed = 2131034165;
        public static final int common_google_signin_btn_tint = 2131034166;
        public static final int notification_action_color_filter = 2131034203;
        public static final int notification_icon_bg_color = 2131034204;
        public static final int notification_material_background_media_default_color = 2131034205;
        public static final int primary_text_default_material_dark = 2131034210;
        public static final int ripple_material_light = 2131034215;
        public static final int secondary_text_default_material_dark = 2131034216;
        public static final int secondary_text_default_material_light = 2131034217;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class attr {

        public static final int buttonSize = 2130903114;
        public static final int circleCrop = 2130903128;
        public static final int colorScheme = 2130903153;
        public static final int font = 2130903214;
        public static final int fontProviderAuthority = 2130903216;
        public static final int fontProviderCerts = 2130903217;
        public static final int fontProviderFetchStrategy = 2130903218;
        public static final int fontProviderFetchTimeout = 2130903219;
        public static final int fontProviderPackage = 2130903220;
        public static final int fontProviderQuery = 2130903221;
        public static final int fontStyle = 2130903222;
        public static final int fontWeight = 2130903223;
        public static final int imageAspectRatio = 2130903240;
        public static final int imageAspectRatioAdjust = 2130903241;
        public static final int scopeUris = 2130903316;
    }
}
