/*
 * Renders ImageDownloadContent against a FakeImageDownloadViewModel and two callbacks that do
 * nothing, exposed through a two-argument invoke taking the composer and change flags.
 */
package app.core;

public final class PreviewSheetComposable implements TwoArgFunction {
    public static final PreviewSheetComposable INSTANCE = new PreviewSheetComposable();

    public static final UnitResult emptyAction() {
        return UnitResult.INSTANCE;
    }

    /**
     * Only the null check has an effect; the text itself is discarded.
     */
    public static final UnitResult ignoreText(String it) {
        ParamChecks.checkNotNull(it, "it");
        return UnitResult.INSTANCE;
    }

    public final void PreviewSheetContent(ComposerHandle $composer, int $changed) {
        // Skips when the flags report no change (low bits equal 2) and the composer allows
        // skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(451676997, $changed, -1, "com.miririx.consumer.fragments.media_download.image.ComposableSingletons$ImageDownloadScreenKt.lambda-3.<anonymous> (ImageDownloadScreen.kt:309)");
        }
        // Not remembered, so each run of this body creates a new presenter with freshly built
        // option flows.
        final FakeImageDownloadViewModel presenter = new FakeImageDownloadViewModel();
        // Callbacks are created once and kept across recompositions
        $composer.startReplaceGroup(-770733248);
        Object rememberedAction = $composer.rememberedValue();
        // The empty sentinel appears only on the first composition at this slot; storing the
        // lambda makes later recompositions reuse the same instance, so the callback passed down
        // stays identical.
        if (rememberedAction == ComposerHandle.Companion.getEmpty()) {
            rememberedAction = (NoArgFunction) () -> emptyAction();
            $composer.updateRememberedValue(rememberedAction);
        }
        NoArgFunction action = (NoArgFunction) rememberedAction;
        $composer.endReplaceGroup();
        // A second group with its own key keeps this remembered slot separate from the action
        // above.
        $composer.startReplaceGroup(-770733120);
        Object rememberedTextHandler = $composer.rememberedValue();
        if (rememberedTextHandler == ComposerHandle.Companion.getEmpty()) {
            rememberedTextHandler = (OneArgFunction) givenText -> ignoreText((String) givenText);
            $composer.updateRememberedValue(rememberedTextHandler);
        }
        OneArgFunction textHandler = (OneArgFunction) rememberedTextHandler;
        $composer.endReplaceGroup();
        ImageDownloadScreenKt.ImageDownloadContent(presenter, action, textHandler, $composer, 432);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        PreviewSheetContent((ComposerHandle) p1, ((Number) p2).intValue());
        return UnitResult.INSTANCE;
    }
}
