/*
 * Traversal visitor that looks for the first descendant the owner's manager is interested in and
 * whose bounds contain the event position, storing it in the shared ref.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class DropChildFinder extends UnaryFunction implements Function1 {
    public final ErrorRef ref;
    public final DragAndDropNode owner;
    public final DragAndDropEvent event;

    public DropChildFinder(ErrorRef errorRef, DragAndDropNode dragAndDropNode, DragAndDropEvent event) {
        super(1);
        this.ref = errorRef;
        this.owner = dragAndDropNode;
        this.event = event;
    }

    public final TraversalAction visit(TraversableNode traversableNode) {
        DragAndDropNode dragAndDropNode = (DragAndDropNode) traversableNode;
        // Non-matching nodes continue the walk; the first match is stored and the traversal is
        // cancelled, so later matches are never examined.
        if (!DragAndDropNode.getManager(this.owner).isInterested(dragAndDropNode) || !DragAndDropNodes.containsPosition(dragAndDropNode, DragEvents.positionOf(this.event))) {
            return TraversalAction.ContinueTraversal;
        }
        this.ref.element = traversableNode;
        return TraversalAction.CancelTraversal;
    }

    @Override
    public Object invoke(Object obj) {
        return visit((TraversableNode) obj);
    }
}
