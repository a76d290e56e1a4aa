/*
 * Renders VideoDownloadScreen as a preview, using a StubVideoDownloadViewModel and do-nothing
 * callbacks. DrawPreview builds the view model, remembers a no-op back handler and a no-op
 * product-code handler in two separate replaceable groups, and passes all three to the screen.
 * Compose reaches DrawPreview through invoke on the shared INSTANCE, which
 * VideoDownloadComposables wraps.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class PreviewLambda implements Function2 {

    public static final PreviewLambda INSTANCE = new PreviewLambda();

    public final void DrawPreview(Composer composer, int changed) {
        // Unless (changed & 3) equals 2 and the composer permits skipping, the preview is drawn
        // again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1538670779,
                    changed,
                    -1,
                    "com.miririx.consumer.fragments.media_download.video.ComposableSingletons" +
                            "$VideoDownloadScreenKt.lambda-3.<anonymous> (VideoDownloadScreen.kt:308)");
        }
        // The view model is created anew on every call, whereas the two callbacks below are
        // remembered.
        VideoDownloadViewModelBase viewModel = new StubVideoDownloadViewModel();
        Function0 function0 = () -> Unit.INSTANCE;
        // On first composition the slot holds the Empty marker, so the new no-op is stored. Later
        // recompositions read back that same instance, so the screen receives an unchanged
        // callback each time.
        composer.startReplaceableGroup(1568888672);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            composer.updateRememberedValue(function0);
            rememberedValue = function0;
        }
        Function0 onBackPressed = (Function0) rememberedValue;
        composer.endReplaceableGroup();
        Function1 function1 = it -> Unit.INSTANCE;
        // This uses a second group key, so the one-argument handler gets a slot of its own instead
        // of reading the back handler's remembered value.
        composer.startReplaceableGroup(1568888800);
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == companion.getEmpty()) {
            composer.updateRememberedValue(function1);
            rememberedValue2 = function1;
        }
        Function1 onProductCodeReady = (Function1) rememberedValue2;
        composer.endReplaceableGroup();
        // The constant 432 is the changed-flags word passed to the screen for its three arguments.
        VideoDownloadScreenKt.VideoDownloadScreen(
                viewModel,
                onBackPressed,
                onProductCodeReady,
                composer,
                432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DrawPreview((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
