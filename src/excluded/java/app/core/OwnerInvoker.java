/*
 * No-argument provider that, when invoked, computes the value of the owner it was built with.
 */
package app.core;

public class OwnerInvoker implements Provider2 {
    public final ValueOwner owner;

    public OwnerInvoker(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ValueOwner.computeValue(owner);
    }
}
