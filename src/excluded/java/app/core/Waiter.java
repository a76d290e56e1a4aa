package app.core;

/** Node in the list of waiting threads. */
public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(false);

    public volatile Waiter next;
    public volatile Thread owner;

    /**
     * Records no owner thread. SENTINEL is created through this constructor.
     */
    public Waiter(boolean unused) {}

    public Waiter() {
        FutureSupport.HELPER.putOwner(this, Thread.currentThread());
    }
}
