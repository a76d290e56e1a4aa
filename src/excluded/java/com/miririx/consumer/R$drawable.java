/*
 * Holds drawable resource IDs for icons, backgrounds, empty-state images and category thumbnails.
 * Each int is only a key that Android drawable lookups resolve against the packaged resources, and
 * it must match that table or the lookup throws Resources.NotFoundException. Values rise with
 * field name order.
 */
package com.miririx.consumer;

public final class R$drawable {
    public static int bg_search_view = 2131230845;
    public static int btn_add = 2131230857;
    public static int collapsing_toolbar_scrim = 2131230883;
    public static int collection_chooser_item_bg = 2131230884;
    public static int dam_collection_chooser_bg = 2131230906;
    public static int dropdown_list_bg = 2131230915;
    public static int ic_camera = 2131231021;
    public static int ic_clear_material = 2131231031;
    public static int ic_collections_empty_state = 2131231036;
    public static int ic_details = 2131231038;
    public static int ic_download_comp = 2131231043;
    public static int ic_downloads_empty_state = 2131231044;
    public static int ic_filter = 2131231053;
    /**
     * This drawable named ic_launcher is a separate resource from R$mipmap.ic_launcher: the name
     * is the same but the type differs, so 2131231062 here and 2131755008 there are not
     * interchangeable.
     */
    public static int ic_launcher = 2131231062;
    public static int ic_logo = 2131231067;
    public static int ic_logo_account = 2131231068;
    /**
     * ic_logo_splash and splash_bg are distinct drawables, so swapping their IDs would swap the
     * two images.
     */
    public static int ic_logo_splash = 2131231070;
    public static int ic_recent_activity_logged_out_state = 2131231090;
    public static int ic_search_empty_state = 2131231095;
    /**
     * Twenty-nine image category drawables follow at consecutive IDs, 2131231117 through
     * 2131231145, which puts image_category_vintage 28 above image_category_abstract.
     */
    public static int image_category_abstract = 2131231117;
    public static int image_category_animals_wildlife = 2131231118;
    public static int image_category_backgrounds_textures = 2131231119;
    public static int image_category_beauty_fashion = 2131231120;
    public static int image_category_buildings_landmarks = 2131231121;
    public static int image_category_business_finance = 2131231122;
    public static int image_category_celebrities = 2131231123;
    public static int image_category_editorial = 2131231124;
    public static int image_category_education = 2131231125;
    public static int image_category_food_and_drink = 2131231126;
    public static int image_category_healthcare_medical = 2131231127;
    public static int image_category_holidays = 2131231128;
    public static int image_category_illustrations_clip_art = 2131231129;
    public static int image_category_industrial = 2131231130;
    public static int image_category_interiors = 2131231131;
    public static int image_category_miscellaneous = 2131231132;
    public static int image_category_nature = 2131231133;
    public static int image_category_objects = 2131231134;
    public static int image_category_parks_outdoor = 2131231135;
    public static int image_category_people = 2131231136;
    public static int image_category_religion = 2131231137;
    public static int image_category_science = 2131231138;
    public static int image_category_signs_symbols = 2131231139;
    public static int image_category_sports_recreation = 2131231140;
    public static int image_category_technology = 2131231141;
    public static int image_category_the_arts = 2131231142;
    public static int image_category_transportation = 2131231143;
    public static int image_category_vectors = 2131231144;
    public static int image_category_vintage = 2131231145;
    public static int item_filter_keyword_bg = 2131231152;
    /**
     * The three search_filter_color_ drawables sit together at 2131231245 to 2131231247: a
     * background plus entries named for black-and-white and unspecified.
     */
    public static int search_filter_color_bg = 2131231245;
    public static int search_filter_color_black_and_white = 2131231246;
    public static int search_filter_color_unspecified = 2131231247;
    public static int splash_bg = 2131231251;
    public static int suggestion_item_background = 2131231252;
    /**
     * Twenty video category drawables run from 2131231282 to 2131231301. Their suffixes do not
     * mirror the image set: video has art and health_care where image has the_arts and
     * healthcare_medical, and image names such as vectors and vintage have no video counterpart,
     * so one suffix cannot always select both.
     */
    public static int video_category_animals_wildlife = 2131231282;
    public static int video_category_art = 2131231283;
    public static int video_category_backgrounds_textures = 2131231284;
    public static int video_category_buildings_landmarks = 2131231285;
    public static int video_category_business_finance = 2131231286;
    public static int video_category_editorial = 2131231287;
    public static int video_category_education = 2131231288;
    public static int video_category_food_and_drink = 2131231289;
    public static int video_category_health_care = 2131231290;
    public static int video_category_holidays = 2131231291;
    public static int video_category_industrial = 2131231292;
    public static int video_category_nature = 2131231293;
    public static int video_category_objects = 2131231294;
    public static int video_category_people = 2131231295;
    public static int video_category_religion = 2131231296;
    public static int video_category_science = 2131231297;
    public static int video_category_signs_symbols = 2131231298;
    public static int video_category_sports_recreation = 2131231299;
    public static int video_category_technology = 2131231300;
    public static int video_category_transportation = 2131231301;
    /**
     * video_player_timestamp_bg continues the run at 2131231302 without being a category.
     */
    public static int video_player_timestamp_bg = 2131231302;
}
