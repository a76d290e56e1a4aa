/*
 * Creates one composable lambda object for each of three drawing lambdas and shares them through
 * static fields. Each key passed to composableLambdaInstance matches the id its lambda sends to
 * traceEventStart. infoIconLambda and tooltipTextLambda have getters here, while previewLambda is
 * read only as a field.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
public final class VideoDownloadComposables {

    public static final VideoDownloadComposables INSTANCE = new VideoDownloadComposables();

    /**
     * The static initialiser runs once per class load, so every caller shares the same wrapper
     * object.
     */
    public static Function3 infoIconLambda = ComposableLambdaKt.composableLambdaInstance(
            -346417832,
            false,
            InfoIconLambda.INSTANCE);

    public static Function2 tooltipTextLambda = ComposableLambdaKt.composableLambdaInstance(
            -622488144,
            false,
            TooltipTextLambda.INSTANCE);

    public static Function2 previewLambda = ComposableLambdaKt.composableLambdaInstance(-1538670779, false, PreviewLambda.INSTANCE);

    public final Function3 getInfoIconLambda() {
        return infoIconLambda;
    }

    public final Function2 getTooltipTextLambda() {
        return tooltipTextLambda;
    }
}
