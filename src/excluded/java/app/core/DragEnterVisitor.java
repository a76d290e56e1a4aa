/*
 * Visitor run by DragAndDropNode.startDrag over the starting node and its descendants to open a
 * drag session: each attached node gets a drop target from its predicate and, when it has one, is
 * registered with the starting node's manager.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class DragEnterVisitor extends UnaryFunction implements Function1 {
    public final DragAndDropEvent event;
    public final DragAndDropNode owner;
    public final FlagRef result;

    public DragEnterVisitor(DragAndDropEvent event, DragAndDropNode dragAndDropNode, FlagRef flagRef) {
        super(1);
        this.event = event;
        this.owner = dragAndDropNode;
        this.result = flagRef;
    }

    public final TraversalAction visit(DragAndDropNode dragAndDropNode) {
        if (!dragAndDropNode.isAttached()) {
            return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
        boolean accepted = true;
        boolean noTargetYet = DragAndDropNode.getDropTarget(dragAndDropNode) == null;
        if (!noTargetYet) {
            // A target left from an earlier session fails this check, since DragEndVisitor is what
            // clears it.
            Assertions.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
        }
        Function1 function1 = DragAndDropNode.getPredicate(dragAndDropNode);
        DragAndDropNode.setDropTarget(dragAndDropNode, function1 != null ? (DropTarget) function1.invoke(this.event) : null);
        boolean hasTarget = DragAndDropNode.getDropTarget(dragAndDropNode) != null;
        if (hasTarget) {
            DragAndDropNode.getManager(this.owner).register(dragAndDropNode);
        }
        FlagRef flagRef = this.result;
        // Computes result = result OR hasTarget: a false flag followed by a node with a target
        // gives true, and later nodes without targets keep it true.
        if (!flagRef.element && !hasTarget) {
            accepted = false;
        }
        flagRef.element = accepted;
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object obj) {
        return visit((DragAndDropNode) obj);
    }
}
