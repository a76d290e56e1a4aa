/*
 * Defers a Registry.resolve call for a fixed owner and factory until invoke, returning its result
 * each time.
 */
package app.core;

public class BoundProvider implements Provider2 {
    public final Registry owner;
    public final Factory argument;

    public BoundProvider(Registry owner, Factory argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return Registry.resolve(this.owner, this.argument);
    }
}
