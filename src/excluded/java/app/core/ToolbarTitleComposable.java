/*
 * Supplies the toolbar title slot as a lambda whose body draws nothing; its EdgeEffectConfig
 * argument is only null-checked.
 */
package app.core;

public final class ToolbarTitleComposable implements ComposeFunction3 {
    public static final ToolbarTitleComposable INSTANCE = new ToolbarTitleComposable();

    /**
     * Casts the three arguments in order, so a first argument of another type throws
     * ClassCastException before render runs.
     */
    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((EdgeEffectConfig) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    public final void render(EdgeEffectConfig it, ComposerHandle composer, int i) {
        NullChecks.checkNotNullParameter(it, "it");
        // Bit 4 set with bit 0 clear, as in i = 16, is the only case that allows a skip.
        if ((i & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(1581211873, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-5.<anonymous> (SelectableToolbarView.kt:139)");
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
