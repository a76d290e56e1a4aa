/*
 * Stateless singleton that forwards a maximum text length to the given ViewStructure through
 * setMaxTextLength.
 */
package app.core;

import android.view.ViewStructure;

public final class TextLengthHelper {

    public static final TextLengthHelper INSTANCE = new TextLengthHelper();

    public final void applyMaxTextLength(ViewStructure structure, int maxLength) {
        structure.setMaxTextLength(maxLength);
    }
}
