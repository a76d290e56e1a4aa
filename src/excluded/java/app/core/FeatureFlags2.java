/*
 * Singleton supplier of measurement flags that builds one DefaultMeasurementFlags through a
 * memoizing supplier and serves it from then on; the static helpers read through that instance.
 */
package app.core;

public final class FeatureFlags2 implements FlagSupplier
{
    public static final FeatureFlags2 INSTANCE;
    public final FlagSupplier provider;

    static
    {
        INSTANCE = new FeatureFlags2();
    }

    public FeatureFlags2()
    {
        FlagSupplier supplier = SupplierUtils.of(new DefaultMeasurementFlags());
        this.provider = SupplierUtils.memoize((FlagSupplier)supplier);
    }

    public static boolean ensureInitialized()
    {
        // Reading one flag forces the memoized flags to be built; the value is dropped and true is
        // always returned.
        INSTANCE.get().isDefaultEnabled();
        return true;
    }

    public static boolean isFeatureEnabled() {
        return INSTANCE.get().isFeatureEnabled();
    }

    @Override
    public final MeasurementFlags get()
    {
        return (MeasurementFlags)this.provider.get();
    }
}
