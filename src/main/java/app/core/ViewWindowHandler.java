/*
 * Contract for adding a view to a WindowManager, resizing a view, and writing a view's bounds into
 * a Rect the caller supplies.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface ViewWindowHandler {
    void addView(WindowManager windowManager, View window, ViewGroup.LayoutParams wlp);

    void updateViewSize(View view, int iWidth, int iHeight);

    void getViewBounds(View sheet, Rect rect);
}
