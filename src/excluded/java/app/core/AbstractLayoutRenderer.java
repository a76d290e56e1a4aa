/*
 * Sets a view's four bounds through a platform View method, reached via the nested NativeLayoutApi
 * helper. A static flag records when that method turns out to be missing, and from then on
 * layoutView returns without doing anything.
 */
package app.core;

import android.view.View;

public abstract class AbstractLayoutRenderer extends LayoutRendererBase
{
    /**
     * Static, so one NoSuchMethodError turns the platform call off for every renderer in the
     * process.
     */
    public static boolean nativeLayoutSupported = true;

    // Uses the platform call until it turns out to be missing, then stops trying.
    @Override
    public void layoutView(View view, int left, int top, int right, int bottom)
    {
        if (nativeLayoutSupported) {
            try {
                AbstractLayoutRenderer.NativeLayoutApi.setBounds(view, left, top, right, bottom);
                return;
            } catch (NoSuchMethodError e) {
                nativeLayoutSupported = false;
                return;
            }
        }
    }

    public abstract static class NativeLayoutApi
    {
        public static void setBounds(View view, int left, int top, int right, int bottom)
        {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
