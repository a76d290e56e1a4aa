/*
 * Binds one list string to onItemClick as the no-argument callback for a row's radio button; it
 * calls onItemClick with its item just as ItemClickAction does.
 */
package app.core;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class ItemSelectAction implements Function0 {
    public final Function1 onItemClick;
    public final String item;

    public ItemSelectAction(Function1 onItemClick, String item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    public final void onSelect() {
        this.onItemClick.invoke(this.item);
    }

    @Override
    public Object invoke() {
        onSelect();
        return Unit.INSTANCE;
    }
}
