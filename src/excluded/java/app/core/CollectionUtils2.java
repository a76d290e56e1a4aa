package app.core;


import kotlin.jvm.internal.Intrinsics;
public abstract class CollectionUtils2 {
    // Keeps the given index while it still holds the key, otherwise looks the key up again.
    public static final int findIndex(ItemProvider provider, Object key, int index) {
        // With a null key or an empty provider, index is returned as is, even when it is out of
        // range.
        if (key != null && provider.getItemCount() != 0) {
            if (index >= provider.getItemCount() || !Intrinsics.areEqual(key, provider.getKey(index))) {
                int found = provider.getIndex(key);
                // If the key can't be found, the old index is kept rather than -1.
                if (found != -1) {
                    return found;
                }
            }
            return index;
        }
        return index;
    }
}
