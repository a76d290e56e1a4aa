/*
 * Holds the measure and layout state of one LayoutTreeNode: the main MeasureDelegate, a lookahead
 * delegate created on demand, dirty and progress flags, and two counters. Most calls forward to
 * one or both delegates and treat a missing lookahead delegate as nothing to do. layoutDepth and
 * measureDepth count work in progress in this node and its subtree. Each counter is driven by a
 * pair of flags, rising when either flag becomes set and falling when both are clear. A counter's
 * change between zero and nonzero moves the parent's counter by one, repeating up the tree.
 */
package app.core;

public final class MeasureState {
    public final MeasureDelegate measureDelegate;
    /**
     * Null until ensureLookahead creates it; clearLookahead drops it again.
     */
    public LookaheadDelegate lookaheadDelegate;
    public int lookaheadDepth;
    public int lookaheadIndex;
    public boolean measuredFlag;
    public boolean placedFlag;
    /**
     * Cleared together with lookaheadDirty by clearLookahead.
     */
    public boolean measureDirty;
    public boolean lookaheadDirty;
    public boolean laidOutFlag;
    public boolean laidOutFlagSecondary;
    public boolean lookaheadFlag;
    public boolean lookaheadMeasured;
    public boolean lookaheadLaidOut;
    /**
     * Returned by getLayoutCount; raised once by the pair lookaheadFlag and laidOutFlagSecondary,
     * and once for each child whose own count is nonzero.
     */
    public int layoutDepth;
    /**
     * Returned by getLookaheadCount; it follows the same scheme, driven by lookaheadLaidOut and
     * lookaheadMeasured.
     */
    public int measureDepth;

    public final LayoutTreeNode layoutNode;

    public MeasureState(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
        layoutState = LayoutTreeNode.LayoutState.Idle;
        measureDelegate = new MeasureDelegate(this);
    }

    public LayoutTreeNode.LayoutState layoutState = LayoutTreeNode.LayoutState.Idle;

    public final boolean isLayoutPending() {
        return laidOutFlag;
    }

    public final boolean isMeasuredByParent() {
        return placedFlag;
    }

    /**
     * Does nothing without a lookahead delegate.
     */
    public final void remeasureAt(long constraints) {
        LookaheadDelegate delegate = lookaheadDelegate;
        if (delegate != null) {
            delegate.remeasure(constraints);
        }
    }

    /**
     * The main delegate's updateParentData is always called, and a true result asks the parent to
     * remeasure. The lookahead delegate, if present, is checked next: a change inside a lookahead
     * scope remeasures the parent, outside one it relays out the parent. Mask 7 leaves all three
     * boolean options at the callee's defaults.
     */
    public final void requestRemeasure() {
        LayoutTreeNode parent;
        if (measureDelegate.updateParentData() && (parent = layoutNode.getParentNode()) != null) {
            LayoutTreeNode.requestRemeasure$default(parent, false, false, false, 7, null);
        }
        LookaheadDelegate lookaheadDelegate = getLookaheadDelegate();
        if (lookaheadDelegate != null && lookaheadDelegate.updateParentData()) {
            if (LayoutTreeNodeChecks.isInLookaheadScope(layoutNode)) {
                LayoutTreeNode lookaheadParent = layoutNode.getParentNode();
                if (lookaheadParent != null) {
                    LayoutTreeNode.requestRemeasure$default(lookaheadParent, false, false, false, 7, null);
                    return;
                }
                return;
            }
            LayoutTreeNode relayoutParent = layoutNode.getParentNode();
            if (relayoutParent != null) {
                LayoutTreeNode.requestRelayout$default(relayoutParent, false, false, false, 7, null);
            }
        }
    }

