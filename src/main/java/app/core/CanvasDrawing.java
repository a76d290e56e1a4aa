/*
 * Singleton of one-line forwarders to android.graphics.Canvas; each takes the canvas as its first
 * argument and passes the rest through unchanged.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;

public final class CanvasDrawing {
   public static final CanvasDrawing INSTANCE = new CanvasDrawing();

   /**
    * Between enableZ and disableZ, render nodes drawn with drawRenderNode are reordered by
    * elevation and translationZ and cast shadows.
    */
   public final void disableZ(Canvas canvas) {
      canvas.disableZ();
   }

   public final void drawIntColorWithMode(Canvas canvas, int color, BlendMode mode) {
      canvas.drawColor(color, mode);
   }

   /**
    * A long color is a packed ColorLong that carries its color space, unlike the int overload.
    */
   public final void drawLongColor(Canvas canvas, long color) {
      canvas.drawColor(color);
   }

   public final void drawLongColorWithMode(Canvas canvas, long color, BlendMode mode) {
      canvas.drawColor(color, mode);
   }

   /**
    * Fills the area between the outer and the inner rounded rectangle, each with its own corner
    * radii.
    */
   public final void drawDoubleRoundRectRadii(Canvas canvas, RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, Paint paint) {
      canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
   }

   /**
    * Each radii array holds the x and y radii of the four corners, eight values in all.
    */
   public final void drawDoubleRoundRectArrays(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
      canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
   }

   public final void drawRenderNode(Canvas canvas, RenderNode node) {
      canvas.drawRenderNode(node);
   }

   public final void drawTextRun(Canvas canvas, MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
      canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
   }

   public final void enableZ(Canvas canvas) {
      canvas.enableZ();
   }
}
