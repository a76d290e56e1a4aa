/*
 * Styles a window by setting the cutout mode in its layout attributes to 1 through
 * WindowParamsHelper.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.Window;

public class WindowStyler extends BaseWindowStyler {
    @Override
    public void applyWindowStyle(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        WindowParamsHelper.setCutoutMode(window.getAttributes(), 1);
    }
}