    public final void ensureLookahead() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new LookaheadDelegate(this);
        }
    }

    /**
     * Exposes the main delegate as an AlignmentLinesOwner; getLookaheadNode does the same for the
     * lookahead delegate, which may be null.
     */
    public final AlignmentLinesOwner getNodeOwner() {
        return measureDelegate;
    }

    public final int getLayoutCount() {
        return layoutDepth;
    }

    public final int getLookaheadCount() {
        return measureDepth;
    }

    public final boolean isLayoutRequested() {
        return laidOutFlagSecondary;
    }

    /**
     * Stores count and propagates only on a change between zero and nonzero. Example: a child
     * going from 0 to 1 raises a parent at 2 to 3, and since both are nonzero the walk stops
     * there; a parent at 0 would go to 1 and pass the change on.
     */
    public final void updateLayoutCount(int count) {
        LayoutTreeNode parent;
        MeasureState parentState;
        boolean isZero = count == 0;
        int previous = layoutDepth;
        layoutDepth = count;
        // Stops at the root or at a parent without measure state.
        if (isZero != (previous == 0) && (parent = getLayoutNode().getParentNode()) != null && (parentState = parent.getMeasureState()) != null) {
            if (count == 0) {
                parentState.updateLayoutCount(parentState.layoutDepth - 1);
            } else {
                parentState.updateLayoutCount(parentState.layoutDepth + 1);
            }
        }
    }

    /**
     * Same propagation as updateLayoutCount, applied to measureDepth.
     */
    public final void updateLookaheadCount(int count) {
        LayoutTreeNode parent;
        MeasureState parentState;
        boolean isZero = count == 0;
        int previous = measureDepth;
        measureDepth = count;
        if (isZero != (previous == 0) && (parent = getLayoutNode().getParentNode()) != null && (parentState = parent.getMeasureState()) != null) {
            if (count == 0) {
                parentState.updateLookaheadCount(parentState.measureDepth - 1);
            } else {
                parentState.updateLookaheadCount(parentState.measureDepth + 1);
            }
        }
    }

    public final boolean isPlaced() {
        return measureDelegate.isPlacedInParent();
    }

    public final LayoutTreeNode.LayoutState getState() {
        return layoutState;
    }

    public final AlignmentLinesOwner getLookaheadNode() {
        return lookaheadDelegate;
    }

    public final boolean isLookaheadLayoutRequested() {
        return lookaheadMeasured;
    }

    public final boolean isLookaheadMeasurePending() {
        return lookaheadLaidOut;
    }

    public final void setLayoutState(LayoutTreeNode.LayoutState state) {
        layoutState = state;
    }

    public final void setMeasurePendingFlag(boolean measureDirty) {
        this.measureDirty = measureDirty;
    }

    public final void setLayoutPendingFlag(boolean lookaheadDirty) {
        this.lookaheadDirty = lookaheadDirty;
    }

    /**
     * Counts once per pair with laidOutFlagSecondary. Example: setting this flag raises
     * layoutDepth by 1; setting the other then adds nothing; clearing this one removes nothing;
     * clearing the other lowers it by 1.
     */
    public final void setLookaheadPendingFlag(boolean lookaheadFlag) {
        if (this.lookaheadFlag != lookaheadFlag) {
            this.lookaheadFlag = lookaheadFlag;
            if (lookaheadFlag && !laidOutFlagSecondary) {
                updateLayoutCount(layoutDepth + 1);
                return;
            }
            if (!lookaheadFlag && !laidOutFlagSecondary) {
                updateLayoutCount(layoutDepth - 1);
            }
        }
    }

    public final int getHeight() {
        return measureDelegate.getMeasuredHeight();
    }

    public final void invalidateParentData() {
        measureDelegate.invalidateParentData();
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            delegate.invalidateParentData();
        }
    }

    /**
     * Marks child delegates dirty in both passes when a lookahead delegate exists.
     */
    public final void markChildrenDirty() {
        measureDelegate.setChildDelegatesDirty(true);
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            delegate.setChildDelegatesDirty(true);
        }
    }

    public final void onMeasureRequested() {
        measureDelegate.onMeasureRequested();
    }

    /**
     * Also sets laidOutFlag, which isLayoutPending reports.
     */
    public final void markLookaheadDirty() {
        lookaheadDirty = true;
        laidOutFlag = true;
    }

    public final void markMeasureDirty() {
        measureDirty = true;
    }

    public final void onLayoutRequested() {
        measureDelegate.onLayoutRequested();
    }

    /** Marks the layout counters while the node is being laid out. */
    public final void updateLayingOutFlags() {
        // Flags are only set here, never cleared.
        LayoutTreeNode.LayoutState state = layoutNode.getLayoutState();
        // In either laying-out state, the main delegate decides which of the paired layout flags
        // is set.
        if (state == LayoutTreeNode.LayoutState.LayingOut || state == LayoutTreeNode.LayoutState.LookaheadLayingOut) {
            if (measureDelegate.isLayoutInProgress()) {
                setLaidOutFlagSecondary(true);
            } else {
                setLookaheadPendingFlag(true);
            }
        }
        // Only the lookahead state touches the lookahead pair; without a lookahead delegate,
        // lookaheadLaidOut is the one set.
        if (state == LayoutTreeNode.LayoutState.LookaheadLayingOut) {
            LookaheadDelegate delegate = this.lookaheadDelegate;
            if (delegate != null && delegate.isLayoutInProgress()) {
                setLookaheadMeasured(true);
                return;
            }
            setLookaheadLaidOut(true);
        }
    }

    /**
     * Also clears measureDirty, not only the lookahead flag.
     */
    public final void clearLookahead() {
        lookaheadDelegate = null;
        lookaheadDirty = false;
        measureDirty = false;
    }

    /**
     * Always resets the main delegate's lines, and the lookahead delegate's lines only when that
     * delegate exists and has them.
     */
    public final void resetAlignmentLines() {
        measureDelegate.getAlignmentLines().reset();
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            AlignmentLines alignmentLines = delegate.getAlignmentLines();
            if (alignmentLines != null) {
                alignmentLines.reset();
            }
        }
    }

    /**
     * Pairs with lookaheadFlag and changes layoutDepth only on a real change while the other flag
     * is clear.
     */
    public final void setLaidOutFlagSecondary(boolean laidOutFlagSecondary) {
        if (this.laidOutFlagSecondary != laidOutFlagSecondary) {
            this.laidOutFlagSecondary = laidOutFlagSecondary;
            if (laidOutFlagSecondary && !lookaheadFlag) {
                updateLayoutCount(layoutDepth + 1);
                return;
            }
            if (!laidOutFlagSecondary && !lookaheadFlag) {
                updateLayoutCount(layoutDepth - 1);
            }
        }
    }

    public final void setMeasuredFlag(boolean measuredFlag) {
        this.measuredFlag = measuredFlag;
    }

    public final void setPlacedFlag(boolean placedFlag) {
        this.placedFlag = placedFlag;
    }

    /**
     * Pairs with lookaheadMeasured to drive measureDepth, as setLookaheadPendingFlag does for
     * layoutDepth.
     */
    public final void setLookaheadLaidOut(boolean lookaheadLaidOut) {
        if (this.lookaheadLaidOut != lookaheadLaidOut) {
            this.lookaheadLaidOut = lookaheadLaidOut;
            if (lookaheadLaidOut && !lookaheadMeasured) {
                updateLookaheadCount(measureDepth + 1);
                return;
            }
            if (!lookaheadLaidOut && !lookaheadMeasured) {
                updateLookaheadCount(measureDepth - 1);
            }
        }
    }

    /**
     * The counter moves only if this flag changes while lookaheadLaidOut is clear.
     */
    public final void setLookaheadMeasured(boolean lookaheadMeasured) {
        if (this.lookaheadMeasured != lookaheadMeasured) {
            this.lookaheadMeasured = lookaheadMeasured;
            if (lookaheadMeasured && !lookaheadLaidOut) {
                updateLookaheadCount(measureDepth + 1);
                return;
            }
            if (!lookaheadMeasured && !lookaheadLaidOut) {
                updateLookaheadCount(measureDepth - 1);
            }
        }
    }

    public final void setLaidOutFlag(boolean laidOutFlag) {
        this.laidOutFlag = laidOutFlag;
    }

    public final void setLookaheadDepth(int lookaheadDepth) {
        this.lookaheadDepth = lookaheadDepth;
    }

    public final void setLookaheadIndex(int lookaheadIndex) {
        this.lookaheadIndex = lookaheadIndex;
    }

    public final boolean isLookaheadFlagSet() {
        return lookaheadFlag;
    }

    public final boolean isMeasuredFlagSet() {
        return measuredFlag;
    }

    public final int getWidth() {
        return measureDelegate.getMeasuredWidth();
    }

    public final LayoutConstraints getConstraints() {
        return measureDelegate.getLastConstraints();
    }

    /**
     * Null when no lookahead delegate exists.
     */
    public final LayoutConstraints getLookaheadConstraints() {
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            return delegate.getLastConstraints();
        }
        return null;
    }

    public final LayoutTreeNode getLayoutNode() {
        return layoutNode;
    }

    public final boolean isLookaheadDirty() {
        return lookaheadDirty;
    }

    public final boolean isMeasureDirty() {
        return measureDirty;
    }

    public final LookaheadDelegate getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    public final MeasureDelegate getMeasureDelegate() {
        return measureDelegate;
    }

    public final boolean isInMeasure() {
        return measureDelegate.isInMeasure();
    }

    public final int getLookaheadDepth() {
        return lookaheadDepth;
    }

    public final int getLookaheadIndex() {
        return lookaheadIndex;
    }

    public final LayoutCoordinator getOuterCoordinator() {
        // Read from the node's chain on each call, not cached.
        return layoutNode.getNodeChain().getOuterCoordinator();
    }
}
