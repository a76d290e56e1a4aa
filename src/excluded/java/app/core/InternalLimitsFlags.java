/*
 * Defines two flags for the measurement package, a boolean defaulting to false and a long
 * defaulting to 0, both built once in the static block; isEnabled reads only the boolean flag and
 * unboxes its value.
 */
package app.core;

public final class InternalLimitsFlags implements InternalLimitsFlagsApi
{
    public static final FlagCaches eventParamsLimitFlag;
    public static final FlagCaches eventIdLimitFlag;

    static
    {
        FlagBuilder flagBuilder = new FlagBuilder(FlagSource.forPackage("com.google.android.gms.measurement"));
        eventParamsLimitFlag = flagBuilder.createBooleanFlag("measurement.validation.internal_limits_internal_event_params", false);
        eventIdLimitFlag = flagBuilder.createLongFlag("measurement.id.validation.internal_limits_internal_event_params", 0L);
    }

    @Override
    public final boolean isEnabled()
    {
        return ((Boolean) eventParamsLimitFlag.get()).booleanValue();
    }
}
