/*
 * Draws the tooltip text for the download options in a fixed style: 16 sp font size, 18 sp line
 * height and a fixed font weight. The text is placed inside a modifier carrying 12 dp and 8 dp
 * values. Compose calls DrawTooltipText through invoke on the shared INSTANCE, which
 * VideoDownloadComposables wraps as tooltipTextLambda.
 */
package app.core;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.miririx.consumer.R;

public final class TooltipTextLambda implements Function2 {

    public static final TooltipTextLambda INSTANCE = new TooltipTextLambda();

    public final void DrawTooltipText(Composer composer, int changed) {
        // The body is skipped only when (changed & 3) equals 2 and the composer allows skipping.
        // Any other value redraws the text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -622488144,
                    changed,
                    -1,
                    "com.miririx.consumer.fragments.media_download.video.ComposableSingletons"
                            + "$VideoDownloadScreenKt.lambda-2.<anonymous> (VideoDownloadScreen.kt:197)");
        }

        float intDp = Dp.h(12);
        Modifier modifier = Modifier.Companion;

        // These follow the Kotlin default-argument form. The int masks 2 and 1 mark which float
        // argument is left at its default, so the first call supplies only 12 dp and the second
        // supplies only 8 dp in the other position.
        modifier = androidx.compose.foundation.layout.e.p(modifier, intDp, 0.0f, 2, null);
        modifier = androidx.compose.foundation.layout.e.p(modifier, 0.0f, Dp.h(8), 1, null);

        // The string is resolved on each composition through the composer, so the current resource
        // configuration decides the text.
        String tooltipText = StringResources_androidKt.stringResource(R.string.download_download_options_tooltip_image,
                composer, 0);

        long fontSizeStyle = TextUnitKt.getSp(16);
        long lineHeightStyle = TextUnitKt.getSp(18);

        FontWeight fontWeight = FontWeight.Companion.e();

        // Of the many positional arguments, only the font size, the font weight and the line
        // height are taken from local values. The trailing int and null belong to the Kotlin
        // default-argument call form.
        TextStyle textStyle = new TextStyle(
                0,
                fontSizeStyle,
                fontWeight,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                0,
                lineHeightStyle,
                null,
                null,
                null,
                0,
                0,
                null,
                16646137,
                null);

        // The text is given the tooltip string, the modifier built above, a colour from
        // Color.Companion and the style. Besides the composer, the last three ints are flag words
        // in the same call form.
        TextKt.j(
                tooltipText,
                modifier,
                Color.Companion.g(),
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                432,
                0,
                65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DrawTooltipText((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
