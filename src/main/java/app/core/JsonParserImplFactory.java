/*
 * get() and the static newInstance both build a fresh LicensedContentEmitter with no arguments, so
 * the factory keeps no state and no instance is shared.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new LicensedContentEmitter on every get().
 */
public final class JsonParserImplFactory implements Provider {

    public JsonParserImplFactory() {
    }

    public static JsonParserImplFactory create() {
        return new JsonParserImplFactory();
    }

    public static LicensedContentEmitter newInstance() {
        return new LicensedContentEmitter();
    }

    @Override
    public LicensedContentEmitter get() {
        return newInstance();
    }
}
