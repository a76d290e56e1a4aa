/*
 * On every get(), takes a LicensedContentEmitter from its own provider and hands it to
 * ServiceModule.provideJsonParser, whose MediaLicenseEventManager is returned.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the licence event manager from the ServiceModule (MediaLicenseEventManager).
 */
public final class JsonParserFactory implements Provider {
    public final ServiceModule module;
    public final Provider licensedContentEmitterProvider;

    public JsonParserFactory(ServiceModule module, Provider licensedContentEmitterProvider) {
        this.module = module;
        this.licensedContentEmitterProvider = licensedContentEmitterProvider;
    }

    public static JsonParserFactory create(ServiceModule module, Provider licensedContentEmitterProvider) {
        return new JsonParserFactory(module, licensedContentEmitterProvider);
    }

    @Override
    public MediaLicenseEventManager get() {
        // The raw provider's result is cast; an object of another type throws ClassCastException
        // here.
        return Preconditions.checkNotNull(module.provideJsonParser((LicensedContentEmitter) licensedContentEmitterProvider.get()));
    }
}
