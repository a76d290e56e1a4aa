/*
 * Passes a storage manager and a compute provider to LazyListBase, then null-checks both, and
 * makes isEmpty report false whatever the contents.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public final class LazyList extends LazyListBase {
    public LazyList(Factory storageManager, Provider2 compute) {
        super(storageManager, compute);
        // These checks run after super, so LazyListBase receives null arguments before they are
        // rejected.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(compute, "compute");
    }

    /**
     * Always reports non-empty, without invoking compute.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
