/*
 * Immutable set of three colors, each with an enabled and a disabled variant. The boolean passed
 * to getFirstColor, getSecondColor or getThirdColor selects the variant. Equality and hashing
 * compare all six longs through ColorPalette.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ThreeStateColors {
    public final long firstDisabled;
    public final long firstEnabled;
    public final long secondDisabled;
    public final long secondEnabled;
    public final long thirdDisabled;
    public final long thirdEnabled;

    public ThreeStateColors(long j, long j2, long j3, long j4, long j5, long j6, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2, j3, j4, j5, j6);
    }

    /**
     * true picks the enabled color and false the disabled one; the other two getters follow the
     * same rule.
     */
    public final long getFirstColor(boolean z) {
        return z ? this.firstEnabled : this.firstDisabled;
    }

    public final long getSecondColor(boolean z) {
        return z ? this.secondEnabled : this.secondDisabled;
    }

    public final long getThirdColor(boolean z) {
        return z ? this.thirdEnabled : this.thirdDisabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ThreeStateColors)) {
            return false;
        }
        ThreeStateColors threeStateColors = (ThreeStateColors) obj;
        if (!ColorPalette.areEqual(this.firstEnabled, threeStateColors.firstEnabled) || !ColorPalette.areEqual(this.secondEnabled, threeStateColors.secondEnabled) || !ColorPalette.areEqual(this.thirdEnabled, threeStateColors.thirdEnabled) || !ColorPalette.areEqual(this.firstDisabled, threeStateColors.firstDisabled) || !ColorPalette.areEqual(this.secondDisabled, threeStateColors.secondDisabled) || !ColorPalette.areEqual(this.thirdDisabled, threeStateColors.thirdDisabled)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes in constructor order, the enabled trio and then the disabled trio,
        // multiplying by 31 between terms so that swapping two colors usually changes the hash.
        return (((((((((ColorPalette.hash(this.firstEnabled) * 31) + ColorPalette.hash(this.secondEnabled)) * 31) + ColorPalette.hash(this.thirdEnabled)) * 31) + ColorPalette.hash(this.firstDisabled)) * 31) + ColorPalette.hash(this.secondDisabled)) * 31) + ColorPalette.hash(this.thirdDisabled);
    }

    /**
     * Arguments run first, second and third enabled, then first, second and third disabled, which
     * differs from the field declaration order. For example, the fourth argument becomes
     * firstDisabled.
     */
    public ThreeStateColors(long j, long j2, long j3, long j4, long j5, long j6) {
        this.firstEnabled = j;
        this.secondEnabled = j2;
        this.thirdEnabled = j3;
        this.firstDisabled = j4;
        this.secondDisabled = j5;
        this.thirdDisabled = j6;
    }
}
