/*
 * Tracks a window of indices around a current index. The window is the page that holds the index,
 * widened by buffer on both sides and clamped at zero. It is kept in rangeState and returned by
 * getValue. updateIndex recomputes the window only when the index actually changes.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class IndexRangeState implements DragCallbackHolder {
    public static final Companion companion = new Companion(null);
    public final int buffer;
    public int index;
    public final MutableState rangeState;
    public final int pageSize;

    public IndexRangeState(int index, int pageSize, int buffer) {
        this.pageSize = pageSize;
        this.buffer = buffer;
        // The initial window is computed from the constructor's index before the index field is
        // set, so both agree from the start.
        this.rangeState = SnapshotStateKt.g(Companion.createRange(companion, index, pageSize, buffer), SnapshotStateKt.n());
        this.index = index;
    }

    public final void setRange(IndexRange range) {
        this.rangeState.setValue(range);
    }

    public final void updateIndex(int index) {
        // An unchanged index returns early, so no new range is written to rangeState.
        if (index != this.index) {
            this.index = index;
            setRange(Companion.createRange(companion, index, this.pageSize, this.buffer));
        }
    }

    @Override
    public IndexRange getValue() {
        return (IndexRange) this.rangeState.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public static final IndexRange createRange(IndexRangeState.Companion companion, int index, int pageSize, int buffer) {
            return companion.computeRange(index, pageSize, buffer);
        }

        /**
         * pageSize must be nonzero, or the division throws ArithmeticException.
         */
        public final IndexRange computeRange(int index, int pageSize, int buffer) {
            // Page containing the index, widened by the buffer on both sides.
            int pageStart = (index / pageSize) * pageSize;
            // With index 25, pageSize 10 and buffer 5, pageStart is 20 and the range gets 15 and
            // 35. With index 3, the start max(-5, 0) clamps to 0 and the end is 15.
            return MathUtils2.range(Math.max(pageStart - buffer, 0), pageStart + pageSize + buffer);
        }
    }
}
