/*
 * Draws a rectangle filled with ColorPalette's transparent colour, leaving every other drawRect
 * argument at its default; the shared instance is the draw block that GraphicsLayer.Companion
 * exposes.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class DrawBackgroundBlock extends UnaryFunction implements Function1 {
    public static final DrawBackgroundBlock instance = new DrawBackgroundBlock();

    public DrawBackgroundBlock() {
        super(1);
    }

    public final void draw(DrawScope drawScope) {
        DrawScope.drawRect$default(drawScope, ColorPalette.Companion.getTransparent(), 0L, 0L, 0.0F, null, null, 0, 126, null);
    }

    @Override
    public Object invoke(Object obj) {
        draw((DrawScope) obj);
        return Unit.INSTANCE;
    }
}
