/*
 * Draws a 24 dp information icon from the ic_info drawable, tinted with the theme's icon colour,
 * for any caller that passes in a Modifier. The single shared INSTANCE is wrapped by
 * VideoDownloadComposables, and Compose calls it through invoke, which unboxes the arguments and
 * forwards them to DrawInfoIcon.
 */
package app.core;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.ui.R;

public final class InfoIconLambda implements Function3 {

    public static final InfoIconLambda INSTANCE = new InfoIconLambda();

    public final void DrawInfoIcon(Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // When the low bits for the modifier are still zero, the composer is asked whether the
        // modifier changed, and the result is recorded in those bits: 4 if it changed, 2 if it did
        // not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // The group is skipped only when masking with 19 leaves exactly 18 and the composer allows
        // skipping. For example, changed = 18 skips, but changed = 20, where the modifier changed,
        // redraws.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -346417832,
                    changed,
                    -1,
                    "com.miririx.consumer.fragments.media_download.video.ComposableSingletons" +
                            "$VideoDownloadScreenKt.lambda-1.<anonymous> (VideoDownloadScreen.kt:188)");
        }

        // Image receives the painter, an empty content description, the caller's modifier passed
        // through two calls that each take 24 dp, and a colour filter built from AppTheme's icon
        // tint.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_info, composer, 0);
        ImageKt.Image(
                painter,
                "",
                androidx.compose.foundation.layout.f.i(
                        androidx.compose.foundation.layout.f.r(modifier, Dp.h(24)),
                        Dp.h(24)),
                null,
                null,
                0.0f,
                androidx.compose.ui.graphics.d.a.b(
                        androidx.compose.ui.graphics.d.b,
                        AppTheme.INSTANCE.getColors(composer, 6).getIconTint(),
                        0,
                        2,
                        null),
                composer,
                48,
                56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * invoke casts the boxed arguments to a Modifier, a Composer and a Number, then returns Unit.
     * A wrong argument type fails here with a ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        DrawInfoIcon((Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
