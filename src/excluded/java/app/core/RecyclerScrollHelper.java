/*
 * Wraps one RecyclerView call behind a shared singleton: the view is checked for null, then handed
 * to D1 with 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollHelper {

    public static final RecyclerScrollHelper INSTANCE = new RecyclerScrollHelper();

    /**
     * Stateless, so share INSTANCE. Always passes 0 to D1.
     */
    public final void scrollToTop(RecyclerView recyclerView) {
        // A null view throws here, before D1 runs.
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        recyclerView.D1(0);
    }
}
