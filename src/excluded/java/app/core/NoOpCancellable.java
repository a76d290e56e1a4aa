/*
 * Shared Cancellable whose cancel and onFinished both do nothing, for callers that require one.
 */
package app.core;

public final class NoOpCancellable implements Cancellable {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public void cancel() {
    }

    @Override
    public void onFinished() {
    }
}
