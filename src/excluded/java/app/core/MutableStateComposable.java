/*
 * Calls SelectableToolbarView with three new false-valued states, two no-op callbacks and the slot
 * lambdas held by SelectableToolbarViewComposables. invoke unboxes the generic two-argument call
 * into render. render may skip its body; otherwise it brackets the work in trace events. Two
 * replace groups cache the callbacks in the composer, so later passes reuse the same callback
 * instances.
 */
package app.core;

public final class MutableStateComposable implements ComposeFunction2 {
    public static final MutableStateComposable INSTANCE = new MutableStateComposable();

    /**
     * Target of the remembered dismiss Provider2; it does nothing and returns the unit singleton.
     */
    private static final UnitValue onDismiss() {
        return UnitValue.INSTANCE;
    }

    /**
     * Target of the remembered state-change callback; it ignores the flag and returns the unit
     * singleton.
     */
    public static final UnitValue onStateChanged(boolean z) {
        return UnitValue.INSTANCE;
    }

    /**
     * The second argument must be a Number; its int value is the change-flag word handed to
     * render.
     */
    @Override // app.core.ComposeFunction2
    public Object invoke(Object obj, Object obj2) {
        render((ComposerHandle) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void render(ComposerHandle composer, int i) {
        // Skips only when the low two bits read 2 and the composer reports skipping: i = 2 may
        // skip, while i = 3 or i = 0 always runs the body.
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(186496590, i, -1, "com.miririx.consumer.views.compose.ComposableSingletons$SelectableToolbarViewKt.lambda-6.<anonymous> (SelectableToolbarView.kt:132)");
        }
        StateHolder firstState = StateFactory.mutableStateOf(Boolean.FALSE, null, 2, null);
        StateHolder secondState = StateFactory.mutableStateOf(Boolean.FALSE, null, 2, null);
        StateHolder thirdState = StateFactory.mutableStateOf(Boolean.FALSE, null, 2, null);
        composer.startReplaceGroup(-1863779841);
        Object rememberedDismiss = composer.rememberedValue();
        ComposerHandle.Companion companion = ComposerHandle.Companion;
        // The empty sentinel means nothing is stored yet, so the lambda is built once and stored,
        // and later passes read back that same object.
        if (rememberedDismiss == companion.getEmpty()) {
            rememberedDismiss = new Provider2() {
                @Override
                public final Object invoke() {
                    return MutableStateComposable.onDismiss();
                }
            };
            composer.updateRememberedValue(rememberedDismiss);
        }
        Provider2 dismissAction = (Provider2) rememberedDismiss;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1863777921);
        Object rememberedStateChange = composer.rememberedValue();
        if (rememberedStateChange == companion.getEmpty()) {
            rememberedStateChange = new ComposeFunction1() {
                @Override
                public final Object invoke(Object obj) {
                    return MutableStateComposable.onStateChanged(((Boolean) obj).booleanValue());
                }
            };
            composer.updateRememberedValue(rememberedStateChange);
        }
        ComposeFunction1 stateChangedAction = (ComposeFunction1) rememberedStateChange;
        composer.endReplaceGroup();
        SelectableToolbarViewComposables selectableToolbarViewComposables = SelectableToolbarViewComposables.INSTANCE;
        SelectableToolbarViewKt.SelectableToolbarView("mutableStateOf", firstState, secondState, thirdState, null, dismissAction, stateChangedAction, selectableToolbarViewComposables.getSelectionComposable(), selectableToolbarViewComposables.getActionComposable(), selectableToolbarViewComposables.getTitleComposable(), composer, 920322054, 16);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
