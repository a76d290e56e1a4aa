/*
 * Holds a Repository and, each time invoke is called, returns Repository.provide applied to that
 * owner.
 */
package app.core;

public class DeferredInvoker implements Provider2 {

    public final Repository owner;

    public DeferredInvoker(Repository owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Repository.provide(this.owner);
    }
}
