/*
 * Shows the image download-options tooltip text from resources in white, at 16 sp with 18 sp line
 * height and medium weight, inside a modifier built from Holder.EMPTY with 12 dp and 8 dp values.
 */
package app.core;

import androidx.compose.foundation.layout.e;

import com.miririx.consumer.R;

public final class TooltipComposable implements TwoArgFunction {
    public static final TooltipComposable INSTANCE = new TooltipComposable();

    public final void TooltipContent(ComposerHandle $composer, int $changed) {
        // Same skip rule as the other composables: change bits equal to 2 with skipping allowed
        // leave the group untouched.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-183977104, $changed, -1, "com.miririx.consumer.fragments.media_download.image.ComposableSingletons$ImageDownloadScreenKt.lambda-2.<anonymous> (ImageDownloadScreen.kt:200)");
        }
        Holder modifier = e.p(e.p(Holder.EMPTY, Dimens.dp(12), 0.0f, 2, null), 0.0f, Dimens.dp(8), 1, null);
        String tooltipText = StringResources.resolve(R.string.download_download_options_tooltip_image, $composer, 0);
        long fontSize = TextUnits.sp(16);
        long lineHeight = TextUnits.sp(18);
        FontWeightModel fontWeight = FontWeightModel.Companion.getMedium();
        // Only font size, weight and line height carry chosen values; the rest are zero or null.
        TextStyleModel textStyleModel = new TextStyleModel(0L, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646137, null);
        // Colour comes from the white palette entry passed directly, while size, weight and line
        // height come from textStyleModel.
        TextViews.text(tooltipText, modifier, ColorPalette.Companion.getWhite(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleModel, $composer, 432, 0, 65528);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        TooltipContent((ComposerHandle) p1, ((Number) p2).intValue());
        return UnitResult.INSTANCE;
    }
}
