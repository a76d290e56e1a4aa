/*
 * checkNull returns normally only for null; any non-null argument throws ClassCastException.
 */
package app.core;

public abstract class NullCheck {
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
