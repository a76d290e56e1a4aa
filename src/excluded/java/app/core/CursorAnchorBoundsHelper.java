/*
 * Sets one rectangle as both the editor bounds and the handwriting bounds on a cursor-anchor
 * builder, and returns the builder so calls can be chained.
 */
package app.core;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorBoundsHelper {
    public static final CursorAnchorBoundsHelper INSTANCE = new CursorAnchorBoundsHelper();

    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, OptionalValue bounds) {
        return builder.setEditorBoundsInfo(CursorAnchorInfoBuilderAdjustments2.newEditorBoundsInfoBuilder().setEditorBounds(RectConversions.toRectF(bounds)).setHandwritingBounds(RectConversions.toRectF(bounds)).build());
    }
}
