/*
 * Composable body that draws the refresh drawable as an icon 42dp wide and tall with 8dp padding,
 * tinted by the app theme's icon colour. It returns early when the composer reports nothing
 * changed and may skip. The typed invoke does the work; the Object overload lets it be called as a
 * generic two-argument function.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import com.miririx.ui.R;

public final class RefreshIconComposable implements Function2 {
    public static final RefreshIconComposable INSTANCE = new RefreshIconComposable();

    public final void invoke(Composer composer, int changed) {
        // nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace calls run only while a trace is active; the key matches the one
        // ComposableSingletons$FailedPurchaseItemViewKt uses for lambda1.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1780331762, changed, -1, "com.miririx.consumer.fragments.failed_purchase.ComposableSingletons$FailedPurchaseItemViewKt.lambda-1.<anonymous> (FailedPurchaseItemView.kt:125)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_refresh, composer, 0);
        Modifier.Companion companion = Modifier.Companion;
        float iconSize = 42;
        // Width and height are applied before padding, so the 8dp padding falls inside the 42dp
        // box.
        IconKt.Icon(painterResource, "Delete", PaddingKt.padding(SizeKt.height(SizeKt.width(companion, Dimens.dp(iconSize)), Dimens.dp(iconSize)), Dimens.dp(8)), AppTheme.INSTANCE.colors(composer, 6).iconTint(), composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed arrives boxed and is unboxed to int; the result is always Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
