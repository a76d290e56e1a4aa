/*
 * Holds dimension resource IDs. Android dimension lookups such as getDimensionPixelSize turn each
 * ID into a size scaled for the device, so the ints here are keys and never sizes themselves.
 */
package com.miririx.consumer;

public final class R$dimen {
    /**
     * Values rise with name order but not by one each: collection_chooser_peek_height is
     * 2131165289, while the next field, discover_categories_row_height, is 2131165361.
     */
    public static int collection_chooser_peek_height = 2131165289;
    public static int discover_categories_row_height = 2131165361;
    public static int discover_last_viewed_images_row_height = 2131165362;
    public static int download_button_width = 2131165363;
    public static int download_item_text_margin_start = 2131165364;
    public static int downloads_keyline = 2131165365;
    public static int downloads_num_margin_keylines = 2131165366;
    public static int drawer_min_width = 2131165367;
    public static int drawer_screen_width_percentage = 2131165368;
    public static int image_search_filters_colors_item_spacing = 2131165433;
    public static int license_history_keyline = 2131165438;
    public static int media_details_related_media_items_height = 2131166147;
    public static int media_preview_height = 2131166148;
    public static int media_preview_space = 2131166149;
    /**
     * The three mosaic_ fields sit at consecutive IDs, 2131166150 to 2131166152, so the heart
     * button size and both row sizes are separate resources that can change independently.
     */
    public static int mosaic_heart_button_size = 2131166150;
    public static int mosaic_thumbnail_min_row_size = 2131166151;
    public static int mosaic_thumbnail_preferred_row_size = 2131166152;
    public static int progress_bar_size = 2131166392;
    public static int recent_collections_section_height = 2131166396;
    public static int recent_licenses_section_height = 2131166397;
    public static int recent_views_section_height = 2131166398;
    public static int related_media_items_section_media_items_height = 2131166399;
    /**
     * Search bar margins and offsets run at consecutive IDs from 2131166400 to 2131166410, and the
     * sequence then jumps to 2131166413 for sign_in_home_create_account_width.
     */
    public static int search_bar_left_icon_margin_left = 2131166400;
    public static int search_bar_right_icon_margin_right = 2131166401;
    public static int search_bar_search_input_margin_left = 2131166402;
    public static int search_bar_vertical_offset = 2131166403;
    /**
     * The draggable preview's height, margin and width are three consecutive IDs, 2131166404 to
     * 2131166406.
     */
    public static int search_results_draggable_preview_height = 2131166404;
    public static int search_results_draggable_preview_margin = 2131166405;
    public static int search_results_draggable_preview_width = 2131166406;
    public static int search_suggestion_item_height = 2131166407;
    public static int search_view_height = 2131166408;
    public static int search_view_offset = 2131166409;
    public static int search_width_view_offset = 2131166410;
    public static int sign_in_home_create_account_width = 2131166413;
    public static int similar_images_item_horizontal_spacing = 2131166414;
    public static int similar_images_item_vertical_spacing = 2131166415;
    public static int suggestion_body_text_size = 2131166430;
}
