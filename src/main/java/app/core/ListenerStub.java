/*
 * check has an empty body, so every argument, null included, is accepted and nothing is recorded
 * or thrown.
 */
package app.core;

/**
 * The type check the listener hub makes on each registered listener. The listener type itself is
 * not part of the first commit, so any object passes.
 */
public final class ListenerStub {
    private ListenerStub() {
    }

    public static void check(Object listener) {
    }
}
