/*
 * Captures an owner and an action request so that invoke() later runs ActionOwner.perform on them
 * and returns whatever it returns.
 */
package app.core;

public class ScheduledActionInvoker implements Provider2 {

    public final ActionOwner owner;

    public final ActionRequest request;

    public ScheduledActionInvoker(ActionOwner owner, ActionRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object invoke() {
        return ActionOwner.perform(this.owner, this.request);
    }
}
