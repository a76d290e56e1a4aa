/*
 * One-argument function that casts its argument to ListItem and returns ItemList.Handler.handle's
 * result for the stored handler and that item.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class ItemHandler implements Function1 {
    public final ItemList.Handler handler;

    public ItemHandler(ItemList.Handler handler) {
        this.handler = handler;
    }

    @Override // app.core.Function1
    public Object invoke(Object obj) {
        return ((ItemList.Handler) null).handle(this.handler, (ListItem) obj);
    }
}
