package com.melvatra.ads.lib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int gnt_template_start = 2130969164;
        public static final int gnt_template_type = 2130969165;

        private attr() {
        }
    }

    public static final class color {
        public static final int gnt_ad_green = 2131099814;
        public static final int gnt_bg_ad = 2131099815;
        public static final int gnt_bg_ad_gray = 2131099816;
        public static final int gnt_bg_ad_gray_2 = 2131099817;
        public static final int gnt_bg_ad_yellow = 2131099818;
        public static final int gnt_bg_ad_yellow2 = 2131099819;
        public static final int gnt_bg_home = 2131099820;
        public static final int gnt_black = 2131099821;
        public static final int gnt_black_20 = 2131099822;
        public static final int gnt_black_30 = 2131099823;
        public static final int gnt_black_50 = 2131099824;
        public static final int gnt_blue = 2131099825;
        public static final int gnt_gray = 2131099826;
        public static final int gnt_gray_2 = 2131099827;
        public static final int gnt_green = 2131099828;
        public static final int gnt_headline_color = 2131099829;
        public static final int gnt_outline = 2131099830;
        public static final int gnt_purple = 2131099831;
        public static final int gnt_red = 2131099832;
        public static final int gnt_test_background_color = 2131099833;
        public static final int gnt_test_background_color_2 = 2131099834;
        public static final int gnt_text_ad_black = 2131099835;
        public static final int gnt_text_secondary_color = 2131099836;
        public static final int gnt_white = 2131099837;
        public static final int gnt_white_20 = 2131099838;
        public static final int gnt_white_30 = 2131099839;
        public static final int gnt_white_50 = 2131099840;

        private color() {
        }
    }

    public static final class dimen {
        public static final int gnt_ad_indicator_bar_height = 2131166059;
        public static final int gnt_ad_indicator_bottom_margin = 2131166060;
        public static final int gnt_ad_indicator_height = 2131166061;
        public static final int gnt_ad_indicator_text_size = 2131166062;
        public static final int gnt_ad_indicator_top_margin = 2131166063;
        public static final int gnt_ad_indicator_width = 2131166064;
        public static final int gnt_default_margin = 2131166065;
        public static final int gnt_margin_left_parent = 2131166066;
        public static final int gnt_margin_right_parent = 2131166067;
        public static final int gnt_media_view_weight = 2131166068;
        public static final int gnt_medium_cta_button_height = 2131166069;
        public static final int gnt_medium_template_bottom_weight = 2131166070;
        public static final int gnt_medium_template_top_weight = 2131166071;
        public static final int gnt_no_margin = 2131166072;
        public static final int gnt_no_size = 2131166073;
        public static final int gnt_small_cta_button_height = 2131166074;
        public static final int gnt_text_row_weight = 2131166075;
        public static final int gnt_text_size_large = 2131166076;
        public static final int gnt_text_size_small = 2131166077;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int gnt_bg_cta_button = 2131231062;
        public static final int gnt_bg_cta_button_large = 2131231063;
        public static final int gnt_bg_cta_button_medium = 2131231064;
        public static final int gnt_bg_indicator_ad = 2131231065;
        public static final int gnt_bg_indicator_ad_2 = 2131231066;
        public static final int gnt_bg_indicator_ad_3 = 2131231067;
        public static final int gnt_bg_indicator_ad_4 = 2131231068;
        public static final int gnt_bg_indicator_ad_5 = 2131231069;
        public static final int gnt_bg_indicator_ad_6 = 2131231070;
        public static final int gnt_bg_indicator_ad_7 = 2131231071;
        public static final int gnt_bg_indicator_ad_top_left = 2131231072;
        public static final int gnt_bg_language = 2131231073;
        public static final int gnt_fill_shape_round_12 = 2131231074;
        public static final int gnt_fill_shape_round_15 = 2131231075;
        public static final int gnt_fill_shape_round_20 = 2131231076;
        public static final int gnt_fill_shape_round_24 = 2131231077;
        public static final int gnt_fill_shape_top_round = 2131231078;
        public static final int gnt_inline_large = 2131231079;
        public static final int gnt_inline_small = 2131231080;
        public static final int gnt_outline_shape_round_4 = 2131231081;
        public static final int gnt_outline_shape_top_round = 2131231082;
        public static final int gnt_shape_shimmer = 2131231083;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_choice_view = 2131361869;
        public static final int ad_notification_view = 2131361872;
        public static final int background = 2131361985;
        public static final int body = 2131362014;
        public static final int body_shimmer = 2131362015;
        public static final int btn_shimmer = 2131362079;
        public static final int circular_progress = 2131362119;
        public static final int cta = 2131362155;
        public static final int cta_shimmer = 2131362156;
        public static final int header = 2131362274;
        public static final int header_shimmer = 2131362275;
        public static final int icon = 2131362300;
        public static final int icon_shimmer = 2131362303;
        public static final int media_view = 2131362582;
        public static final int media_view_shimmer = 2131362583;
        public static final int native_ad_view = 2131362625;
        public static final int primary = 2131362693;
        public static final int primary_shimmer = 2131362694;
        public static final int secondary = 2131362750;
        public static final int shimmer_view = 2131362765;
        public static final int tv_des = 2131362924;

        private id() {
        }
    }

    public static final class layout {
        public static final int ad_loading_screen = 2131558440;
        public static final int gnt_full_width_banner_template = 2131558493;
        public static final int gnt_large_template_inline_view = 2131558494;
        public static final int gnt_large_template_view = 2131558495;
        public static final int gnt_medium_language_template_view = 2131558496;
        public static final int gnt_medium_native_inline = 2131558497;
        public static final int gnt_medium_native_popup = 2131558498;
        public static final int gnt_medium_native_settings = 2131558499;
        public static final int gnt_medium_template_view = 2131558500;
        public static final int gnt_native_large_home = 2131558501;
        public static final int gnt_native_large_language = 2131558502;
        public static final int gnt_native_large_language_start = 2131558503;
        public static final int gnt_small_banner_template = 2131558504;
        public static final int gnt_small_item_template = 2131558505;
        public static final int gnt_square_item_template = 2131558506;
        public static final int gnt_template_native_onboard = 2131558507;

        private layout() {
        }
    }

    public static final class style {
        public static final int gnt_roundedImageView4 = 2132018386;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] TemplateView = new int[]{2130969164, 2130969165};
        public static final int TemplateView_gnt_template_start = 0;
        public static final int TemplateView_gnt_template_type = 1;

        private styleable() {
        }
    }
}
