/*
 * Supplies an empty RowScope lambda for the top app bar slot. It uses the same skip test and trace
 * bracketing as the action slot, with its own trace key.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;

public final class ToolbarTopAppBarComposable implements Function3 {
    public static final ToolbarTopAppBarComposable INSTANCE = new ToolbarTopAppBarComposable();

    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope TopAppBar, Composer composer, int i) {
        // A null receiver throws here, before any composer call.
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        // Only bit 4 set with bit 0 clear permits skipping: i = 48 gives 48 & 17 = 16 and may
        // skip, while i = 49 gives 17 and runs.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1965906637, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-2.<anonymous> (SelectableToolbarView.kt:118)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
