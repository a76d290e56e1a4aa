/*
 * Declares a rendering layer whose transform, visibility, clipping, shadow, outline, blending and
 * effect properties are read and written through accessors. record takes a drawing block that
 * captures the layer's content. Only isClipEnabled and isVisible have bodies, so an implementation
 * must supply every other method. Companion publishes DrawBackgroundBlock.instance as a shared
 * draw block.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Returns false unless an implementation overrides it; setClipEnabled alone does not change
     * this default.
     */
    default boolean isClipEnabled() {
        return false;
    }

    /**
     * Returns true unless overridden.
     */
    default boolean isVisible() {
        return true;
    }

    void setAlpha(float f);

    float getAlpha();

    float getCameraDistance();

    void setClip(boolean z);

    float getRotationX();

    void setCameraDistance(float f);

    void setPivotOffset(long j);

    long getPivotOffset();

    void setRotationX(float f);

    void record(Density2 density, LayoutDirection layoutDirection, LayerHandle layer, Function1 block);

    float getRotationY();

    void setRotationY(float f);

    long getSize();

    void setAmbientShadowColor(int i);

    void setBlendMode(LayerBlendMode blendMode);

    Matrix getMatrix();

    float getRotationZ();

    void setCompositingStrategy(int i);

    void setRenderEffect(androidx.compose.ui.graphics.d renderEffect);

    float getScaleX();

    void setRotationZ(float f);

    void setScaleX(float f);

    float getScaleY();

    void setScaleY(float f);

    androidx.compose.ui.graphics.d getRenderEffect();

    void setOutline(LayerOutline outline);

    void setShadowElevation(float f);

    void setTranslationX(float f);

    int getCompositingStrategy();

    void setClipEnabled(boolean z);

    void setTranslationY(float f);

    LayerOutline getOutline();

    void setOutlineFromPath(Outline outline, long j);

    float getShadowElevation();

    void reset();

    float getTranslationX();

    int getAmbientShadowColor();

    void setSize(int i, int i2, long j);

    float getTranslationY();

    void setSpotShadowColor(long j);

    void setTopLeft(long j);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Points at the singleton, so every caller of getDrawBlock shares one instance.
         */
        public static final Function1 drawBlock = DrawBackgroundBlock.instance;

        public final Function1 getDrawBlock() {
            return drawBlock;
        }
    }
}
