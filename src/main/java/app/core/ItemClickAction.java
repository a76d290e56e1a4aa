/*
 * Binds one list string to onItemClick, turning it into the no-argument click callback that
 * ItemListContent remembers for each row, so a click reports that string.
 */
package app.core;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class ItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final String item;

    public ItemClickAction(Function1 onItemClick, String item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    public final void onClick() {
        this.onItemClick.invoke(this.item);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
