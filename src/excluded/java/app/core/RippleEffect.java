/*
 * Ripple indication that hands the visible ripple to a bp6 host taken from a uo6 container, which
 * np6.a makes lazily from viewGroup. Each draw in a records the size and pixel radius, draws
 * through f, then lets the current host draw with fresh color and alpha. e gets a host from the
 * container, starts it and stores it in rippleState; g calls e() on that host, J0 clears it, and b
 * and c hand this effect back to the container.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;

public final class RippleEffect extends cp6 implements aj6, yo6 {
    public final boolean enabled;
    public final float radius;
    public final pm7 colorProvider;
    public final pm7 alphaProvider;
    public final ViewGroup viewGroup;
    public final MutableState<bp6> rippleState;
    public final MutableState<Boolean> pressedState;
    public uo6 delegate;
    public long drawSize;
    /**
     * Stays -1 until the first draw; drawSize likewise keeps the bd7.b.b() value until then.
     */
    public int radiusPx;
    public final Function0 resetCallback;

    public RippleEffect(boolean enabled, float radius, pm7 colorProvider, pm7 alphaProvider, ViewGroup viewGroup) {
        super(enabled, alphaProvider);
        this.enabled = enabled;
        this.radius = radius;
        this.colorProvider = colorProvider;
        this.alphaProvider = alphaProvider;
        this.viewGroup = viewGroup;
        this.rippleState = og7.h(null, null, 2, null);
        this.pressedState = og7.h(Boolean.TRUE, null, 2, null);
        this.drawSize = bd7.b.b();
        this.radiusPx = -1;
        // Passed to the host in e; each call flips pressedState, and because a reads that state
        // the draw is tied to it.
        this.resetCallback = new Function0() {
            public final void togglePressed() {
                RippleEffect.setPressedOf(RippleEffect.this, !RippleEffect.isPressedOf(RippleEffect.this));
            }

            @Override
            public Object invoke() {
                togglePressed();
                return Unit.INSTANCE;
            }
        };
    }

    public static final boolean isPressedOf(RippleEffect rippleEffect) {
        return rippleEffect.isPressed();
    }

    public static final void setPressedOf(RippleEffect rippleEffect, boolean pressed) {
        rippleEffect.setPressed(pressed);
    }

    /**
     * Creates the container once per effect and reuses it on later presses.
     */
    private final uo6 ensureRipple() {
        if (delegate != null) {
            Intrinsics.checkNotNull(delegate);
            return delegate;
        }
        uo6 container = np6.a(this.viewGroup);
        delegate = container;
        Intrinsics.checkNotNull(container);
        return container;
    }

    /**
     * Does nothing when no press has created a container yet; the container stays cached after
     * a(this).
     */
    private final void releaseRipple() {
        uo6 container = delegate;
        if (container != null) {
            container.a(this);
        }
    }

    private final void setRippleState(bp6 hostView) {
        this.rippleState.setValue(hostView);
    }

    public final boolean isPressed() {
        return ((Boolean) this.pressedState.getValue()).booleanValue();
    }

    public final void setPressed(boolean pressed) {
        this.pressedState.setValue(Boolean.valueOf(pressed));
    }

    public void J0() {
        setRippleState((bp6) null);
    }

    public void a(q61 drawScope) {
        int endRadius;
        this.drawSize = drawScope.e();
        // A NaN radius means no fixed size: ro6.a derives one from the bounds and cu4.c rounds it
        // to an int; otherwise drawScope.p1 converts the fixed radius.
        if (Float.isNaN(this.radius)) {
            endRadius = cu4.c(ro6.a(drawScope, this.enabled, drawScope.e()));
        } else {
            endRadius = drawScope.p1(this.radius);
        }
        this.radiusPx = endRadius;
        long color = ((qr0) this.colorProvider.getValue()).v();
        float alpha = ((qo6) this.alphaProvider.getValue()).d();
        // The host draws last, so its ripple paints over what F1 and f draw.
        drawScope.F1();
        f(drawScope, this.radius, color);
        ug0 canvas = drawScope.h1().h();
        // Read only so that a change of the pressed state invalidates this draw.
        isPressed();
        bp6 hostView = getRippleState();
        if (hostView != null) {
            // Size, radius, color and alpha are sent again every frame, so provider changes reach
            // a running ripple.
            hostView.f(drawScope.e(), this.radiusPx, color, alpha);
            hostView.draw(id.d(canvas));
        }
    }

    public void b() {
        releaseRipple();
    }

    public void c() {
        releaseRipple();
    }

    public void d() {
    }

    public void e(b56.b interaction, CoroutineScope coroutineScope) {
        bp6 hostView = ensureRipple().b(this);
        // Uses drawSize and radiusPx from the latest draw; before any draw these are the defaults
        // set in the constructor.
        hostView.b(interaction, this.enabled, this.drawSize, this.radiusPx, ((qr0) this.colorProvider.getValue()).v(), ((qo6) this.alphaProvider.getValue()).d(), this.resetCallback);
        setRippleState(hostView);
    }

    public void g(b56.b interaction) {
        bp6 hostView = getRippleState();
        // Without a current host a release does nothing.
        if (hostView != null) {
            hostView.e();
        }
    }

    public final bp6 getRippleState() {
        return this.rippleState.getValue();
    }

    public RippleEffect(boolean enabled, float radius, pm7 colorProvider, pm7 alphaProvider, ViewGroup viewGroup, DefaultConstructorMarker marker) {
        this(enabled, radius, colorProvider, alphaProvider, viewGroup);
    }
}
