/*
 * Holds plurals resource IDs. getQuantityString takes one of these with a count and picks the text
 * form for that count in the current locale.
 */
package com.miririx.consumer;

public final class R$plurals {
    /**
     * In English, ID 2131820544 with a count of 1 yields the one form, and with 3 it yields the
     * other form.
     */
    public static int collection_items_delete_success = 2131820544;
    public static int collections_delete_collections_success = 2131820545;
    public static int download_on_demand_image_product_description = 2131820552;
    public static int download_on_demand_image_product_title = 2131820553;
    public static int download_on_demand_video_product_description = 2131820554;
    public static int download_on_demand_video_product_title = 2131820555;
    public static int download_subscription_credit_cost_description = 2131820556;
    public static int download_subscription_insufficient_credits_description = 2131820558;
    public static int failed_purchases_delete_selected_success = 2131820561;
    public static int image_collection_num_items = 2131820563;
    public static int search_results_num_results = 2131820569;
    public static int video_collection_num_items = 2131820571;
}
