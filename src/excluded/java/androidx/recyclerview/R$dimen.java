/*
 * Holds integer ids of dimension resources for fast-scroll sizing and for item drag and swipe
 * speed limits.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static int fastscroll_default_thickness = 2131165404;
    public static int fastscroll_margin = 2131165405;
    public static int fastscroll_minimum_range = 2131165406;
    /**
     * The three item touch helper ids follow each other, just after the fast-scroll group.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165434;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165435;
    public static int item_touch_helper_swipe_escape_velocity = 2131165436;
}
