/*
 * Immutable holder of four flags, a SecureFlagPolicy and a label, with constructors that fill
 * defaults from a bit mask. Each set mask bit replaces its argument with a default: true for a
 * flag, SecureFlagPolicy.Inherit for sortOrder, and an empty string for label. equals and hashCode
 * cover the four flags and sortOrder but not label, so states that differ only in label compare
 * equal.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.window.SecureFlagPolicy;

public final class FilterState {
    public final boolean isEnabledFlag;
    public final boolean isExpandedFlag;
    public final boolean isSelectedFlag;
    public final boolean isVisibleFlag;

    public final String label;

    public final SecureFlagPolicy sortOrder;

    /**
     * Bits map as 1 isEnabled, 2 isVisible, 4 sortOrder, 8 isSelected, 16 isExpanded, 32 label;
     * for example, mask 32 keeps the first five arguments and sets label to an empty string.
     */
    public FilterState(boolean isEnabled, boolean isVisible, SecureFlagPolicy sortOrder, boolean isSelected, boolean isExpanded, String label, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : isEnabled, (mask & 2) != 0 ? true : isVisible, (mask & 4) != 0 ? SecureFlagPolicy.Inherit : sortOrder, (mask & 8) != 0 ? true : isSelected, (mask & 16) != 0 ? true : isExpanded, (mask & 32) != 0 ? "" : label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState filterState = (FilterState) other;
        // label is left out, which matches hashCode.
        return this.isEnabledFlag == filterState.isEnabledFlag && this.isVisibleFlag == filterState.isVisibleFlag && this.sortOrder == filterState.sortOrder && this.isSelectedFlag == filterState.isSelectedFlag && this.isExpandedFlag == filterState.isExpandedFlag;
    }

    public final boolean getIsEnabled() {
        return this.isEnabledFlag;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getIsSelected() {
        return this.isSelectedFlag;
    }

    public final SecureFlagPolicy getSortOrder() {
        return this.sortOrder;
    }

    @Override
    public int hashCode() {
        // Applies the 31 multiplier over the same five fields, in the same order as equals, so
        // equal states hash equally.
        return ((((((Boolean.hashCode(this.isEnabledFlag) * 31) + Boolean.hashCode(this.isVisibleFlag)) * 31) + this.sortOrder.hashCode()) * 31) + Boolean.hashCode(this.isSelectedFlag)) * 31 + Boolean.hashCode(this.isExpandedFlag);
    }

    public final boolean isExpanded() {
        return this.isExpandedFlag;
    }

    public final boolean isVisible() {
        return this.isVisibleFlag;
    }

    /**
     * Bits 1, 2 and 4 force isEnabled, isVisible and isSelected to true; for example, mask 6 keeps
     * only the given isEnabled.
     */
    public FilterState(boolean isEnabled, boolean isVisible, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : isEnabled, (mask & 2) != 0 ? true : isVisible, (mask & 4) != 0 ? true : isSelected);
    }

    /**
     * Values are stored as given; a null sortOrder makes hashCode throw, since it calls
     * sortOrder.hashCode().
     */
    public FilterState(boolean isEnabled, boolean isVisible, SecureFlagPolicy sortOrder, boolean isSelected, boolean isExpanded, String label) {
        this.isEnabledFlag = isEnabled;
        this.isVisibleFlag = isVisible;
        this.sortOrder = sortOrder;
        this.isSelectedFlag = isSelected;
        this.isExpandedFlag = isExpanded;
        this.label = label;
    }

    public FilterState(boolean isEnabled, boolean isVisible, boolean isSelected) {
        // Passes mask 32, so the null label becomes an empty string; isExpanded is fixed at true
        // and sortOrder at Inherit.
        this(isEnabled, isVisible, SecureFlagPolicy.Inherit, isSelected, true, null, 32, null);
    }
}
