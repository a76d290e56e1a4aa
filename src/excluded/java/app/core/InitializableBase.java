/*
 * Base for host-owned components with one-shot initialization. The constructor reports creation to
 * the host. initialize() runs the subclass hook and then reports initialization.
 * checkInitialized() lets later code refuse to run before that.
 */
package app.core;

public abstract class InitializableBase extends ServiceComponent {
    public boolean initialized;

    public InitializableBase(ComponentHost componentHost) {
        super(componentHost);
        host.onComponentCreated();

    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");}


    }

    public final void initialize() {
        // Check state.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice"); }


            onInitialize();

            host.onComponentInitialized();

        // Mark initialized.
        initialized = true;
    }


    public final boolean isInitialized() {
        return initialized;
    }
    /**
     * Denotes additional initialization operations that need to be performed.
     */
    public abstract boolean onInitialize();
}
