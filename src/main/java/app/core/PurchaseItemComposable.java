/*
 * Composable body that shows FailedPurchaseItemView for one fixed sample purchase item, with every
 * callback doing nothing. Each callback is stored in its own replace group through the composer's
 * remembered value, so it is created on the first composition and reused on later ones. The static
 * helpers back those lambdas: the item callbacks check their argument for null and, like the plain
 * action, return Unit.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class PurchaseItemComposable implements Function2 {
    public static final PurchaseItemComposable INSTANCE = new PurchaseItemComposable();

    /**
     * Forwards to onItemClickNoOp, which only checks the item for null.
     */
    public static Unit handleItemClick(PurchaseItem item) {
        return onItemClickNoOp(item);
    }

    /**
     * Forwards to onItemSelectedNoOp, which likewise only checks the item for null.
     */
    public static Unit handleItemSelected(PurchaseItem item) {
        return onItemSelectedNoOp(item);
    }

    public static final Unit onItemSelectedNoOp(PurchaseItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    public static final Unit onItemClickNoOp(PurchaseItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace key matches lambda2 in ComposableSingletons$FailedPurchaseItemViewKt.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2070155194, changed, -1, "com.miririx.consumer.fragments.failed_purchase.ComposableSingletons$FailedPurchaseItemViewKt.lambda-2.<anonymous> (FailedPurchaseItemView.kt:146)");
        }
        // Fixed sample values, built anew on each composition that is not skipped.
        PurchaseItem purchaseItem = new PurchaseItem("", "4297670855", "Standard License", 0, null, "", "", 0L);
        // Each remembered callback sits in its own group with a distinct key, which keeps the
        // three stored slots apart.
        composer.startReplaceGroup(2035355075);
        Object rememberedOnItemSelected = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The Empty sentinel marks a slot with nothing stored yet, so the lambda is built and
        // saved only on that first pass.
        if (rememberedOnItemSelected == companion.getEmpty()) {
            rememberedOnItemSelected = (Function1) it -> handleItemSelected((PurchaseItem) it);
            composer.updateRememberedValue(rememberedOnItemSelected);
        }
        Function1 onItemSelected = (Function1) rememberedOnItemSelected;
        composer.endReplaceGroup();
        composer.startReplaceGroup(2035355203);
        Object rememberedAction = composer.rememberedValue();
        if (rememberedAction == companion.getEmpty()) {
            rememberedAction = (Function0) () -> noOpAction();
            composer.updateRememberedValue(rememberedAction);
        }
        Function0 action = (Function0) rememberedAction;
        composer.endReplaceGroup();
        composer.startReplaceGroup(2035355331);
        Object rememberedOnItemClick = composer.rememberedValue();
        if (rememberedOnItemClick == companion.getEmpty()) {
            rememberedOnItemClick = (Function1) it -> handleItemClick((PurchaseItem) it);
            composer.updateRememberedValue(rememberedOnItemClick);
        }
        Function1 onItemClick = (Function1) rememberedOnItemClick;
        composer.endReplaceGroup();
        // The sample item is passed with false and the three remembered callbacks, in selected,
        // action, click order.
        FailedPurchaseItemViewKt.FailedPurchaseItemView(purchaseItem, false, onItemSelected, action, onItemClick, composer, 28080);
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
