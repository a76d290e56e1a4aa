/*
 * Gives static access to one shared Settings object: each static getter calls INSTANCE.get(),
 * which reads the delegate and casts its value to Settings, then returns one setting from it. The
 * delegate is a SettingsFactory wrapped first by ProviderUtils.singleton and then by
 * ProviderUtils.memoize, so those wrappers, not this class, decide how often settings are built.
 * The getters keep no state of their own and can be called in any order. Most return long values,
 * while locale, app version and region return strings.
 */
package app.core;

public final class SettingsFacade implements SettingsProvider {
  /**
   * The shared facade that every static getter reads through.
   */
  public static final SettingsFacade INSTANCE = new SettingsFacade();

  /**
   * All the static getters go through INSTANCE, so they share this one delegate; a facade made
   * with the public constructor gets a delegate of its own.
   */
  public final SettingsProvider delegate =
      ProviderUtils.memoize(ProviderUtils.singleton(new SettingsFactory()));

  public SettingsFacade() {}

  public static long getStartupTime() {
    return INSTANCE.get().startupTime();
  }

  public static long getPollInterval() {
    return INSTANCE.get().pollInterval();
  }

  public static long getIdleTimeout() {
    return INSTANCE.get().idleTimeout();
  }

  public static long getReadTimeout() {
    return INSTANCE.get().readTimeout();
  }

  public static long getQueueCapacity() {
    return INSTANCE.get().queueCapacity();
  }

  public static long getMaxPayloadSize() {
    return INSTANCE.get().maxPayloadSize();
  }

  public static long getRefreshInterval() {
    return INSTANCE.get().refreshInterval();
  }

  public static long getMaxRetries() {
    return INSTANCE.get().maxRetries();
  }

  public static long getSessionCount() {
    return INSTANCE.get().sessionCount();
  }

  public static long getSessionTimeout() {
    return INSTANCE.get().sessionTimeout();
  }

  public static String getLocale() {
    return INSTANCE.get().locale();
  }

  public static long getCommitDelay() {
    return INSTANCE.get().commitDelay();
  }

  public static long getWarmupDelay() {
    return INSTANCE.get().warmupDelay();
  }

  public static long getLoadTimeout() {
    return INSTANCE.get().loadTimeout();
  }

  public static String getAppVersion() {
    return INSTANCE.get().appVersion();
  }

  public static long getRetryCount() {
    return INSTANCE.get().retryCount();
  }

  public static long getFlushInterval() {
    return INSTANCE.get().flushInterval();
  }

  public static long getWriteDelay() {
    return INSTANCE.get().writeDelay();
  }

  public static String getRegion() {
    return INSTANCE.get().region();
  }

  public static long getConnectTimeout() {
    return INSTANCE.get().connectTimeout();
  }

  public static long getBackoffDelay() {
    return INSTANCE.get().backoffDelay();
  }

  public static long getUploadDelay() {
    return INSTANCE.get().uploadDelay();
  }

  public static long getMaxCacheSize() {
    return INSTANCE.get().maxCacheSize();
  }

  public static long getBatchSize() {
    return INSTANCE.get().batchSize();
  }

  public static long getDeviceId() {
    return INSTANCE.get().deviceId();
  }

  public static long getFetchTimeout() {
    return INSTANCE.get().fetchTimeout();
  }

  public static long getThrottleLimit() {
    return INSTANCE.get().throttleLimit();
  }

  public static long getHeartbeatInterval() {
    return INSTANCE.get().heartbeatInterval();
  }

  public static long getSyncInterval() {
    return INSTANCE.get().syncInterval();
  }

  public static long getRenewalPeriod() {
    return INSTANCE.get().renewalPeriod();
  }

  public static long getKeepAliveInterval() {
    return INSTANCE.get().keepAliveInterval();
  }

  public static long getTimestampOffset() {
    return INSTANCE.get().timestampOffset();
  }

  public static long getAckTimeout() {
    return INSTANCE.get().ackTimeout();
  }

  public static long getEntryLimit() {
    return INSTANCE.get().entryLimit();
  }

  public static long getBufferSize() {
    return INSTANCE.get().bufferSize();
  }

  /**
   * Every static getter passes through here, and the cast assumes the delegate yields a Settings
   * object, so any other value fails with a ClassCastException.
   */
  @Override
  public final Settings get() {
    return (Settings) delegate.get();
  }
}
