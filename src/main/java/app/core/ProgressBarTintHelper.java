/*
 * Replaces a progress bar's styled drawables with tiled versions. loadFromAttributes reads the
 * indeterminate and progress drawables and routes them through tileifyAnimation and
 * tileifyDrawable. Bitmap drawables become rounded rectangle shapes painted with a bitmap shader,
 * layer lists are rebuilt layer by layer with their properties copied, and animation frames are
 * tiled one by one. The first bitmap met along the way is kept as the sample tile.
 */
package app.core;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressBarTintHelper
{
    /**
     * Set from the first bitmap tileified; later bitmaps do not replace it.
     */
    public Bitmap sampleTile;
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public final ProgressBar progressBar;

    public ProgressBarTintHelper(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    public final Shape createTileShape() {
        // Eight values give an x and y radius for each of the four corners, all 5 pixels; the null
        // inset means there is no inner cutout.
        float[] outerRadii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        Shape shape = new RoundRectShape(outerRadii, null, null);
        return shape;
    }

    public Bitmap getSampleTile()
    {
        return sampleTile;
    }

    public void loadFromAttributes(AttributeSet attrs, int styleAttr)
    {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attrs, TINT_ATTRS, styleAttr, 0);
        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            this.progressBar.setIndeterminateDrawable(tileifyAnimation(indeterminateDrawable));
        }

        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            // The top-level progress drawable is not clipped itself; only layer-list layers with
            // the two matching ids are clipped.
            this.progressBar.setProgressDrawable(tileifyDrawable(progressDrawable, false));
        }

        // Recycled once both drawables are read; the returned drawables stay usable.
        a.recycle();
    }

    public Drawable tileifyDrawable(Drawable drawable, boolean clip)
    {
        // A wrapper is tiled through its inner drawable, which is put back, and the wrapper itself
        // is returned at the end.
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable)drawable;
            Drawable wrappedDrawable = wrapper.getWrappedDrawable();
            if (wrappedDrawable != null) {
                wrapper.setWrappedDrawable(this.tileifyDrawable(wrappedDrawable, clip));
            }
        }
        else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable background = (LayerDrawable)drawable;
                int numberOfLayers = background.getNumberOfLayers();
                Drawable[] outDrawables = new Drawable[numberOfLayers];
                int i = 0;
                while (i < numberOfLayers) {
                    int id = background.getId(i);
                    // Layers whose id equals either of the two listed ids are tiled with clipping;
                    // all other layers are tiled unclipped.
                    outDrawables[i] = this.tileifyDrawable(background.getDrawable(i), id == 16908301 || id == 16908303);
                    ++i;
                }
                // The constructor takes only the drawables, so each layer's id and properties are
                // copied onto the new list afterwards, index by index.
                LayerDrawable clone = new LayerDrawable(outDrawables);
                int j = 0;
                while (j < numberOfLayers) {
                    clone.setId(j, background.getId(j));
                    LayerPropertyCopier.copyLayerProperties(background, clone, j);
                    ++j;
                }
                return clone;
            }
            if (drawable instanceof BitmapDrawable) {
                Bitmap tileBitmap = ((BitmapDrawable)drawable).getBitmap();
                if (this.sampleTile == null) {
                    this.sampleTile = tileBitmap;
                }
                ShapeDrawable shapeDrawable = new ShapeDrawable(this.createTileShape());
                // The bitmap repeats across the width and is clamped vertically, so its edge row
                // is stretched down: a 10-pixel-wide bitmap fills a 100-pixel bar with ten copies.
                BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                // Keeps any color filter from the original bitmap's paint.
                shapeDrawable.getPaint().setColorFilter(((BitmapDrawable)drawable).getPaint().getColorFilter());
                // The visible part grows from the left as the level rises.
                return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
            }
        }
        // Drawables of any other type, and wrappers after their inner drawable is replaced, are
        // returned unchanged.
        return drawable;
    }

    /**
     * Copies a layer's gravity, size and insets from one layer list to another at the same index.
     */
    public abstract static class LayerPropertyCopier
    {
        public static void copyLayerProperties(LayerDrawable source, LayerDrawable destination, int index) {
            destination.setLayerGravity(index, source.getLayerGravity(index));
            destination.setLayerWidth(index, source.getLayerWidth(index));
            destination.setLayerHeight(index, source.getLayerHeight(index));
            destination.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
            destination.setLayerInsetRight(index, source.getLayerInsetRight(index));
            destination.setLayerInsetTop(index, source.getLayerInsetTop(index));
            destination.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
            destination.setLayerInsetStart(index, source.getLayerInsetStart(index));
            destination.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
        }
    }


    /**
     * Only animation drawables are rebuilt; anything else passed in is returned untiled.
     */
    public final Drawable tileifyAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable background = (AnimationDrawable)drawable;
            int numberOfFrames = background.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            // Each frame keeps its original duration, and one-shot playback is carried over.
            newBg.setOneShot(background.isOneShot());
            int i2 = 0;
            while (i2 < numberOfFrames) {
                Drawable tileifyDrawable = this.tileifyDrawable(background.getFrame(i2), true);
                // 10000 is the top of the drawable level range, so a clipped frame shows its full
                // width instead of nothing.
                tileifyDrawable.setLevel(10000);
                newBg.addFrame(tileifyDrawable, background.getDuration(i2));
                ++i2;
            }
            newBg.setLevel(10000);
            return newBg;
        }
        return drawable;
    }

}
