/*
 * Visitor run over a node and its descendants when a drag session ends, notifying and then
 * clearing each node's drop target and tracked child.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class DragEndVisitor extends UnaryFunction implements Function1 {
    public final DragAndDropEvent event;

    public DragEndVisitor(DragAndDropEvent event) {
        super(1);
        this.event = event;
    }

    public final TraversalAction visit(DragAndDropNode dragAndDropNode) {
        // A detached node's whole subtree is skipped, so its targets get no end event and are not
        // cleared here.
        if (!dragAndDropNode.getNode().isAttached()) {
            return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
        DropTarget dropTarget = DragAndDropNode.getDropTarget(dragAndDropNode);
        if (dropTarget != null) {
            dropTarget.onEnded(this.event);
        }
        DragAndDropNode.setDropTarget(dragAndDropNode, null);
        DragAndDropNode.setChild(dragAndDropNode, null);
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object obj) {
        return visit((DragAndDropNode) obj);
    }
}
