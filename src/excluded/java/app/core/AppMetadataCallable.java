/*
 * Each call builds a new ServiceRegistration named "internal.appMetadata" whose provider is an
 * AppMetadataProvider made from the stored config and app id.
 */
package app.core;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
   public final AppConfig config;
   public final String appId;

   public AppMetadataCallable(AppConfig config, String appId) {
      this.config = config;
      this.appId = appId;
   }

   @Override
   public final Object call() {
      AppConfig config = this.config;
      String appId = this.appId;
      return new ServiceRegistration("internal.appMetadata", new AppMetadataProvider(config, appId));
   }
}
