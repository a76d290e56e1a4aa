/*
 * Singleton that returns the scaled horizontal or vertical scroll factor from a given
 * ViewConfiguration; both platform getters require API level 26.
 */
package app.core;

import android.view.ViewConfiguration;

public final class ScrollFactors {
    public static final ScrollFactors INSTANCE = new ScrollFactors();
    
    public final float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }
    
    public final float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
