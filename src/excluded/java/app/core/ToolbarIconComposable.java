/*
 * Adapts a generic three-argument call into drawing one IconSpec through IconViews.showIcon, with
 * a skip path and optional trace events around it.
 */
package app.core;

public final class ToolbarIconComposable implements ComposeFunction3 {
    public static final ToolbarIconComposable INSTANCE = new ToolbarIconComposable();

    @Override // app.core.ComposeFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((IconSpec) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    public final void render(IconSpec it, ComposerHandle composer, int i) {
        int i2;
        NullChecks.checkNotNullParameter(it, "it");
        // When bits 1 and 2 of i are both clear, composer.changed(it) decides them: true ORs in 4
        // and false ORs in 2; otherwise i is kept unchanged.
        if ((i & 6) == 0) {
            i2 = i | (composer.changed(it) ? 4 : 2);
        } else {
            i2 = i;
        }
        // With i = 16 and it unchanged, i2 = 18 and 18 & 19 = 18, so the body may be skipped;
        // changed gives i2 = 20, and 20 & 19 = 16 renders. i2 & 14 later forwards only bits 1 to
        // 3.
        if ((i2 & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-639561460, i2, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-1.<anonymous> (SelectableToolbarView.kt:39)");
        }
        IconViews.showIcon(it, null, null, composer, i2 & 14, 6);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
