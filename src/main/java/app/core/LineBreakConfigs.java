/*
 * Static helper that returns a new platform LineBreakConfig builder on each call.
 */
package app.core;

public abstract class LineBreakConfigs
{
    public static android.graphics.text.LineBreakConfig.Builder newBuilder()
    {
        return new android.graphics.text.LineBreakConfig.Builder();
    }
}
