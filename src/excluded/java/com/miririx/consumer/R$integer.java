/*
 * Holds integer resource IDs for page sizes, grid span counts, item counts, name lengths and
 * animation durations. Code reads the actual numbers through Android integer lookups, which can
 * return different values per device configuration while the ID stays the same.
 */
package com.miririx.consumer;

public final class R$integer {
    public static int app_bar_elevation_anim_duration = 2131427331;
    /**
     * Per-page values such as collection_chooser_items_per_page are separate resources from the
     * span counts, so page size and grid width can be set apart.
     */
    public static int collection_chooser_items_per_page = 2131427334;
    public static int collection_items_items_per_page = 2131427335;
    /**
     * Span counts come in groups of four consecutive IDs ordered phone_landscape, phone_portrait,
     * tablet_landscape, tablet_portrait. For collection_items that is 2131427336 through
     * 2131427339, so each device and orientation case has its own resource.
     */
    public static int collection_items_phone_landscape_span_count = 2131427336;
    public static int collection_items_phone_portrait_span_count = 2131427337;
    public static int collection_items_tablet_landscape_span_count = 2131427338;
    public static int collection_items_tablet_portrait_span_count = 2131427339;
    public static int collections_collection_name_max_length = 2131427340;
    public static int collections_items_per_page = 2131427341;
    public static int collections_phone_landscape_span_count = 2131427342;
    public static int collections_phone_portrait_span_count = 2131427343;
    public static int collections_tablet_landscape_span_count = 2131427344;
    public static int collections_tablet_portrait_span_count = 2131427345;
    public static int discover_phone_landscape_span_count = 2131427352;
    public static int discover_phone_portrait_span_count = 2131427353;
    public static int discover_tablet_landscape_span_count = 2131427354;
    public static int discover_tablet_portrait_span_count = 2131427355;
    public static int license_history_items_per_page = 2131427363;
    public static int media_details_image_same_model_item_count = 2131427404;
    public static int media_details_image_similar_item_count = 2131427405;
    public static int search_by_image_preview_translation_duration_ms = 2131427432;
    public static int search_filters_colors_phone_landscape_span_count = 2131427433;
    public static int search_filters_colors_phone_portrait_span_count = 2131427434;
    public static int search_filters_colors_tablet_landscape_span_count = 2131427435;
    public static int search_filters_colors_tablet_portrait_span_count = 2131427436;
    /**
     * search_overview has a generic item_count plus phone_ and tablet_item_count variants, which
     * are three separate resources at 2131427437, 2131427438 and 2131427441.
     */
    public static int search_overview_item_count = 2131427437;
    public static int search_overview_phone_item_count = 2131427438;
    public static int search_overview_phone_landscape_span_count = 2131427439;
    public static int search_overview_phone_portrait_span_count = 2131427440;
    public static int search_overview_tablet_item_count = 2131427441;
    public static int search_overview_tablet_landscape_span_count = 2131427442;
    public static int search_overview_tablet_portrait_span_count = 2131427443;
    public static int search_results_phone_landscape_span_count = 2131427444;
    public static int search_results_phone_portrait_span_count = 2131427445;
    public static int search_results_tablet_landscape_span_count = 2131427446;
    public static int search_results_tablet_portrait_span_count = 2131427447;
    public static int similar_images_images_per_page = 2131427451;
}
