/*
 * A service task that, when started, looks up the event service for the shared client and reports
 * the wrapped activity as started, using the task's timestamp.
 */
package app.core;

import android.app.Activity;

public final class ActivityStartObserver extends ServiceTask {
    public final ActivityCallbacks state;
    public final Activity activity;

    public ActivityStartObserver(ActivityCallbacks state, Activity activity) {
        super(state.client, true);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void start() {
        ((ActivityEventService) Checks.notNull(ServiceClient.getService(state.client)))
                .onActivityStarted(Wrappers.wrap(activity), timestamp);
    }
}
