/*
 * Keeps one shared instance of each composable lambda in static fields, so every caller reuses the
 * same objects instead of rebuilding them.
 */
package app.core;

public final class ImageDownloadComposables {
    public static final ImageDownloadComposables INSTANCE = new ImageDownloadComposables();
    /**
     * Each key matches the trace key its target composable reports, for example 92093208 here and
     * in InfoIconComposable.
     */
    public static ComposeFn0 infoIconLambda = ComposableLambdaFactory.create(92093208, false, InfoIconComposable.INSTANCE);
    public static TwoArgFunction tooltipLambda = ComposableLambdaFactory.create(-183977104, false, TooltipComposable.INSTANCE);
    public static TwoArgFunction previewSheetLambda = ComposableLambdaFactory.create(451676997, false, PreviewSheetComposable.INSTANCE);

    public final ComposeFn0 getInfoIconLambda() {
        return infoIconLambda;
    }

    public final TwoArgFunction getTooltipLambda() {
        return tooltipLambda;
    }
}
