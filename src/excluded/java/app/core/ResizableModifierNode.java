/*
 * Draw node that paints a solid color, a brush, or both, either over the whole draw area or
 * through a painter built from painterSource. J is the draw entry: it picks drawWithColor when
 * painterSource is sf6.a(), else drawWithBrush, and then calls drawScope.F1(). drawWithBrush gets
 * its painter from updateCachedPainter, which reuses the last painter while the size, layout
 * direction and painterSource are unchanged. On a cache miss, updateCachedPainter builds the
 * painter inside aj5.a through pendingPainter. l1 clears the cache and its key fields, so the next
 * draw builds a new painter.
 */
package app.core;

import app.core.a35;
import app.core.aj5;
import app.core.an5;
import app.core.bd7;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.m57;
import app.core.o87;
import app.core.q61;
import app.core.qr0;
import kotlin.jvm.internal.Intrinsics;
import app.core.sf6;
import app.core.u22;
import app.core.ua0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.v22;
import app.core.x22;
import app.core.z57;
import app.core.z94;
import app.core.zi5;
import app.core.zm5;

public final class ResizableModifierNode extends a35.c implements u22, zi5, m57 {

    public ua0 brush;
    public float alpha;
    public boolean isFocusedState;
    public boolean isPressedState;
    /**
     * Written only by updatePainter$lambda$0, then read and set back to null straight away by
     * updateCachedPainter.
     */
    public zm5 pendingPainter;
    /**
     * lastSize, lastLayoutDirection and lastPainterKey together form the key for cachedPainter; l1
     * resets all three along with the painter.
     */
    public long lastSize = bd7.b.a();
    public zm5 cachedPainter = null;
    public o87 lastPainterKey = null;

    /**
     * Compared by identity with sf6.a() in J to choose the painter-free path, and by equals as
     * part of the cache key.
     */
    public o87 painterSource;
    /**
     * Drawn only when qr0.n reports that it differs from qr0.b.f().
     */
    public long color;

    public z94 lastLayoutDirection;

    public ResizableModifierNode(long color, ua0 brush, float alpha, o87 painterSource) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
        this.painterSource = painterSource;
    }

    /**
     * Delegates to the main constructor; the marker argument is ignored.
     */
    public ResizableModifierNode(long color, ua0 brush, float alpha, o87 painterSource, DefaultConstructorMarker marker) {
        this(color, brush, alpha, painterSource);
    }

    /**
     * The color fill is drawn before the brush, both through the same cached painter; a null brush
     * draws only the color.
     */
    public final void drawWithBrush(q61 cacheDrawScope) {
        zm5 painter = updateCachedPainter(cacheDrawScope);
        if (!qr0.n(this.color, qr0.b.f())) {
            an5.d(cacheDrawScope, painter, this.color, 0.0f, null, null, 0, 60, null);
        }
        ua0 currentBrush = this.brush;
        if (currentBrush != null) {
            an5.b(cacheDrawScope, painter, currentBrush, this.alpha, null, null, 0, 56, null);
        }
    }

    /**
     * Fills the whole scope without a painter, so the cache fields are neither read nor written
     * here; color comes first, then the brush at alpha.
     */
    public final void drawWithColor(q61 drawScope) {
        if (!qr0.n(this.color, qr0.b.f())) {
            x22.A0(drawScope, this.color, 0L, 0L, 0.0f, null, null, 0, 126, null);
        }
        ua0 currentBrush = this.brush;
        if (currentBrush != null) {
            x22.H1(drawScope, currentBrush, 0L, 0L, this.alpha, null, null, 0, 118, null);
        }
    }

    /**
     * The painter is returned through pendingPainter because this block's own return value is
     * Unit.
     */
    public static final Unit updatePainter$lambda$0(ResizableModifierNode node, q61 drawScope) {
        zm5 painter;
        painter = node.painterSource.a(drawScope.e(), drawScope.getLayoutDirection(), drawScope);
        node.pendingPainter = painter;
        return Unit.INSTANCE;
    }

    public final zm5 updateCachedPainter(q61 drawScope) {
        zm5 painter;
        boolean sameSize = bd7.f(drawScope.e(), this.lastSize);
        // The cache is reused only if size, layout direction and painterSource (compared with
        // Intrinsics.areEqual) are all unchanged.
        if (sameSize && drawScope.getLayoutDirection() == this.lastLayoutDirection && Intrinsics.areEqual(this.lastPainterKey, this.painterSource)) {
            // On a cache hit, checkNotNull throws if no painter was stored by an earlier miss.
            Intrinsics.checkNotNull(this.cachedPainter);
            painter = this.cachedPainter;
        } else {
            // Observed read: recomputed when the shape's inputs change
            aj5.a(this, new Function0() {
                @Override
                public Object invoke() {
                    return ResizableModifierNode.updatePainter$lambda$0(ResizableModifierNode.this, drawScope);
                }
            });
            // Taken from pendingPainter and cleared, so that field holds no painter between draws.
            painter = this.pendingPainter;
            this.pendingPainter = null;
        }
        // The key fields are updated on both paths, so the next call compares against this draw's
        // inputs; after a resize the first draw misses, and later draws hit while the size stays
        // the same.
        this.cachedPainter = painter;
        this.lastSize = drawScope.e();
        this.lastLayoutDirection = drawScope.getLayoutDirection();
        this.lastPainterKey = this.painterSource;
        zm5 result = this.cachedPainter;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public void J(q61 drawScope) {
        // Identity, not equals: only the exact sf6.a() instance takes the color path, which needs
        // no painter.
        if (this.painterSource == sf6.a()) {
            drawWithColor(drawScope);
        } else {
            drawWithBrush(drawScope);
        }
        // drawScope.F1() runs after the background on both paths.
        drawScope.F1();
    }

    @Override
    public boolean P() {
        return this.isFocusedState;
    }

    @Override
    public boolean R1() {
        return this.isPressedState;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setBrush(ua0 brush) {
        this.brush = brush;
    }

    public final void setColor(long color) {
        this.color = color;
    }

    /**
     * No manual cache reset is needed here: the next updateCachedPainter sees the changed key and
     * rebuilds the painter, unless the new source equals the old one.
     */
    public final void setPainterSource(o87 painterSource) {
        this.painterSource = painterSource;
    }

    @Override
    public void y0(z57 receiver) {
    }

    @Override
    public void l1() {
        this.lastSize = bd7.b.a();
        this.lastLayoutDirection = null;
        this.cachedPainter = null;
        this.lastPainterKey = null;
        v22.a(this);
    }
}
