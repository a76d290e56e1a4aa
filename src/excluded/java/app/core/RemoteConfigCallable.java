/*
 * Callable that, on each call, builds a new InternalFunction named internal.remoteConfig wrapping
 * a function over the held config and config name.
 */
package app.core;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable
{
    public final AppConfig remoteConfig;
    public final String configName;

    public RemoteConfigCallable(AppConfig remoteConfig, String configName)
    {
        this.remoteConfig = remoteConfig;
        this.configName = configName;
    }

    @Override
    public final Object call()
    {
        return new InternalFunction("internal.remoteConfig", new RemoteConfigFunction(this.remoteConfig, this.configName));
    }
}
