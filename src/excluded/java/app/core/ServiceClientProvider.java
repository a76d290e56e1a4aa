/*
 * Supplies a VideoSizeFormatter by taking a Context and a ResourceProvider from their ea6
 * providers and passing them, with the held ServiceModule, to the module's factory method. The
 * static create and provideClient let callers build the provider or the value without going
 * through get().
 */
package app.core;

import android.content.Context;
import app.core.bj2;
import app.core.ea6;
import app.core.w16;

public final class ServiceClientProvider implements bj2<VideoSizeFormatter> {
    public final ServiceModule module;
    public final ea6<Context> contextProvider;
    public final ea6<ResourceProvider> clientConfigProvider;

    public ServiceClientProvider(ServiceModule module, ea6<Context> contextProvider, ea6<ResourceProvider> clientConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    @Override
    public VideoSizeFormatter get() {
        // Each call asks both providers again, so whether the same Context or config comes back is
        // up to those providers.
        return provideClient(module, contextProvider.get(), clientConfigProvider.get());
    }

    public static ServiceClientProvider create(ServiceModule module, ea6<Context> contextProvider, ea6<ResourceProvider> clientConfigProvider) {
        return new ServiceClientProvider(module, contextProvider, clientConfigProvider);
    }

    public static VideoSizeFormatter provideClient(ServiceModule module, Context context, ResourceProvider clientConfig) {
        // The module's result is passed through w16.f before it is returned.
        return w16.f(module.provideVideoSizeFormatter(context, clientConfig));
    }
}
