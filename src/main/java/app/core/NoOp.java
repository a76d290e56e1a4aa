/*
 * Static method that does nothing, for places needing an empty action.
 */
package app.core;

public abstract class NoOp {
    public static void run() {
    }
}
