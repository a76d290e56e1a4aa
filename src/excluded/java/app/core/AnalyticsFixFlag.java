/*
 * Reports the enabled state by reading a package-scoped boolean flag, which defaults to false, and
 * unboxing its current value.
 */
package app.core;

public final class AnalyticsFixFlag implements FlagProvider {

  public static final Flag FLAG_UPDATE_WITH_ANALYTICS_FIX =
      new FlagBuilder(FlagSource.forPackage("com.google.android.gms.measurement"))
          .booleanFlag("measurement.collection.service.update_with_analytics_fix", false);

  @Override
  public final boolean isEnabled() {
    return (Boolean) FLAG_UPDATE_WITH_ANALYTICS_FIX.get();
  }
}
