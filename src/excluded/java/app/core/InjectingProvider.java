/*
 * Supplies a new DirectorsChoicesLoader on each get(). The factoryProvider's value, cast to
 * ContentUseCase, goes to the constructor, and then the contextProvider's value, cast to
 * ConnectionUtil, is injected into the loader before it is returned.
 */
package app.core;

public final class InjectingProvider implements Provider {
    public final ContextProvider contextProvider;
    public final ContextProvider factoryProvider;

    /**
     * The first argument becomes factoryProvider and the second becomes contextProvider, which is
     * the reverse of the order the fields are declared in.
     */
    public InjectingProvider(ContextProvider contextProvider2, ContextProvider contextProvider3) {
        this.factoryProvider = contextProvider2;
        this.contextProvider = contextProvider3;
    }

    public static InjectingProvider create(ContextProvider contextProvider2, ContextProvider contextProvider3) {
        return new InjectingProvider(contextProvider2, contextProvider3);
    }

    public static DirectorsChoicesLoader createInstance(ContentUseCase contentUseCase) {
        return new DirectorsChoicesLoader(contentUseCase);
    }

    @Override
    public DirectorsChoicesLoader get() {
        DirectorsChoicesLoader createInstance = createInstance((ContentUseCase) this.factoryProvider.get());
        Injector.inject(createInstance, (ConnectionUtil) this.contextProvider.get());
        return createInstance;
    }
}
