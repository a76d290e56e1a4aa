/*
 * A stateless Provider. get() and the static newInstance both call the no-argument
 * MyCollectionEventManager constructor, so every call yields a separate instance, and create()
 * needs no dependencies.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new MyCollectionEventManager on every get().
 */
public final class ErrorMapperImplFactory implements Provider {

    public ErrorMapperImplFactory() {
    }

    public static ErrorMapperImplFactory create() {
        return new ErrorMapperImplFactory();
    }

    public static MyCollectionEventManager newInstance() {
        return new MyCollectionEventManager();
    }

    @Override
    public MyCollectionEventManager get() {
        return newInstance();
    }
}
