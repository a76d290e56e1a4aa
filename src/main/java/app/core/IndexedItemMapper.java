/*
 * Maps a list index to mapper applied to the element at that index, which lets buildItemList hand
 * the LazyColumn a per-index content-type function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class IndexedItemMapper implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedItemMapper(Function1 function1, List list) {
        this.mapper = function1;
        this.items = list;
    }

    public final Object itemAt(int i) {
        // List.get throws for an index outside the list.
        return this.mapper.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return itemAt(((Number) obj).intValue());
    }
}
