package app.core;

public final class MutationInterruptedException extends BaseCancellationException {
    /**
     * Always carries the same fixed message, as a cancellation type.
     */
    public MutationInterruptedException() {
        super("Mutation interrupted");
    }
}
