/*
 * Handles scroll-into-view requests by asking the Android container view to bring a rectangle onto
 * the screen.
 */
package app.core;

import android.view.ViewGroup;

public final class ScrollIntoViewModifier extends UiModifier.Node implements ScrollIntoViewResponder {
    public ViewGroup container;

    public ScrollIntoViewModifier(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override // app.core.ScrollIntoViewResponder
    public Object scrollIntoView(Coordinates coordinates, ActionHandler actionHandler, CoroutineCallback continuation) {
        // The rectangle from the handler is shifted by this offset before use. A null rectangle
        // skips the request, and the unit value is still returned.
        long offset = ValueWrapper.rootOffset(coordinates);
        OptionalValue optionalValue = (OptionalValue) actionHandler.invoke();
        OptionalValue translated = optionalValue != null ? optionalValue.translate(offset) : null;
        if (translated != null) {
            // Passing false lets the scroll animate rather than jump.
            this.container.requestRectangleOnScreen(RectConversions.toRect(translated), false);
        }
        return UnitValue.INSTANCE;
    }

    public final void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }
}
