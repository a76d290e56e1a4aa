/*
 * Holds color resource IDs that Android color lookups resolve to actual colors; the fields only
 * name entries, and the color values live in the resources.
 */
package com.miririx.consumer;

public final class R$color {
    public static int featured_collection_items_toolbar_scrim_end = 2131099783;
    public static int featured_collection_items_toolbar_scrim_start = 2131099784;
    public static int icon_launcher_adaptive_bg = 2131099849;
    public static int left_action_icon = 2131099855;
    public static int pressed_color = 2131100707;
    public static int search_toolbar_bg = 2131100723;
    public static int search_toolbar_media_type_text = 2131100724;
}
