package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Subclasses expose their state as a StateFlow and react to start and stop.
 */
public abstract class StateFlowHolder extends BaseViewModel3 {
    public abstract StateFlow getStateFlow();

    public abstract void onStart();

    public abstract void onStop();

    /**
     * Whether a new load is due: the last one failed.
     */
    protected boolean isRefreshable() {
        return viewState().getValue() instanceof LoadState.Failure;
    }
}
