/*
 * Renders the ic_info drawable as a 24-unit square with an empty content description, tinted with
 * the color from m97.a.a(composer, 6).l(). invoke unboxes the three Function3 arguments and hands
 * them to content. content first folds the modifier's state into the changed bits, then either
 * skips or draws, wrapping the drawing in f01.U and f01.T when f01.L() is true.
 */
package app.core;

import com.miririx.ui.R;

import app.core.a35;
import kotlin.jvm.functions.Function3;
import app.core.dj3;
import app.core.f01;
import app.core.f12;
import kotlin.Unit;
import app.core.m97;
import app.core.pp5;
import kotlin.jvm.internal.Intrinsics;
import app.core.sp5;
import app.core.uz0;

public final class MediaSizeInfoIconLambda implements Function3 {

    public static final MediaSizeInfoIconLambda INSTANCE = new MediaSizeInfoIconLambda();

    public final void content(a35 modifier, uz0 composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // When bits 6 are clear, composer.T(modifier) decides the value: 4 if true, else 2.
        if ((changed & 6) == 0) {
            changed |= composer.T(modifier) ? 4 : 2;
        }
        // Skips only when (changed & 19) equals 18 and composer.s() is true.
        if ((changed & 19) == 18 && composer.s()) {
            composer.x();
            return;
        }
        // Example: changed 0 with composer.T true becomes 4, and 4 & 19 is 4, not 18, so the skip
        // above is not taken and the icon is drawn.
        if (f01.L()) {
            f01.U(-1435731123, changed, -1, "com.miririx.consumer.views.compose.ComposableSingletons$MediaSizeViewKt.lambda-1.<anonymous> (MediaSizeView.kt:61)");
        }
        pp5 painter = sp5.c(R.drawable.ic_info, composer, 0);
        // The same 24 is used for width and height, so the icon is square.
        float iconSize = 24;
        // The modifier is narrowed by f.r and then f.i, each with the same iconSize; 48 and 56 are
        // passed to dj3.c unchanged.
        dj3.c(painter, "", androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.f.r(modifier, f12.h(iconSize)), f12.h(iconSize)), null, null, 0.0f, ((androidx.compose.ui.graphics.d.a) null).b(androidx.compose.ui.graphics.d.b, m97.a.a(composer, 6).l(), 0, 2, null), composer, 48, 56);
        if (f01.L()) {
            // Uses the same f01.L() check as the f01.U call above, so each opened trace section is
            // closed.
            f01.T();
        }
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        // The arguments arrive untyped; a wrong type fails on these casts with ClassCastException.
        content((a35) modifier, (uz0) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
