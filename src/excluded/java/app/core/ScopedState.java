/*
 * Abstract holder of one ComposableContent fixed at construction and read through getState. The
 * constructor taking DefaultConstructorMarker only delegates, and Companion has no members beyond
 * its constructors.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ScopedState
{
    public static final Companion Companion;
    public final ComposableContent state;
    
    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    /**
     * The marker argument is ignored; it only gives this constructor a distinct signature.
     */
    public ScopedState(final ComposableContent state, final DefaultConstructorMarker marker) {
        this(state);
    }
    
    public ScopedState(final ComposableContent state) {
        this.state = state;
    }
    
    public final ComposableContent getState() {
        return this.state;
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
