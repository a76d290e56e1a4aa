/*
 * Wraps a source flow together with a fixed Duration2 of 16.
 */
package app.core;

public abstract class FlowUtils2
{
    public static final Coordinates buffered(SourceFlow flow)
    {
        return ComponentLookup.wrap(flow, Duration2.of(16));
    }
}
