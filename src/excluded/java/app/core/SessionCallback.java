/*
 * Adapts a session into a one-argument function. Each invoke casts its argument to SessionEvent
 * and returns SessionActions.handle's result.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class SessionCallback implements Function1 {
    public final Session session;

    public SessionCallback(Session session) {
        this.session = session;
    }

    @Override
    public Object invoke(Object event) {
        return SessionActions.handle(this.session, (SessionEvent) event);
    }
}
