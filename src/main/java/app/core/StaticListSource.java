package app.core;

import java.util.List;

/**
 * Constant source: it reports one entry, no time ever maps to an index, and every time returns the
 * same items list.
 */
public final class StaticListSource implements SampleTimeIndex {
    public final List items;

    /**
     * @param items constant value to return from all calls to [rangesFor].
     */
    public StaticListSource(List items) {
        this.items = items;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int indexOf(long timeUs) {
        // -1 for every time value.
        return -1;
    }

    @Override
    public long timeOf(int index) {
        return 0L;
    }

    @Override
    public List rangesFor(long timeUs) {
        return items;
    }
}
