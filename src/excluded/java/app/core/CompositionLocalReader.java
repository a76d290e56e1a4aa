/*
 * Reads a CompositionLocal value for a consumer node by resolving its layout node's
 * composition-local map, but only once the node is confirmed to be attached.
 */
package app.core;

public abstract class CompositionLocalReader {
    public static final Object readCompositionLocal(CompositionLocalConsumerNode consumerNode, CompositionLocal compositionLocal) {
        if (!consumerNode.getNode().isAttached()) {
            ComposeErrors.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        return ComponentLookup.requireLayoutNode(consumerNode).getCompositionLocalMap().get(compositionLocal);
    }
}
