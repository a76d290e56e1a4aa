/*
 * Groups layout widgets by orientation and measures them with a linear solver. Widgets are added
 * without duplicates. computeSize resets the solver and adds the parent container and each widget.
 * It applies chain constraints when the container has chains in that orientation, then minimizes.
 * It records each widget's solved bounds in pendingWidgets and returns the container's solved
 * width or height. mergeInto moves this group's widgets into another group and records that
 * group's id. mergeFromList later uses that id to merge again into the matching group from a list.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class WidgetGroup {
    public ArrayList widgets = new ArrayList();
    public boolean resolved = false;
    public ArrayList pendingWidgets = null;
    public int lastGroupId = -1;
    /**
     * Each new group takes the next value of the static counter: the first group gets 0, the next
     * 1, and so on.
     */
    public int id = groupCount++;
    public int orientation;

    /**
     * Snapshot of one widget's solved anchor positions. The widget is held through a
     * WeakReference, so the snapshot alone does not keep it reachable.
     */
    public class WidgetBounds {
        public int bottom;
        public int baseline;
        public WeakReference widget;
        public int orientation;
        public int left;
        public int top;
        public int right;

        public WidgetBounds(Widget widget, LinearSolver system, int orient) {
            this.widget = new WeakReference(widget);
            this.left = system.getObjectValue(widget.leftAnchor);
            this.top = system.getObjectValue(widget.topAnchor);
            this.right = system.getObjectValue(widget.rightAnchor);
            this.bottom = system.getObjectValue(widget.bottomAnchor);
            this.baseline = system.getObjectValue(widget.baselineAnchor);
            this.orientation = orient;
        }
    }

    public static int groupCount = 0;

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }

    public boolean addWidget(Widget widget) {
        // Duplicates are detected by equals and rejected with false, so callers know nothing was
        // added.
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    public void mergeFromList(ArrayList groups) {
        int count = widgets.size();
        // Only a group that was merged before and still has widgets merges again, using its own
        // orientation.
        if (lastGroupId != -1 && count > 0) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup group = (WidgetGroup) groups.get(i);
                if (lastGroupId == group.id) {
                    mergeInto(orientation, group);
                }
            }
        }
        // count is the size taken before any merging; a group that started empty removes itself
        // from the list.
        if (count == 0) {
            groups.remove(this);
        }
    }

    public int getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }

    public final String orientationName() {
        if (orientation == 0) {
            return "Horizontal";
        }
        if (orientation == 1) {
            return "Vertical";
        }
        if (orientation == 2) {
            return "Both";
        }
        return "Unknown";
    }

    public int computeSize(LinearSolver system, int orientation) {
        int size = widgets.size();
        // An empty group returns 0 without reaching solveChain, which reads the first widget of
        // the chain.
        if (size == 0) {
            return 0;
        }
        return solveChain(system, widgets, orientation);
    }

    public void mergeInto(int orientation, WidgetGroup group) {
        Iterator it = widgets.iterator();
        while (it.hasNext()) {
            Widget widget = (Widget) it.next();
            group.addWidget(widget);
            // Orientation 0 updates the horizontal group id; any other value updates the vertical
            // one.
            if (orientation == 0) {
                widget.horizontalGroupId = group.getId();
            } else {
                widget.verticalGroupId = group.getId();
            }
        }
        lastGroupId = group.id;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final int solveChain(LinearSolver system, ArrayList chain, int orientation) {
        // Requires a non-empty chain. The first widget's parent is taken as the container for the
        // whole chain.
        WidgetContainer container = (WidgetContainer) ((Widget) chain.get(0)).getParent();
        // Clears the earlier solve so its variables do not mix into this one.
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < chain.size(); i++) {
            Widget widget = (Widget) chain.get(i);
            widget.addToSolver(system, false);
        }
        if (orientation == 0 && container.horizontalChainCount > 0) {
            ChainApplier.applyChainConstraints(container, system, chain, 0);
        }
        if (orientation == 1 && container.verticalChainCount > 0) {
            ChainApplier.applyChainConstraints(container, system, chain, 1);
        }
        // A failure in minimize is only printed, so the bounds and size below are read from
        // whatever values the solver then holds.
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaced on each call, so it keeps only the bounds from the latest solve.
        pendingWidgets = new ArrayList();
        for (int j = 0; j < chain.size(); j++) {
            Widget widget = (Widget) chain.get(j);
            WidgetBounds bounds = new WidgetBounds(widget, system, orientation);
            pendingWidgets.add(bounds);
        }
        // Example: a container solved with left 10 and right 250 gives 240. Any orientation other
        // than 0 takes the vertical branch. The solver is reset only after both values are read.
        if (orientation == 0) {
            int left = system.getObjectValue(container.leftAnchor);
            int right = system.getObjectValue(container.rightAnchor);
            system.reset();
            return right - left;
        } else {
            int top = system.getObjectValue(container.topAnchor);
            int bottom = system.getObjectValue(container.bottomAnchor);
            system.reset();
            return bottom - top;
        }
    }

    @Override
    public String toString() {
        String ret = orientationName() + " [" + id + "] <";
        Iterator it = widgets.iterator();
        while (it.hasNext()) {
            Widget widget = (Widget) it.next();
            ret = ret + " " + widget.getDebugName();
        }
        return ret + " >";
    }
}
