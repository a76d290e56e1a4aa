/*
 * Supplies the toolbar selection slot as a lambda that draws nothing. After the null check and the
 * skip test, render only opens and closes a trace event when tracing is on.
 */
package app.core;

public final class ToolbarSelectionComposable implements ComposeFunction3 {
    public static final ToolbarSelectionComposable INSTANCE = new ToolbarSelectionComposable();

    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((SelectionScope) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    public final void render(SelectionScope SelectableToolbarView, ComposerHandle composer, int i) {
        NullChecks.checkNotNullParameter(SelectableToolbarView, "$this$SelectableToolbarView");
        // The mask 17 leaves out the receiver's bits 1 to 3, so i = 16 skips when the composer is
        // skipping, while i = 17 or 0 always runs.
        if ((i & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-782563146, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-3.<anonymous> (SelectableToolbarView.kt:139)");
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
