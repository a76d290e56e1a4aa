/*
 * Forwards every Source call to a replaceable delegate kept in Compose snapshot state. Each call
 * reads the current delegate through getDelegate, so a delegate set with setDelegate is used from
 * the next call on, without callers changing.
 */
package app.core;

public final class DelegatingSource implements Source
{
    public final MutableState delegate;
    
    public DelegatingSource(final Source delegate) {
        // The argument 2 marks the policy parameter as defaulted, so the null passed for it is
        // replaced by the default mutation policy.
        this.delegate = SnapshotStateKt.mutableStateOf((Object)delegate, (SnapshotMutationPolicy)null, 2, (Object)null);
    }
    
    public final Source getDelegate() {
        return (Source)this.delegate.getValue();
    }
    
    /**
     * Writing the state lets snapshot observers see the change, and later forwarded calls pick up
     * the new delegate.
     */
    public final void setDelegate(final Source value) {
        this.delegate.setValue(value);
    }
    
    @Override
    public int available(final Density2 density2) {
        return this.getDelegate().available(density2);
    }
    
    @Override
    public int read(final Density2 density2, final LayoutDirection layoutDirection) {
        return this.getDelegate().read(density2, layoutDirection);
    }
    
    @Override
    public int remaining(final Density2 density2) {
        return this.getDelegate().remaining(density2);
    }
    
    @Override
    public int skip(final Density2 density2, final LayoutDirection layoutDirection) {
        return this.getDelegate().skip(density2, layoutDirection);
    }
}
