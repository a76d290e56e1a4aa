package app.core;

/**
 * Deferred call that hands the captured cache and request to FontLoadRequest.resolve.
 */
public class BoundInvocation implements Provider2 {

    /**
     * Both references are fixed at construction and passed unchanged on each invoke.
     */
    public final FontResolutionCache source;
    public final FontResolutionCache.FontLoadRequest accessor;

    public BoundInvocation(FontResolutionCache source, FontResolutionCache.FontLoadRequest accessor) {
        this.source = source;
        this.accessor = accessor;
    }

    @Override
    public Object invoke() {
        // Each call resolves again; this class stores no result.
        return FontResolutionCache.FontLoadRequest.resolve(source, accessor);
    }
}
