package app.core;

public final class ToolbarActionComposable implements ComposeFunction3 {
    public static final ToolbarActionComposable INSTANCE = new ToolbarActionComposable();

    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((TopAppBarScope) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Same shape as the other empty slots: a null check and trace markers, with no content
     * emitted.
     */
    public final void render(TopAppBarScope SelectableToolbarView, ComposerHandle composer, int i) {
        NullChecks.checkNotNullParameter(SelectableToolbarView, "$this$SelectableToolbarView");
        // Skips when bit 16 is set and bit 1 is clear, for example i = 16, while the composer is
        // skipping.
        if ((i & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-524706435, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-4.<anonymous> (SelectableToolbarView.kt:138)");
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
