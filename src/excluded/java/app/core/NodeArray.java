package app.core;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A widget that holds other widgets in a growable array. Children are appended through add and
 * dropped through clear. collectNodes puts every child into a group and then searches each child's
 * dependents. findMatchingIndex reads group ids off the children.
 */
public abstract class NodeArray extends Widget implements WidgetHelper {
    /**
     * Only the first childCount slots are live; any later ones are null.
     */
    public Widget[] children = new Widget[4];
    public int childCount = 0;

    @Override
    public void add(Widget widget) {
        // Null and the node itself are ignored, so a node never contains itself directly.
        if (!(widget == this || widget == null)) {
            int i = this.childCount + 1;
            Widget[] widgetArr = this.children;
            // The capacity doubles when full: with 4 slots used, adding a fifth child copies the
            // array into 8 slots.
            if (i > widgetArr.length) {
                this.children = (Widget[]) Arrays.copyOf(widgetArr, widgetArr.length * 2);
            }
            Widget[] widgetArr2 = this.children;
            int i2 = this.childCount;
            widgetArr2[i2] = widget;
            this.childCount = i2 + 1;
        }
    }

    @Override
    public void clear() {
        this.childCount = 0;
        // Nulls every slot so removed children are no longer referenced; the array keeps its
        // current capacity.
        Arrays.fill(this.children, (Object) null);
    }

    @Override
    public void onTraverse(WidgetContainer widgetContainer) {
    }

    public void collectNodes(ArrayList arrayList, int i, WidgetGroup widgetGroup) {
        int i2 = 0;
        // Every child joins the group before any dependent search begins.
        for (int i3 = 0; i3 < this.childCount; i3++) {
            widgetGroup.addWidget(this.children[i3]);
        }
        while (i2 < this.childCount) {
            Grouping.findDependents(this.children[i2], i, arrayList, widgetGroup);
            i2++;
        }
    }

    // Returns the first group id set on a child for orientation 0 or 1, or -1 if none is set.
    public int findMatchingIndex(int i) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            Widget widget = this.children[i2];
            if (i == 0) {
                int i3 = widget.horizontalGroup;
                if (i3 != -1) {
                    return i3;
                }
            }
            if (i == 1) {
                int i4 = widget.verticalGroup;
                if (i4 != -1) {
                    return i4;
                }
            }
        }
        return -1;
    }
}
