/*
 * Holds a target and a factory, and calls ComponentHolder.resolve on them only when invoke runs,
 * once per call, rather than at construction.
 */
package app.core;

public class DeferredInvoker2 implements Provider2 {
    public final ComponentHolder target;
    public final Factory argument;

    public DeferredInvoker2(ComponentHolder target, Factory argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return ComponentHolder.resolve(this.target, this.argument);
    }
}
