/*
 * Captures an owner and a load request so that a later invoke() call runs LoaderOwner.load on them
 * and returns its result.
 */
package app.core;

public class DeferredTaskInvoker implements Provider2 {
    public final LoadRequest loader;
    public final LoaderOwner owner;

    public DeferredTaskInvoker(LoaderOwner owner, LoadRequest loader) {
        this.owner = owner;
        this.loader = loader;

    }

    @Override
    public Object invoke() {
        return LoaderOwner.load(this.owner, this.loader);

    }
}
