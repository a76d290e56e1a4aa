/*
 * Collects alignment line positions for a layout owner, expressed in that owner's inner
 * coordinator space. recalculate rebuilds the map by visiting each placed child, carrying each
 * child line up the coordinator chain with applyLineAt and merging repeats, then overlays the
 * owner's own lines. The need flags drive two things: updateOwner turns them into measure or
 * layout requests on the owner and its parent, repeating up the parent chain, and updateParent
 * picks the nearest owner whose flags are set. Subclasses supply each coordinator's lines, their
 * values and the mapping of positions to the parent.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AlignmentLines {
    public final AlignmentLinesOwner owner;
    /**
     * Starts true and is cleared only by recalculate; updateOwner and reset set it again, and a
     * dirty child is laid out before its lines are read.
     */
    public boolean dirty = true;
    /**
     * Each line maps to its merged, rounded position in the owner's inner coordinator space; the
     * map is rebuilt from empty on each recalculate.
     */
    public final Map<AlignmentLine, Integer> lines = new HashMap<>();
    public boolean needsLayout = false;
    public boolean needsAlignment = false;
    public boolean needsMeasure = false;
    public boolean needsPlacement = false;
    public boolean needsRemeasure = false;
    /**
     * Cached result of updateParent: this owner when any need flag is set, otherwise an owner
     * taken from the parent chain, or null.
     */
    public AlignmentLinesOwner alignmentOwner = null;

    public AlignmentLines(AlignmentLinesOwner owner, DefaultConstructorMarker marker) {
        this(owner);
    }

    /**
     * Lines a coordinator declares itself; recalculate reads only the keys for intermediate
     * coordinators but copies the whole map for the owner's inner coordinator.
     */
    public abstract Map getLinesFor(LayoutCoordinator coordinator);

    public abstract int getLineValue(LayoutCoordinator coordinator, AlignmentLine line);

    /**
     * Maps a packed position from a coordinator into its parent's space; applyLineAt calls it once
     * per step of its walk.
     */
    public abstract long getLineStart(LayoutCoordinator coordinator, long position);

    public AlignmentLines(AlignmentLinesOwner owner) {
        this.owner = owner;
    }

    public final AlignmentLinesOwner getOwner() {
        return this.owner;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final Map getLines() {
        return this.lines;
    }

    /**
     * needsLayout is left out, so a node with only that flag counts as clean for updateParent.
     */
    public final boolean hasAnyDirty() {
        return this.needsMeasure || this.needsPlacement || this.needsAlignment || this.needsRemeasure;
    }

    /**
     * Refreshes the cached alignment owner first, so the answer reflects the current flags.
     */
    public final boolean hasAlignmentOwner() {
        updateParent();
        return this.alignmentOwner != null;
    }

    public final boolean needsLayoutFlag() {
        return this.needsLayout;
    }

    public final void updateOwner() {
        this.dirty = true;
        AlignmentLinesOwner parent = this.owner.getParentOwner();
        // A root owner only marks itself dirty and sends no requests.
        if (parent == null) {
            return;
        }
        // A measure request on the parent takes precedence; a layout request is sent only when no
        // measure is needed.
        if (this.needsMeasure) {
            parent.requestMeasure();
        } else {
            if (this.needsPlacement || this.needsLayout) {
                parent.requestLayout();
            }
        }
        // These two flags act on this owner, not on the parent.
        if (this.needsAlignment) {
            this.owner.requestMeasure();
        }
        if (this.needsRemeasure) {
            this.owner.requestLayout();
        }
        // Recurses until an owner without a parent, marking each ancestor dirty and forwarding
        // that ancestor's own flags.
        parent.getAlignmentLines().updateOwner();
    }

    public final void recalculate() {
        // Must come first because applyLineAt merges into an existing entry rather than replacing
        // it.
        this.lines.clear();
        // Kotlin lambda object, so it can be passed to forEachChildOwner as a one-argument
        // function.
        final class ChildVisitor extends Lambda implements Function1 {
            public ChildVisitor() {
                super(1);
            }

            public final void visit(AlignmentLinesOwner child) {
                // Unplaced children contribute nothing.
                if (child.isPlaced()) {
                    // Brings the child's own map up to date before it is read.
                    if (child.getAlignmentLines().isDirty()) {
                        child.layoutChildren();
                    }
                    Map childLines = AlignmentLines.access$getLines$p(child.getAlignmentLines());
                    AlignmentLines self = AlignmentLines.this;
                    for (Map.Entry entry : (Set<Map.Entry>) childLines.entrySet()) {
                        // Each child line starts at the child's inner coordinator and is carried
                        // up to this owner.
                        AlignmentLines.applyLine(self, (AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), child.getInnerCoordinator());
                    }
                    // Lines declared by coordinators between the child and this owner are added
                    // too; the walk needs the owner's inner coordinator to be an ancestor,
                    // otherwise checkNotNull throws when the chain runs out.
                    LayoutCoordinator coordinator = child.getInnerCoordinator().getParentCoordinator();
                    Intrinsics.checkNotNull(coordinator);
                    while (!Intrinsics.areEqual(coordinator, AlignmentLines.this.getOwner().getInnerCoordinator())) {
                        Iterable keys = (Iterable) AlignmentLines.this.getLinesFor(coordinator).keySet();
                        AlignmentLines target = AlignmentLines.this;
                        for (AlignmentLine line : (Iterable<AlignmentLine>) keys) {
                            AlignmentLines.applyLine(target, line, target.getLineValue(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.getParentCoordinator();
                        Intrinsics.checkNotNull(coordinator);
                    }
                }
            }

            @Override
            public Object invoke(Object child) {
                visit((AlignmentLinesOwner) child);
                return Unit.INSTANCE;
            }
        }
        this.owner.forEachChildOwner(new ChildVisitor());
        // The owner's own lines overwrite, rather than merge with, any child value for the same
        // line.
        this.lines.putAll(getLinesFor(this.owner.getInnerCoordinator()));
        this.dirty = false;
    }

    /**
     * Resolves alignmentOwner: this owner if any need flag is set, else the parent's cached owner
     * if that one is still dirty, else a value refreshed from the previous owner's parent when the
     * previous owner is clean. With no parent, or a null or still-dirty previous owner, the cached
     * value stays as it is.
     */
    public final void updateParent() {
        AlignmentLinesOwner resolvedOwner;
        AlignmentLines parentLines;
        AlignmentLines previousParentLines;
        if (hasAnyDirty()) {
            resolvedOwner = this.owner;
        } else {
            AlignmentLinesOwner parent = this.owner.getParentOwner();
            if (parent == null) {
                return;
            }
            resolvedOwner = parent.getAlignmentLines().alignmentOwner;
            if (resolvedOwner == null || !resolvedOwner.getAlignmentLines().hasAnyDirty()) {
                AlignmentLinesOwner previousOwner = this.alignmentOwner;
                if (previousOwner == null || previousOwner.getAlignmentLines().hasAnyDirty()) {
                    return;
                }
                AlignmentLinesOwner previousParent = previousOwner.getParentOwner();
                if (previousParent != null && (parentLines = previousParent.getAlignmentLines()) != null) {
                    // Recomputes the previous owner's parent first, so the value read below is
                    // current.
                    parentLines.updateParent();
                }
                AlignmentLinesOwner previousParentAgain = previousOwner.getParentOwner();
                resolvedOwner = (previousParentAgain == null || (previousParentLines = previousParentAgain.getAlignmentLines()) == null) ? null : previousParentLines.alignmentOwner;
            }
        }
        this.alignmentOwner = resolvedOwner;
    }

    /**
     * Clears every need flag and the cached owner and marks the lines dirty so they are rebuilt;
     * the lines map itself is kept.
     */
    public final void reset() {
        this.dirty = true;
        this.needsMeasure = false;
        this.needsPlacement = false;
        this.needsLayout = false;
        this.needsAlignment = false;
        this.needsRemeasure = false;
        this.alignmentOwner = null;
    }

    public final void setNeedsPlacement(boolean needsPlacement) {
        this.needsPlacement = needsPlacement;
    }

    public final void setNeedsRemeasure(boolean needsRemeasure) {
        this.needsRemeasure = needsRemeasure;
    }

    public final void setNeedsAlignment(boolean needsAlignment) {
        this.needsAlignment = needsAlignment;
    }

    public final void setNeedsLayout(boolean needsLayout) {
        this.needsLayout = needsLayout;
    }

    public final void setNeedsMeasure(boolean needsMeasure) {
        this.needsMeasure = needsMeasure;
    }

    /**
     * Static bridge that the inner visitor uses to reach applyLineAt.
     */
    public static final void applyLine(AlignmentLines alignmentLines, AlignmentLine line, int value, LayoutCoordinator coordinator) {
        alignmentLines.applyLineAt(line, value, coordinator);
    }

    /**
     * Accessor that the visitor uses to read another instance's map.
     */
    public static final Map access$getLines$p(AlignmentLines alignmentLines) {
        return alignmentLines.lines;
    }

    /** Carries a line position up to the owner's inner coordinator and records it. */
    public final void applyLineAt(AlignmentLine line, int value, LayoutCoordinator coordinator) {
        // The value goes into both halves of the packed offset, so either axis can be read at the
        // end.
        float start = value;
        long position = PackedOffset.of((long) Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL);
        while (true) {
            // Maps at least once, from the starting coordinator to its parent, before the stop
            // check.
            position = getLineStart(coordinator, position);
            coordinator = coordinator.getParentCoordinator();
            Intrinsics.checkNotNull(coordinator);
            if (Intrinsics.areEqual(coordinator, this.owner.getInnerCoordinator())) {
                break;
            }
            // An intermediate coordinator that declares the same line resets both halves to its
            // own value, and mapping resumes from there.
            if (getLinesFor(coordinator).containsKey(line)) {
                float lineValue = getLineValue(coordinator, line);
                position = PackedOffset.of((long) Float.floatToRawIntBits(lineValue) << 32 | Float.floatToRawIntBits(lineValue) & 0xffffffffL);
            }
        }
        // Horizontal lines use the low (y) half of the position, others the high (x) half.
        int rounded = Math.round(line instanceof HorizontalAlignmentLine ? Float.intBitsToFloat((int) (position & 0xffffffffL))
                : Float.intBitsToFloat((int) (position >> 32)));
        Map<AlignmentLine, Integer> target = this.lines;
        // A repeated line is combined with AlignmentLineMerge and a new one is stored as is.
        // Example: value 10 packs as (10f, 10f); if getLineStart returns (15f, 13f) and the next
        // coordinator is the owner's inner one, a horizontal line stores 13.
        target.put(line, target.containsKey(line) ? AlignmentLineMerge.merge(line, ((Number) MapsKt.getValue(this.lines, line)).intValue(), rounded) : rounded);
    }
}
