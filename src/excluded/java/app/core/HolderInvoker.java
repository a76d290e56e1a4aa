/*
 * Provider that passes the stored holder to Holder.create on each invoke and returns the result.
 */
package app.core;

public class HolderInvoker implements Provider2 {
    public final Holder holder;
    public HolderInvoker(Holder holder) {
        this.holder = holder;
    }
    @Override
    public Object invoke() {
        return Holder.create(holder);
    }
}
