/*
 * Supplies the toolbar action slot as a RowScope lambda that draws nothing. render null-checks its
 * receiver and may skip; otherwise it only wraps an empty body in trace events.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;

public final class ToolbarActionComposable implements Function3 {
    public static final ToolbarActionComposable INSTANCE = new ToolbarActionComposable();

    /**
     * Arguments arrive as Object: a RowScope receiver, the Composer, and a Number whose int value
     * is the change-flag word.
     */
    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope SelectableToolbarView, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(SelectableToolbarView, "$this$SelectableToolbarView");
        // The mask 17 ignores the receiver's bits, so i = 16 skips when the composer is skipping,
        // while i = 17 always runs.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-524706435, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-4.<anonymous> (SelectableToolbarView.kt:138)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
