/*
 * Function that casts its input to Store.Result and maps it with the stored store.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class StoreResultMapper implements Function1 {
    public final Store store;

    public StoreResultMapper(Store store) {
        this.store = store;
    }

    @Override
    public Object invoke(Object input) {
        return Store.mapResult(this.store, (Store.Result) input);
    }
}
