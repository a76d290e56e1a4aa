package app.core;

import app.core.a13;
import app.core.c13;
import app.core.gx0;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * These keys match the ones each lambda passes to f01.U; change both together.
     */
    public static c13 lambda1 = gx0.c(-1435731123, false, MediaSizeInfoIconLambda.INSTANCE);

    public static a13 lambda2 = gx0.c(566376357, false, MediaSizeTooltipLambda.INSTANCE);

    public static a13 lambda3 = gx0.c(1403101646, false, MediaSizeItemLambda.INSTANCE);

    public final c13 getLambda1() {
        return lambda1;
    }

    public final a13 getLambda2() {
        return lambda2;
    }
}
