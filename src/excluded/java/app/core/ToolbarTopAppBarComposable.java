package app.core;

public final class ToolbarTopAppBarComposable implements ComposeFunction3 {
    public static final ToolbarTopAppBarComposable INSTANCE = new ToolbarTopAppBarComposable();

    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((TopAppBarScope) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * The scope parameter is checked for null but otherwise unused; the body renders nothing apart
     * from trace markers.
     */
    public final void render(TopAppBarScope TopAppBar, ComposerHandle composer, int i) {
        NullChecks.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        // Skips when bit 16 is set and bit 1 is clear, for example i = 16, and the composer allows
        // skipping.
        if ((i & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(1965906637, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-2.<anonymous> (SelectableToolbarView.kt:118)");
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
