/*
 * Holds two composable lambdas built once at class load, each wrapping a shared function singleton
 * under a fixed key; only the first has an accessor here.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import kotlin.jvm.functions.Function2;
public final class ComposableSingletons$FailedPurchaseItemViewKt {
    public static final ComposableSingletons$FailedPurchaseItemViewKt INSTANCE = new ComposableSingletons$FailedPurchaseItemViewKt();

    /**
     * This key matches the one RefreshIconComposable passes when it starts its trace event.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1780331762, false, RefreshIconComposable.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(2070155194, false, PurchaseItemComposable.INSTANCE);

    public final Function2 getLambda1$app_prodMobileNonGoogleRelease() {
        return lambda1;
    }
}
