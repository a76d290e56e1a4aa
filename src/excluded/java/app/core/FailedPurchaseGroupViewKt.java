/*
 * Composable that draws a group heading: a column node holding one line of text with the title, in
 * the theme's text color at 16 sp. FailedPurchaseGroupView does the work inside a restart group,
 * so it can be skipped or run again. renderFailedPurchaseGroupView is what the restart scope calls
 * to run it again with the same title and flags.
 */
package app.core;

import androidx.compose.ui.Alignment;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public abstract class FailedPurchaseGroupViewKt {

   public static final void FailedPurchaseGroupView(String groupTitle, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(groupTitle, "groupTitle");
      Composer restarted = composer.startRestartGroup(227412039);
      int dirty = changed;
      // When the caller left the title's change bits (mask 6) unset, they are filled in here: 4 if
      // the composer sees a new title, 2 if it is the same.
      if ((changed & 6) == 0) {
         int titleChanged;
         if (restarted.changed(groupTitle)) {
            titleChanged = 4;
         } else {
            titleChanged = 2;
         }

         dirty = changed | titleChanged;
      }

      // The body is skipped only when bit 1 is set, bit 0 is clear and the composer allows
      // skipping. An unchanged title gives dirty 2, which skips; a changed title gives dirty 4,
      // and 4 & 3 is 0, so the body runs.
      if ((dirty & 3) == 2 && restarted.getSkipping()) {
         restarted.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(227412039, dirty, -1, "com.miririx.consumer.fragments.failed_purchase.FailedPurchaseGroupView (FailedPurchaseGroupView.kt:16)");
         }

         // The title is remembered on first composition, and the stored value is shown afterwards,
         // so a later call with a different groupTitle keeps the first text.
         restarted.startReplaceGroup(-1182575065);
         Object remembered = restarted.rememberedValue();
         Object title = remembered;
         if (remembered == Composer.Companion.getEmpty()) {
            restarted.updateRememberedValue(groupTitle);
            title = groupTitle;
         }

         String rememberedTitle = (String)title;
         restarted.endReplaceGroup();
         Holder modifier = androidx.compose.foundation.layout.e.r(androidx.compose.foundation.layout.f.h(Holder.Companion, 0.0F, 1, null), Dimens.dp(16), Dimens.dp(12), 0.0F, Dimens.dp(14), 4, null);
         LayoutPolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.INSTANCE.getVerticalArrangement(), Alignment.Companion.getHorizontalAlignment(), restarted, 0);
         int keyHash = Long.hashCode(ComposeNodes.currentCompositeKeyHash(restarted, 0));
         CompositionLocals locals = restarted.getCurrentCompositionLocalMap();
         Holder materialized = ComposedModifiers.materializeModifierInComposition(restarted, modifier);
         UiNode.Companion node = UiNode.Companion;
         Provider2 constructor = node.getConstructor();
         if (restarted.getApplier() == null) {
            ComposeNodes.invalidApplier();
         }

         restarted.startReusableNode();
         // A new node is created while inserting; otherwise the node from the previous composition
         // is reused.
         if (restarted.getInserting()) {
            restarted.createNode(constructor);
         } else {
            restarted.useNode();
         }

         Composer updater = ComposerUtils.wrap(restarted);
         ComposerUtils.set(updater, measurePolicy, node.getSetMeasurePolicy());
         ComposerUtils.set(updater, locals, node.getSetResolvedCompositionLocals());
         Function2 setKeyHash = node.getSetCompositeKeyHash();
         // The key hash is written only on insertion or when it differs from the stored value, so
         // an unchanged hash causes no update.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
         }

         ComposerUtils.set(updater, materialized, node.getSetModifier());
         ColumnScopes columnScope = ColumnScopes.INSTANCE;
         FontWeight fontWeight = FontWeight.Companion.getPreset();
         TextKt.Text(rememberedTitle, null, AppTheme.INSTANCE.getColors(restarted, 6).getTextColor(), TextUnits.sp(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, 199686, 0, 131026);
         restarted.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // endRestartGroup gives null when nothing can trigger a rerun; otherwise the scope is told
      // how to call this view again.
      RecomposeScope scope = restarted.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, nextChanged) -> FailedPurchaseGroupViewKt. renderFailedPurchaseGroupView(groupTitle, changed, (Composer) nextComposer, (Integer) nextChanged));
      }

   }

   public static final Unit renderFailedPurchaseGroupView(String groupTitle, int changed, Composer composer, int force) {
      // ORs bit 0 into the original flags and passes them through UpdateChangedFlags.update before
      // running the view again with the same title.
      FailedPurchaseGroupView(groupTitle, composer, UpdateChangedFlags.update(changed | 1));
      return Unit.INSTANCE;
   }
}
