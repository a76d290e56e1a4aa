/*
 * Singleton two-argument function that renders one MediaSizeRow for a fixed sample
 * MediaSizeOption. invoke unpacks the composer and the int change flags and passes them to
 * content. content either skips the body through composer.x() or builds the option, fetches or
 * creates a selection callback that ignores its argument, and hands both to
 * MediaSizeViewKt.MediaSizeRow.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import app.core.f01;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.uz0;

public final class MediaSizeItemLambda implements Function2 {

    public static final MediaSizeItemLambda INSTANCE = new MediaSizeItemLambda();

    /**
     * Ignores the chosen option; only Intrinsics.checkNotNullParameter runs on it.
     */
    public static final Unit content$lambda$1$lambda$0(MediaSizeOption it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void content(uz0 composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.s() is
        // true; for example changed 6 (binary 110) gives 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.s()) {
            composer.x();
            return;
        }
        // The same f01.L() check guards the f01.T() call at the end, so the U and T calls run
        // under one condition.
        if (f01.L()) {
            f01.U(1403101646, changed, -1, "com.miririx.consumer.views.compose.ComposableSingletons$MediaSizeViewKt.lambda-3.<anonymous> (MediaSizeView.kt:98)");
        }
        MediaSizeOption option = new MediaSizeOption(null, "Large (jpg)", "4 896 x 3264 px,16.3 px,16.3 px,16.3,px,16.3,px,16.316.3,px,16.3", false, false);
        // composer.U and composer.I bracket the callback lookup below.
        composer.U(2083979196);
        // The value from composer.f() is reused unless it equals uz0.a_4.a(); only then is a new
        // lambda built and passed to composer.K.
        Object cached = composer.f();
        if (cached == uz0.a_4.a()) {
            cached = (Function1) item -> MediaSizeItemLambda.content$lambda$1$lambda$0((MediaSizeOption) item);
            composer.K(cached);
        }
        Function1 onSelect = (Function1) cached;
        composer.I();
        MediaSizeViewKt.MediaSizeRow(option, onSelect, composer, 48);
        if (f01.L()) {
            f01.T();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((uz0) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
