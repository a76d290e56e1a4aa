/*
 * Builds a Response on each get() by taking an HTTP client from requestProvider and passing it to
 * the factory's build method. The result goes through NullChecks.checkNotNull before it is
 * returned.
 */
package app.core;

public final class ResponseProvider implements Provider {
    public final ResponseFactory factory;
    public final ContextProvider requestProvider;

    public ResponseProvider(ResponseFactory responseFactory, ContextProvider requestProvider) {
        this.factory = responseFactory;
        this.requestProvider = requestProvider;
    }

    public static ResponseProvider create(ResponseFactory responseFactory, ContextProvider requestProvider) {
        return new ResponseProvider(responseFactory, requestProvider);
    }

    /**
     * The raw build result is cast to Response only after the null check.
     */
    public static Response fetchResponse(ResponseFactory responseFactory, DataDomeHttpClient httpClient) {
        return (Response) NullChecks.checkNotNull(responseFactory.build(httpClient));
    }

    @Override
    public Response get() {
        return fetchResponse(this.factory, (DataDomeHttpClient) this.requestProvider.get());
    }
}
