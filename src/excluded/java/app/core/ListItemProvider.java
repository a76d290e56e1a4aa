/*
 * Maps a global item index to its interval and asks that interval's ItemDescriptor for a key or
 * type, using the index local to that interval.
 */
package app.core;

public abstract class ListItemProvider {

    public interface ItemDescriptor {
        UnaryFunction getKey();

        UnaryFunction getType();
    }

    public abstract ItemIntervals getIntervals();

    public final int getItemCount() {
        return getIntervals().getSize();
    }

    public final Object getItemKey(int i) {
        ItemIntervals.Span interval = getIntervals().get(i);
        // Example: for a span starting at 10, index 12 becomes local index 2 for the key function.
        int localIndex = i - interval.getStartIndex();
        UnaryFunction key = ((ItemDescriptor) interval.getContent()).getKey();
        Object customKey = key != null ? key.invoke(Integer.valueOf(localIndex)) : null;
        // Without a key function, or when it yields null, an index-based key is used
        return customKey == null ? DefaultItemKeys.forIndex(i) : customKey;
    }

    public final Object getItemType(int i) {
        ItemIntervals.Span interval = getIntervals().get(i);
        // Unlike the key, the type function is required and its result is returned as is, with no
        // fallback.
        return ((ItemDescriptor) interval.getContent()).getType().invoke(Integer.valueOf(i - interval.getStartIndex()));
    }
}
