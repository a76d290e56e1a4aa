/*
 * Holds menu resource IDs passed to menu inflation. The autocomplete search view menus cover
 * focused or unfocused with filled or unfilled input, plus two search-by-image variants, and
 * several list menus pair with a _selected variant.
 */
package com.miririx.consumer;

public final class R$menu {
    public static int autocomplete_search_view_focused_filled = 2131689472;
    public static int autocomplete_search_view_focused_unfilled = 2131689473;
    public static int autocomplete_search_view_search_by_image_focused = 2131689474;
    public static int autocomplete_search_view_search_by_image_unfocused = 2131689475;
    public static int autocomplete_search_view_unfocused_filled = 2131689476;
    public static int autocomplete_search_view_unfocused_unfilled = 2131689477;
    /**
     * collection_item and collection_items are distinct menus, 2131689478 and 2131689479, whose
     * names differ by one letter.
     */
    public static int collection_item = 2131689478;
    public static int collection_items = 2131689479;
    public static int collection_items_selected = 2131689480;
    public static int failed_purchases = 2131689481;
    public static int failed_purchases_selected = 2131689482;
    public static int featured_collection_items = 2131689483;
    public static int main_navigation_menu = 2131689484;
    public static int media_collections = 2131689485;
    public static int media_collections_selected = 2131689486;
    public static int media_details = 2131689487;
}
