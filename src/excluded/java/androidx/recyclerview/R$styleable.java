/*
 * Each RecyclerView_* field is the position of that attribute's id within the RecyclerView array,
 * for reading styled attribute values by index.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    /**
     * The order must match the index fields: RecyclerView_layoutManager is 8, and RecyclerView[8]
     * is 2130969387, which equals R$attr.layoutManager. Reordering the array breaks every index.
     */
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969387, 2130969826, 2130969939, 2130969955};
}
