/*
 * create passes the instance through Preconditions.checkNotNull, but the public constructor does
 * not. get returns the same object on every call.
 */
package app.core;

import javax.inject.Provider;

/**
 * A provider of one instance given to the component (a builder input).
 */
public final class InstanceFactory<T> implements Provider<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance));
    }

    @Override
    public T get() {
        return instance;
    }
}
