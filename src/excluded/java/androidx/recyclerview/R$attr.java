/*
 * Holds RecyclerView attribute resource ids as static int fields. These same values reappear, in
 * order, inside R$styleable.RecyclerView.
 */
package androidx.recyclerview;

public final class R$attr {
    /**
     * These fields are not final, so their values can be reassigned at runtime.
     */
    public static int fastScrollEnabled = 2130969187;
    public static int fastScrollHorizontalThumbDrawable = 2130969188;
    public static int fastScrollHorizontalTrackDrawable = 2130969189;
    public static int fastScrollVerticalThumbDrawable = 2130969190;
    public static int fastScrollVerticalTrackDrawable = 2130969191;
    public static int layoutManager = 2130969387;
    public static int recyclerViewStyle = 2130969814;
    public static int reverseLayout = 2130969826;
    public static int spanCount = 2130969939;
    public static int stackFromEnd = 2130969955;
}
