/*
 * Compose defaults for scrolling. One method remembers a fling behavior across recompositions, and
 * another decides whether scrolling runs reversed for a layout direction and orientation.
 */
package app.core;


import androidx.compose.runtime.Composer;
public final class ScrollDefaults {
    public static final ScrollDefaults INSTANCE = new ScrollDefaults();

    public final FlingBehavior rememberFlingBehavior(Composer composer, int $changed) {
        // Trace start and end run only while tracing is on, and they come in pairs around the
        // body.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1107739818, $changed, -1, "androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior (Scrollable.kt:546)");
        }
        ScrollState state = ScrollStates.rememberState(composer, 0);
        boolean changed = composer.changed(state);
        Object flingBehavior = composer.rememberedValue();
        // A new DefaultFlingBehavior is built when the remembered scroll state changes or when
        // nothing has been remembered yet. Otherwise the stored one is reused.
        if (changed || flingBehavior == Composer.Companion.getEmpty()) {
            flingBehavior = new DefaultFlingBehavior(state, null, 2, null);
            composer.updateRememberedValue(flingBehavior);
        }
        DefaultFlingBehavior flingBehavior2 = (DefaultFlingBehavior) flingBehavior;
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        return flingBehavior2;
    }

    public final boolean resolveReverse(LayoutDirection layoutDirection, Orientation orientation, boolean reverseScrolling) {
        // The flag is inverted first, then inverted again for right-to-left non-vertical
        // scrolling. Ltr, vertical, false gives true. Rtl, horizontal, false gives false.
        reverseScrolling = !reverseScrolling;
        if (layoutDirection == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
            reverseScrolling = !reverseScrolling;
        }
        return reverseScrolling;
    }
}
