package app.core;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/**
 * Row click handler; reports the row's stored item through onItemClick.
 */
public final class ItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final String item;

    public ItemClickAction(Function1 function1, String str) {
        this.onItemClick = function1;
        this.item = str;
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
