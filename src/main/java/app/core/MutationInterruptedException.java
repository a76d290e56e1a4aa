/*
 * CancellationException with the fixed message "Mutation interrupted" and no cause.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class MutationInterruptedException extends CancellationException {
    public MutationInterruptedException() {
        super("Mutation interrupted");
    }
}
