/*
 * Holds one view id resource value as a mutable static field.
 */
package androidx.recyclerview;

public final class R$id {
    public static int item_touch_helper_previous_elevation = 2131362210;
}
