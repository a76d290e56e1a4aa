package app.core;

public abstract class Preconditions {
    public static final void throwIllegalArgument(String e) {
        throw new IllegalArgumentException(e);
    }

    /**
     * Returns Void so it can be used where an expression is required; it never returns.
     */
    public static final Void throwIllegalArgumentAsVoid(String e) {
        throw new IllegalArgumentException(e);
    }

    public static final void throwIllegalState(String e) {
        throw new IllegalStateException(e);
    }

}
