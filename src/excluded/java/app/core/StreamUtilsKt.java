/*
 * Static helpers for stream sources, media holders and nodes. hasMatch is true when
 * StreamOps.getOrNull finds a non-null entry for the key from ServiceLocator.instance. stopSession
 * calls invalidate on the owner that ComponentLookup.requireOwner returns. resolveFlow looks a
 * node up through ComponentLookup.require.
 */
package app.core;

public abstract class StreamUtilsKt {
    public static final boolean hasMatch(StreamSource streamSource) {
        return StreamOps.getOrNull(streamSource, ServiceLocator.instance.getKey()) != null;
    }

    public static final void stopSession(MediaHolder mediaHolder) {
       ComponentLookup.requireOwner(mediaHolder).invalidate();
    }

    public static final OptionalValue resolveFlow(Holder.Node node, boolean blockUI) {
            // An inactive node returns the companion's empty value without calling ComponentLookup
            // at all.
            if (!node.getState().isActive()) {
             return OptionalValue.companion.empty();
            }
           // Both branches use the same lookup with the same duration argument: blockUI false
           // wraps the lookup result, and blockUI true calls resolve on it.
           if (!blockUI) {
               return ValueWrapper.wrap(ComponentLookup.require(node, Duration2.of(8)));
            } else {
                return ComponentLookup.require(node, Duration2.of(8)).resolve();
         }
    }
}
