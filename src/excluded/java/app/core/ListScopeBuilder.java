/*
 * Collects list item intervals by running a builder lambda against itself in the constructor. Each
 * addItem call appends one interval of count items, carrying its key, content type and content
 * functions.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class ListScopeBuilder extends ListItemProvider implements ItemIntervalScope {
    public MutableItemScope parent;
    public final IntervalList items = new IntervalList();

    @Override
    public IntervalList getIntervals() {
        return this.items;
    }

    public ListScopeBuilder(Function1<? super ItemIntervalScope, Unit> builder) {
        // The items field is initialised before this body runs, so addItem calls from the builder
        // already have a list to fill.
        builder.invoke(this);
    }

    @Override
    public void addItem(int count, Function1<? super Integer, ? extends Object> key, Function1<? super Integer, ? extends Object> contentType, TypefaceResolver itemContent) {
        getIntervals().addInterval(count, new KeyTypePair(key, contentType, itemContent));
    }

    /**
     * Falls back to a default scope when no parent has been set.
     */
    public final ItemScope getResolvedScope() {
        MutableItemScope itemScope = this.parent;
        if (itemScope != null) {
            return itemScope;
        }
        return ItemScopeFactory.createDefault();
    }
}
