/*
 * Owns one StoreImpl, exposes it as a Store and can clear it.
 */
package app.core;

public class StoreHolder {

    public final StoreImpl store = new StoreImpl();

    public Store getStore() {
        return this.store;
    }

    public void clearStore() {
        this.store.clear();
    }
}
