/*
 * Holds three shared function objects, each built once at class load by passing gx0.c a fixed
 * integer key, false and the INSTANCE of one of the media-size lambda classes; getters expose the
 * first two.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.core.gx0;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * These keys match the ones each lambda passes to f01.U; change both together.
     */
    public static Function3 lambda1 = gx0.c(-1435731123, false, MediaSizeInfoIconLambda.INSTANCE);

    public static Function2 lambda2 = gx0.c(566376357, false, MediaSizeTooltipLambda.INSTANCE);

    public static Function2 lambda3 = gx0.c(1403101646, false, MediaSizeItemLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
