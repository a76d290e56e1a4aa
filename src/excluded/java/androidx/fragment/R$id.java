/*
 * Holds three non-final integer identifiers named as fragment-related view tags.
 */
package androidx.fragment;

public final class R$id {
    public static int fragment_container_view_tag = 0x7f0a016b;
    public static int special_effects_controller_view_tag = 0x7f0a0319;
    public static int visible_removing_fragment_view_tag = 0x7f0a03d2;
}
