/*
 * Provider that passes the stored owner to Owner.create on each invoke and returns the result.
 */
package app.core;

public class OwnerInvoker2 implements Provider2 {
    public final Owner owner;
    public OwnerInvoker2(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.create(owner);
    }
}
