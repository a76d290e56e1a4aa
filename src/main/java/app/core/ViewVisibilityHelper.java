/*
 * Static helpers that switch a View between VISIBLE and GONE, and read an EditText's text without
 * null checks at the call site. setVisible routes to show or hide. The visibility methods reject a
 * null view through checkNotNullParameter, while getTextOrEmpty accepts null.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
public final class ViewVisibilityHelper {

    public static final ViewVisibilityHelper INSTANCE = new ViewVisibilityHelper();

    public static void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    /**
     * Returns an empty string when the EditText, its Editable, or that Editable's string is null;
     * otherwise returns the current text.
     */
    public static String getTextOrEmpty(EditText editText) {
        String value;
        Editable text;
        String result = "";
        if (editText != null && (text = editText.getText()) != null && (value = text.toString()) != null) {
            result = value;
        }
        return result;
    }

    public static void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    public static void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
}
