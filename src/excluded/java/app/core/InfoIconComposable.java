/*
 * Draws the info icon from ic_info, tinted with the theme's icon tint and sized by two 24 dp calls
 * on the given modifier; invoke unpacks modifier, composer and change flags from its three untyped
 * arguments.
 */
package app.core;

import androidx.compose.foundation.layout.f;
import androidx.compose.ui.graphics.d;

import com.miririx.ui.R;

public final class InfoIconComposable implements ComposeFn0 {
    public static final InfoIconComposable INSTANCE = new InfoIconComposable();

    public final void InfoIconContent(Holder modifier, ComposerHandle $composer, int $changed) {
        int i;
        ParamChecks.checkNotNull(modifier, "modifier");
        // When the caller's flag bits for modifier are zero its state is unknown, so the composer
        // compares it: 4 marks it changed, 2 unchanged.
        if (($changed & 6) == 0) {
            int $dirty = $changed;
            i = $dirty | ($composer.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        // Nothing changed and the composer allows skipping
        if ((i & 19) == 18 && $composer.getSkipping()) {
            // Example: i = 18 gives 18 & 19 = 18 and may skip, while i = 20 (modifier changed)
            // gives 16 and the icon is drawn.
            $composer.skipToGroupEnd();
            return;
        }
        // Start and end use the same guard so trace events pair up.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(92093208, i, -1, "com.miririx.consumer.fragments.media_download.image.ComposableSingletons$ImageDownloadScreenKt.lambda-1.<anonymous> (ImageDownloadScreen.kt:191)");
        }
        ImagePainter painter = PainterLoader.load(R.drawable.ic_info, $composer, 0);
        d colorFilter = d.a.b(d.b, AppTheme.INSTANCE.getColors($composer, 6).getIconTint(), 0, 2, null);
        Holder sizedModifier = f.i(f.r(modifier, Dimens.dp(24)), Dimens.dp(24));
        IconRenderer.render(painter, "", sizedModifier, null, null, 0.0f, colorFilter, $composer, 48, 56);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        InfoIconContent((Holder) p1, (ComposerHandle) p2, ((Number) p3).intValue());
        return UnitResult.INSTANCE;
    }
}
