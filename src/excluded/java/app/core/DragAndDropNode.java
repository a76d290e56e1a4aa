/*
 * Node that routes drag-and-drop events between its own optional drop target and one tracked
 * descendant. startDrag walks this node and its descendants with DragEnterVisitor, which asks each
 * predicate for a DropTarget and registers nodes that get one with the DragAndDropManager; onEnded
 * walks them again with DragEndVisitor to notify and clear those targets. In between, onMoved
 * keeps tracker on the descendant under the pointer, and enter, change and drop events go to the
 * own target or the tracker depending on which is set.
 */
package app.core;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class DragAndDropNode extends Holder.Node implements TraversableNode, NodeDelegate, DropTarget, ConfigListener {
    public static final Companion companion = new Companion(null);
    public static final int STABILITY = 8;
    /**
     * Descendant last found under the pointer, or null; assigned by onMoved and setChild, and
     * cleared by onExited, onDetach and DragEndVisitor.
     */
    public DragAndDropNode tracker;
    /**
     * Target returned by the predicate for the current session; it must be null when a session
     * starts, which DragEnterVisitor asserts.
     */
    public DropTarget dropTarget;
    public ModifierInfo modifierInfo;
    /**
     * Maps the start event to a DropTarget or null; a null predicate leaves the node without a
     * target.
     */
    public final Function1 predicate;
    public final Object traverseKey;
    /**
     * Despite its name, holds the last value passed to onSizeChanged, starting at PackedSize zero.
     */
    public long dragStartPosition;

    // Each set bit in the mask replaces the matching argument with null.
    public DragAndDropNode(ModifierInfo value, Function1 predicate, int modifierFlags,
            DefaultConstructorMarker marker) {
        this(((modifierFlags & 1) != 0) ? null : value,
             ((modifierFlags & 2) != 0) ? null : predicate);
    }

    public static final Function1 getPredicate(DragAndDropNode node) {
        return node.predicate;
    }

    public static final DropTarget getDropTarget(DragAndDropNode node) {
        return node.dropTarget;
    }

    public static final void setDropTarget(DragAndDropNode node, DropTarget dropTarget) {
        node.dropTarget = dropTarget;
    }

    public static final void setChild(DragAndDropNode node, DragAndDropNode child) {
        node.tracker = child;
    }

    public static final DragAndDropManager getManager(DragAndDropNode node) {
        return node.getDragAndDropManager2();
    }

    private final DragAndDropManager getDragAndDropManager2() {
        return NodeDelegates.requireOwner(this).getDragAndDropManager();
    }

    public final long getDragStartPosition() {
        return this.dragStartPosition;
    }

    @Override
    public void onSizeChanged(long position) {
        this.dragStartPosition = position;
    }

    @Override
    public void onChanged(DragAndDropEvent dragEvent) {
        // The own target takes the change when set; only without one is it forwarded to the
        // tracked descendant, and with neither it is dropped. onEntered routes the same way.
        DropTarget dropTarget = this.dropTarget;
        if (dropTarget == null) {
            DragAndDropNode child = this.tracker;
            if (child != null) {
                child.onChanged(dragEvent);
            }
            return;
        }
        dropTarget.onChanged(dragEvent);
    }

    @Override
    public void onEntered(DragAndDropEvent event) {
        DropTarget dropTarget = this.dropTarget;
        if (dropTarget == null) {
            DragAndDropNode child = this.tracker;
            if (child != null) {
                child.onEntered(event);
            }
            return;
        }
        dropTarget.onEntered(event);
    }

    @Override
    public boolean onDrop(DragAndDropEvent event) {
        // Opposite priority to onChanged: a tracked descendant takes the drop before this node's
        // own target, and with neither the drop is refused with false.
        DragAndDropNode child = this.tracker;
        if (child == null) {
            DropTarget dropTarget = this.dropTarget;
            if (dropTarget != null) {
                return dropTarget.onDrop(event);
            }
            return false;
        }
        return child.onDrop(event);
    }

    public boolean startDrag(DragAndDropEvent event) {
        // The flag accumulates across the whole walk: each attached node visited ORs in whether it
        // got a target, so one accepting node anywhere makes the result true.
        FlagRef current = new FlagRef();
        DragAndDropNodes.traverseSelfAndDescendants(this, new DragEnterVisitor(event, this, current));
        return current.element;
    }

    // Finds the child under the event position and dispatches enter/exit/move accordingly.
    @Override
    public void onMoved(DragAndDropEvent event) {
        // The previous child is kept without a search while it still contains the event position;
        // a search runs only when this node is attached.
        DragAndDropNode previousChild = this.tracker;
        DragAndDropNode newChild;
        if (previousChild != null && DragAndDropNodes.containsPosition(previousChild, DragEvents.positionOf(event))) {
            newChild = previousChild;
        } else {
            TraversableNode found;
            if (!getNode().isAttached()) {
                found = null;
            } else {
                ErrorRef existing = new ErrorRef();
                TraversalUtils.traverseDescendants(this, new DropChildFinder(existing, this, event));
                found = (TraversableNode) existing.element;
            }
            newChild = (DragAndDropNode) found;
        }
        // Entering a child from this node's own area gives the child an enter and the own target
        // an exit; the next branch is the reverse. Switching children enters the new one before
        // exiting the old, so moving from child A to child B calls B enter then A exit, while
        // staying on A forwards onMoved to A.
        if (newChild != null && previousChild == null) {
            DragAndDropNodes.dispatchEntered(newChild, event);
            DropTarget dropTarget = this.dropTarget;
            if (dropTarget != null) {
                dropTarget.onExited(event);
            }
        } else if (newChild == null && previousChild != null) {
            DropTarget dropTarget = this.dropTarget;
            if (dropTarget != null) {
                DragAndDropNodes.dispatchEntered(dropTarget, event);
            }
            previousChild.onExited(event);
        } else if (!Intrinsics.areEqual(newChild, previousChild)) {
            if (newChild != null) {
                DragAndDropNodes.dispatchEntered(newChild, event);
            }
            if (previousChild != null) {
                previousChild.onExited(event);
            }
        } else if (newChild != null) {
            newChild.onMoved(event);
        } else {
            DropTarget dropTarget = this.dropTarget;
            if (dropTarget != null) {
                dropTarget.onMoved(event);
            }
        }
        // Updated last so later drop and change events reach the child chosen here.
        this.tracker = newChild;
    }

    @Override
    public void onEnded(DragAndDropEvent event) {
        DragAndDropNodes.traverseSelfAndDescendants(this, new DragEndVisitor(event));
    }

    @Override
    public void onExited(DragAndDropEvent event) {
        DropTarget dropTarget = this.dropTarget;
        if (dropTarget != null) {
            dropTarget.onExited(event);
        }
        DragAndDropNode child = this.tracker;
        if (child != null) {
            child.onExited(event);
        }
        // Clearing tracker makes the next onMoved treat any child it finds as a fresh entry.
        this.tracker = null;
    }

    @Override
    public void onDetach() {
        this.dropTarget = null;
        this.tracker = null;
    }

    @Override
    public Object getTraverseKey() {
        return this.traverseKey;
    }

    public DragAndDropNode(ModifierInfo value, Function1 predicate) {
        this.modifierInfo = value;
        this.predicate = predicate;
        this.traverseKey = Companion.TraverseKey.INSTANCE;
        this.dragStartPosition = PackedSize.Companion.zero();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public static final class TraverseKey {
            public static final TraverseKey INSTANCE = new TraverseKey();
        }
    }
}
