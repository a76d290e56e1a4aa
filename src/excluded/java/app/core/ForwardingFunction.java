/*
 * Unary function that hands its argument and the held delegate to Forwarders.forward and returns
 * that result.
 */
package app.core;

public class ForwardingFunction implements UnaryFunction
{
    public final DelegateTarget delegate;

    public ForwardingFunction(DelegateTarget delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object p1)
    {
        return Forwarders.forward(delegate, p1);
    }
}
