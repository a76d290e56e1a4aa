/*
 * Draws one unfilled, anti-aliased arc inside the view's clip bounds. The constructor sets
 * defaults, lays the XML attributes over them and builds the stroke paint once. onDraw reads the
 * angle fields and the paint on every draw. Each setter stores its value, updates the paint where
 * the paint holds that value, and calls invalidate so the next draw uses it.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.miririx.ui.R;

public class ArcShapeView extends View {
    public Paint strokePaint;
    public Rect clipRect;
    public RectF arcRect;

    public int startAngle;
    public int sweepAngle;

    public int strokeColor;
    public float strokeWidth;

    public ArcShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    /**
     * The defaults draw nothing visible: sweepAngle 0 gives an empty arc. startAngle -90 puts the
     * start at the top, because Canvas angles run clockwise from three o'clock.
     */
    public void loadAttributes(Context context, AttributeSet attrs) {
        startAngle = -90;
        sweepAngle = 0;
        strokeColor = 0xFF000000;
        strokeWidth = 1;
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ArcShapeView, 0, 0);
            startAngle = attributes.getInt(R.styleable.ArcShapeView_startAngle, startAngle);
            sweepAngle = attributes.getInt(R.styleable.ArcShapeView_sweepAngle, sweepAngle);
            strokeColor = attributes.getColor(R.styleable.ArcShapeView_arcStrokeColor, 0xFF000000);
            strokeWidth = attributes.getDimension(R.styleable.ArcShapeView_arcStrokeWidth, strokeWidth);
            attributes.recycle();
        }

        clipRect = new Rect();
        arcRect = new RectF();
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.getClipBounds(clipRect);
        // The cast applies to strokeWidth before the division, so a 5-pixel stroke gives an inset
        // of 2 and a 7.5-pixel stroke gives 3. Insetting by half the stroke keeps the centred
        // stroke inside the bounds: clip bounds 0,0,100,100 with a stroke of 4 give an oval of
        // 2,2,98,98.
        int strokeOffset = (int) strokeWidth / 2;
        arcRect.set(
                clipRect.left + strokeOffset,
                clipRect.top + strokeOffset,
                clipRect.right - strokeOffset,
                clipRect.bottom - strokeOffset
        );
        // useCenter is false, so only the curve is drawn, not a wedge to the centre.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, strokePaint);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }
}
