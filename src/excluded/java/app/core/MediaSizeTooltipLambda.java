/*
 * Renders one text block showing the download_vector_tooltip string. The text is padded by two
 * nested e.p calls, colored with qr0.b.g() and styled by a p48 carrying font size 16, weight
 * pt2.b.e() and line height 18. invoke unboxes the composer and change bits and calls content,
 * which either skips or draws.
 */
package app.core;

import com.miririx.consumer.R;

import kotlin.jvm.functions.Function2;
import app.core.a35;
import app.core.f01;
import app.core.f12;
import kotlin.Unit;
import app.core.iq7;
import app.core.p48;
import app.core.pt2;
import app.core.qr0;
import app.core.u48;
import app.core.uz0;
import app.core.x28;

public final class MediaSizeTooltipLambda implements Function2 {

    public static final MediaSizeTooltipLambda INSTANCE = new MediaSizeTooltipLambda();

    public final void content(uz0 composer, int changed) {
        // Skips only when (changed & 3) equals 2 and composer.s() is true.
        if ((changed & 3) == 2 && composer.s()) {
            composer.x();
            return;
        }
        // Example: changed 2 with composer.s() true takes the skip above, while changed 3 gives 3
        // & 3 = 3, so the text is drawn.
        if (f01.L()) {
            f01.U(566376357, changed, -1, "com.miririx.consumer.views.compose.ComposableSingletons$MediaSizeViewKt.lambda-2.<anonymous> (MediaSizeView.kt:70)");
        }
        // e.p is applied twice on a35.a_4: first with 12, then with 8 in the other argument slot.
        a35 modifier = androidx.compose.foundation.layout.e.p(androidx.compose.foundation.layout.e.p(a35.a_4, f12.h(12), 0.0f, 2, null), 0.0f, f12.h(8), 1, null);
        String tooltipText = iq7.b(R.string.download_vector_tooltip, composer, 0);
        long fontSize = u48.e(16);
        // Line height 18 against font size 16 leaves 2 units between lines.
        long lineHeight = u48.e(18);
        pt2 fontWeight = pt2.b.e();
        // Apart from text, modifier, color and style, every argument to x28.j is a zero, null or
        // false, and the trailing integers are passed unchanged.
        x28.j(tooltipText, modifier, qr0.b.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new p48(0L, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646137, null), composer, 432, 0, 65528);
        if (f01.L()) {
            // Uses the same f01.L() check as the f01.U call, so the section opened there is always
            // closed.
            f01.T();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is cast to uz0 and changed is unboxed from a Number; other types fail on
        // these casts.
        content((uz0) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
