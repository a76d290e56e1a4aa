/*
 * Provider that passes the stored builder and owner to StateHolder.Builder.create on each invoke
 * and returns the result.
 */
package app.core;

public class StateInvoker implements Provider2 {
    public final StateHolder.Builder builder;
    public final StateHolder owner;

    public StateInvoker(StateHolder.Builder builder, StateHolder owner) {
        this.builder = builder;
        this.owner = owner;
    }
    @Override
    public Object invoke() {
        return StateHolder.Builder.create(builder, owner);
    }
}
