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

    /**
     * The reference, which must not be null (an injected instance or a builder input).
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * A component input the builder must have been given before build().
     */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * What a dependency component returned, which must not be null.
     */
    public static <T> T checkProvided(T instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return instance;
    }
}
