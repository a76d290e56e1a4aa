/*
 * Draws one selectable option as a Compose column: a row holding a toggle and a text column with
 * name, description and an optional warning block, then an optional best-value label. Every field
 * read from selectionOption except isSelected is cached in its own remembered slot and refreshed
 * only when the composer reports the option changed. A click anywhere on the clipped outer column
 * hands the option to onOptionClicked through a remembered handler. After the body, the restart
 * scope is given a lambda that reruns the same call, so Compose can recompose this option by
 * itself.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.ui.R;

/**
 * Static holder for the composable and the two lambda bodies it builds; being abstract, it is
 * never instantiated.
 */
public abstract class ConsumableViewKt {
    /**
     * $changed packs two bits per parameter, the first parameter in mask 6 and the second in mask
     * 48, plus bit 0; a pair left at zero means the composer must do the comparison itself.
     */
    public static final void ConsumableView(SelectionOption selectionOption, Function1 onOptionClicked, Composer $composer, int $changed) {
        int $dirty = $changed;
        // Both arguments must be non-null; checkNotNullParameter throws before any group is
        // started, so a null argument leaves the composer untouched.
        Intrinsics.checkNotNullParameter(selectionOption, "selectionOption");
        Intrinsics.checkNotNullParameter(onOptionClicked, "onOptionClicked");
        // Opens the restart group that endRestartGroup closes on both the skip path and the full
        // path; the key is fixed for this call site.
        Composer $composer2 = $composer.startRestartGroup(2111067285);
        // When the caller left this pair unset, the composer decides: 4 if the option differs from
        // the stored one, 2 if equal. Example: $changed 0 and an equal option gives $dirty 2.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(selectionOption) ? 4 : 2) | $changed;
        }
        // Same for onOptionClicked in mask 48: 32 when changed, 16 when equal, so an unchanged
        // call with $changed 0 ends at $dirty 18.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(onOptionClicked) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the low bit of each pair; only 18 (both parameters equal, bit 0
        // clear) allows skipping, and only while the composer is skipping. A changed callback
        // gives 34, and 34 & 19 is 2, so the body runs.
        if (($dirty & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Tracing starts only when a trace is active, and the matching traceEventEnd sits at
            // the end of this branch, so skipped calls emit neither.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2111067285, $dirty, -1, "com.miririx.consumer.views.compose.ConsumableView (ConsumableView.kt:30)");
            }
            // Every option value is remembered keyed on selectionOption, so it is reread when the option changes.
            $composer2.startReplaceableGroup(-287578778);
            // Each remember block follows one pattern: changed() compares the option,
            // rememberedValue() reads this group's slot, and the getter runs again only on change
            // or when the slot still holds the empty marker on first composition.
            boolean productNameInvalid = $composer2.changed(selectionOption);
            Object productNameRemembered = $composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (productNameInvalid || productNameRemembered == composerCompanion.getEmpty()) {
                productNameRemembered = selectionOption.getProductName();
                $composer2.updateRememberedValue(productNameRemembered);
            }
            // The cast holds because this slot only ever receives the getter's result stored just
            // above.
            String productNameValue = (String) productNameRemembered;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287576948);
            boolean productDescriptionInvalid = $composer2.changed(selectionOption);
            Object productDescriptionRemembered = $composer2.rememberedValue();
            if (productDescriptionInvalid || productDescriptionRemembered == composerCompanion.getEmpty()) {
                productDescriptionRemembered = selectionOption.getProductDescription();
                $composer2.updateRememberedValue(productDescriptionRemembered);
            }
            String productDescriptionValue = (String) productDescriptionRemembered;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287574932);
            boolean isBestValueInvalid = $composer2.changed(selectionOption);
            Object isBestValueRemembered = $composer2.rememberedValue();
            if (isBestValueInvalid || isBestValueRemembered == composerCompanion.getEmpty()) {
                isBestValueRemembered = selectionOption.isBestValue();
                $composer2.updateRememberedValue(isBestValueRemembered);
            }
            boolean isBestValueValue = (Boolean) isBestValueRemembered;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287573015);
            boolean badgeStyleInvalid = $composer2.changed(selectionOption);
            Object badgeStyleRemembered = $composer2.rememberedValue();
            if (badgeStyleInvalid || badgeStyleRemembered == composerCompanion.getEmpty()) {
                badgeStyleRemembered = selectionOption.getBadgeStyle();
                $composer2.updateRememberedValue(badgeStyleRemembered);
            }
            BadgeStyle badgeStyleValue = (BadgeStyle) badgeStyleRemembered;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287571224);
            boolean showWarningIconInvalid = $composer2.changed(selectionOption);
            Object showWarningIconRemembered = $composer2.rememberedValue();
            if (showWarningIconInvalid || showWarningIconRemembered == composerCompanion.getEmpty()) {
                showWarningIconRemembered = selectionOption.getShowWarningIcon();
                $composer2.updateRememberedValue(showWarningIconRemembered);
            }
            boolean showWarningIconValue = (Boolean) showWarningIconRemembered;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287569233);
            boolean warningInvalid = $composer2.changed(selectionOption);
            Object warningRemembered = $composer2.rememberedValue();
            if (warningInvalid || warningRemembered == composerCompanion.getEmpty()) {
                warningRemembered = selectionOption.getWarning();
                $composer2.updateRememberedValue(warningRemembered);
            }
            String warningValue = (String) warningRemembered;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287567132);
            boolean iconTintInvalid = $composer2.changed(selectionOption);
            Object iconTintRemembered = $composer2.rememberedValue();
            if (iconTintInvalid || iconTintRemembered == composerCompanion.getEmpty()) {
                // Picks one of two fixed packed color constants by isMutedTint and boxes it, since
                // the slot stores objects; it is unboxed to a long just below.
                iconTintRemembered = ColorPalette.box(ColorUtils.colorOf(selectionOption.isMutedTint() ? 2567705116L : 4294947584L));
                $composer2.updateRememberedValue(iconTintRemembered);
            }
            long iconTintValue = ((ColorPalette) iconTintRemembered).unbox();
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-287563153);
            boolean isWarningStateInvalid = $composer2.changed(selectionOption);
            Object isWarningStateRemembered = $composer2.rememberedValue();
            if (isWarningStateInvalid || isWarningStateRemembered == composerCompanion.getEmpty()) {
                isWarningStateRemembered = selectionOption.isWarningState();
                $composer2.updateRememberedValue(isWarningStateRemembered);
            }
            boolean isWarningStateValue = (Boolean) isWarningStateRemembered;
            $composer2.endReplaceableGroup();
            Holder.Companion companion = Holder.Companion;
            // The outer modifier starts from the companion, goes through f.h and is clipped to a
            // rounded shape; the same 5 that sizes the corners is reused later as the text
            // column's leading inset.
            Holder fillMaxWidth = androidx.compose.foundation.layout.f.h(companion, 0.0f, 1, null);
            float cornerRadius = 5;
            Holder clipped = Clipping.clip(fillMaxWidth, RoundedShapes.rounded(DpValue.of(cornerRadius)));
            $composer2.startReplaceableGroup(-287557176);
            // Like the values above, the click handler is rebuilt when onOptionClicked's
            // bits read 32 or selectionOption differs. That way a click uses the current option
            // and callback.
            boolean invalid = ($dirty & 0x70) == 32 | $composer2.changed(selectionOption);
            Object onClickRemembered = $composer2.rememberedValue();
            if (invalid || onClickRemembered == composerCompanion.getEmpty()) {
                // The lambda captures both arguments and delegates to the static click helper at
                // the end of this class.
                onClickRemembered = (Callee) () -> ConsumableView$lambda$2$0(onOptionClicked, selectionOption);
                $composer2.updateRememberedValue(onClickRemembered);
            }
            Callee onClick = (Callee) onClickRemembered;
            $composer2.endReplaceableGroup();
            // The remembered handler goes to b.h together with the clipped modifier; the result is
            // the modifier the outer column node receives.
            Holder clickable = androidx.compose.foundation.b.h(clipped, true, null, null, null, onClick, 14, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy ColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, alignment.getStart(), $composer2, 0);
            // Node emission pattern repeated for every layout below: read the key hash, locals and
            // materialized modifier, check the applier, then create the node on first insertion or
            // reuse the existing one. Each start pairs with one endNode call, and up to five nodes
            // close innermost first, so moving an endNode breaks the nesting.
            int compositeKeyHash = Long.hashCode(ComposerHelper.currentCompositeKeyHash($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Holder materializedModifier = ComposedModifiers.materializeModifierInComposition($composer2, clickable);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Callee constructor = uiNode.getConstructor();
            // The applier is checked before the node is started, calling throwMissingApplier when
            // none is attached.
            if ($composer2.getApplier() == null) {
                ComposerHelper.throwMissingApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer $this$Column = ComposerUtils.wrap($composer2);
            ComposerUtils.set($this$Column, ColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
            ComposerUtils.set($this$Column, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // value remembered on the last pass, avoiding a redundant apply each recomposition.
            if ($this$Column.getInserting() || !Intrinsics.areEqual($this$Column.rememberedValue(), compositeKeyHash)) {
                $this$Column.updateRememberedValue(compositeKeyHash);
                $this$Column.apply(compositeKeyHash, setCompositeKeyHash);
            }
            ComposerUtils.set($this$Column, materializedModifier, uiNode.getSetModifier());
            ColumnScopeImpl columnScopeInstance = ColumnScopeImpl.INSTANCE;
            Holder fillMaxWidth2 = androidx.compose.foundation.layout.f.h(companion, 0.0f, 1, null);
            float topPadding = 12;
            // The 12 given here as the row's top value is reused as the best-value label's bottom
            // value.
            Holder rowPadding = androidx.compose.foundation.layout.e.r(fillMaxWidth2, 0.0f, DpValue.of(topPadding), 0.0f, 0.0f, 13, null);
            MeasurePolicy RowMeasurePolicy = RowLayout.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), $composer2, 0);
            int compositeKeyHash2 = Long.hashCode(ComposerHelper.currentCompositeKeyHash($composer2, 0));
            CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
            Holder materializedModifier2 = ComposedModifiers.materializeModifierInComposition($composer2, rowPadding);
            Callee constructor2 = uiNode.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposerHelper.throwMissingApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor2);
            } else {
                $composer2.useNode();
            }
            Composer $this$Row = ComposerUtils.wrap($composer2);
            ComposerUtils.set($this$Row, RowMeasurePolicy, uiNode.getSetMeasurePolicy());
            ComposerUtils.set($this$Row, localMap2, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = uiNode.getSetCompositeKeyHash();
            if ($this$Row.getInserting() || !Intrinsics.areEqual($this$Row.rememberedValue(), compositeKeyHash2)) {
                $this$Row.updateRememberedValue(compositeKeyHash2);
                $this$Row.apply(compositeKeyHash2, setCompositeKeyHash2);
            }
            ComposerUtils.set($this$Row, materializedModifier2, uiNode.getSetModifier());
            RowScopeImpl rowScopeInstance = RowScopeImpl.INSTANCE;
            // isSelected is read directly rather than remembered, so the toggle reflects the
            // option's current selection on every pass through the body.
            boolean isSelectedValue = selectionOption.isSelected();
            float smallPadding = 4;
            Holder selectionPadding = androidx.compose.foundation.layout.e.n(companion, DpValue.of(smallPadding));
            RadioButtonDefaults radioButtonDefaults = RadioButtonDefaults.INSTANCE;
            AppTheme theme = AppTheme.INSTANCE;
            // The theme's control color is passed for both of the first two color arguments and 0L
            // for the third; the option's selection state drives the toggle.
            ToggleControls.toggle(isSelectedValue, null, selectionPadding, false, null, radioButtonDefaults.colors(theme.getColors($composer2, 6).getControlColor(), theme.getColors($composer2, 6).getControlColor(), 0L, $composer2, RadioButtonDefaults.$stable << 9, 4), $composer2, 432, 24);
            Holder textColumnPadding = androidx.compose.foundation.layout.e.r(companion, DpValue.of(cornerRadius), 0.0f, 0.0f, 0.0f, 14, null);
            MeasurePolicy ColumnMeasurePolicy2 = ColumnLayout.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
            int compositeKeyHash3 = Long.hashCode(ComposerHelper.currentCompositeKeyHash($composer2, 0));
            CompositionLocalMap localMap3 = $composer2.getCurrentCompositionLocalMap();
            Holder materializedModifier3 = ComposedModifiers.materializeModifierInComposition($composer2, textColumnPadding);
            Callee constructor3 = uiNode.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposerHelper.throwMissingApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor3);
            } else {
                $composer2.useNode();
            }
            Composer $this$Column2 = ComposerUtils.wrap($composer2);
            ComposerUtils.set($this$Column2, ColumnMeasurePolicy2, uiNode.getSetMeasurePolicy());
            ComposerUtils.set($this$Column2, localMap3, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = uiNode.getSetCompositeKeyHash();
            if ($this$Column2.getInserting() || !Intrinsics.areEqual($this$Column2.rememberedValue(), compositeKeyHash3)) {
                $this$Column2.updateRememberedValue(compositeKeyHash3);
                $this$Column2.apply(compositeKeyHash3, setCompositeKeyHash3);
            }
            ComposerUtils.set($this$Column2, materializedModifier3, uiNode.getSetModifier());
            // The name is drawn at 16 sp with the title color and emphasized weight, the
            // description below it at 14 sp with the body color; both come from remembered slots.
            long textColorValue = theme.getColors($composer2, 6).getTitleColor();
            TextWeight.Companion weights = TextWeight.Companion;
            TextWeight productNameWeight = weights.getEmphasized();
            TextComposables.text(productNameValue, null, textColorValue, TextUnits.sp(16), null, productNameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 199686, 0, 131026);
            TextComposables.text(productDescriptionValue, null, theme.getColors($composer2, 6).getBodyColor(), TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3078, 0, 131058);
            // The replaceable group wraps the conditional warning block so the slot table keeps
            // the same shape whether or not the block is emitted.
            $composer2.startReplaceableGroup(296260727);
            // The warning block shows only in warning state; inside it the icon row depends on
            // showWarningIcon while the warning text is always drawn. Example: warning state true
            // and icon flag false yields a column holding just the warning text.
            if (isWarningStateValue) {
                MeasurePolicy ColumnMeasurePolicy3 = ColumnLayout.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
                int compositeKeyHash4 = Long.hashCode(ComposerHelper.currentCompositeKeyHash($composer2, 0));
                CompositionLocalMap localMap4 = $composer2.getCurrentCompositionLocalMap();
                Holder materializedModifier4 = ComposedModifiers.materializeModifierInComposition($composer2, companion);
                Callee constructor4 = uiNode.getConstructor();
                if ($composer2.getApplier() == null) {
                    ComposerHelper.throwMissingApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(constructor4);
                } else {
                    $composer2.useNode();
                }
                Composer $this$Column3 = ComposerUtils.wrap($composer2);
                ComposerUtils.set($this$Column3, ColumnMeasurePolicy3, uiNode.getSetMeasurePolicy());
                ComposerUtils.set($this$Column3, localMap4, uiNode.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash4 = uiNode.getSetCompositeKeyHash();
                if ($this$Column3.getInserting() || !Intrinsics.areEqual($this$Column3.rememberedValue(), compositeKeyHash4)) {
                    $this$Column3.updateRememberedValue(compositeKeyHash4);
                    $this$Column3.apply(compositeKeyHash4, setCompositeKeyHash4);
                }
                ComposerUtils.set($this$Column3, materializedModifier4, uiNode.getSetModifier());
                $composer2.startReplaceableGroup(420251024);
                if (showWarningIconValue) {
                    MeasurePolicy RowMeasurePolicy2 = RowLayout.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), $composer2, 0);
                    int compositeKeyHash5 = Long.hashCode(ComposerHelper.currentCompositeKeyHash($composer2, 0));
                    CompositionLocalMap localMap5 = $composer2.getCurrentCompositionLocalMap();
                    Holder materializedModifier5 = ComposedModifiers.materializeModifierInComposition($composer2, companion);
                    Callee constructor5 = uiNode.getConstructor();
                    if ($composer2.getApplier() == null) {
                        ComposerHelper.throwMissingApplier();
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor5);
                    } else {
                        $composer2.useNode();
                    }
                    Composer $this$Row2 = ComposerUtils.wrap($composer2);
                    ComposerUtils.set($this$Row2, RowMeasurePolicy2, uiNode.getSetMeasurePolicy());
                    ComposerUtils.set($this$Row2, localMap5, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash5 = uiNode.getSetCompositeKeyHash();
                    if ($this$Row2.getInserting() || !Intrinsics.areEqual($this$Row2.rememberedValue(), compositeKeyHash5)) {
                        $this$Row2.updateRememberedValue(compositeKeyHash5);
                        $this$Row2.apply(compositeKeyHash5, setCompositeKeyHash5);
                    }
                    ComposerUtils.set($this$Row2, materializedModifier5, uiNode.getSetModifier());
                    // The icon uses the 24 dp value for both sizing calls and the remembered tint,
                    // so its color follows isMutedTint.
                    Painter warningPainter = Resources.painterResource(R.drawable.ic_warning, $composer2, 0);
                    float sizeOfWarning = 24;
                    IconComposables.icon(warningPainter, "",
                            androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.f.r(companion,
                            DpValue.of(sizeOfWarning)), DpValue.of(sizeOfWarning)), iconTintValue, $composer2, 3504, 0);
                    // badgeStyleValue is drawn as annotated text beside the icon, with the 4 dp
                    // small padding value as its leading inset.
                    TextComposables.annotatedText(badgeStyleValue, androidx.compose.foundation.layout.e.r(companion, DpValue.of(smallPadding), 0.0f, 0.0f, 0.0f, 14, null),
                            theme.getColors($composer2, 6).getBodyColor(), TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, null, $composer2, 3126, 0, 262128);
                    $composer2.endNode();
                }
                $composer2.endReplaceableGroup();
                TextComposables.text(warningValue, null, theme.getColors($composer2, 6).getBodyColor(), TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer2, 3078, 0, 131058);
                $composer2.endNode();
            }
            // Closing order matters: first the warning group, then the text column node, then the
            // row node.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endNode();
            // The best-value label sits in the outer column after the row, not inside it, so it
            // appears below the whole row; its leading value 37 and bottom value 12 go to e.r.
            $composer2.startReplaceableGroup(-1290340360);
            if (isBestValueValue) {
                String bestValue = StringResources.stringResource(com.miririx.consumer.R.string.download_on_demand_product_best_value, $composer2, 0);
                float bottomPadding = DpValue.of(topPadding);
                Holder bestValuePadding = androidx.compose.foundation.layout.e.r(companion, DpValue.of(37), 0.0f, 0.0f, bottomPadding, 6, null);
                long bestValueColor = theme.getColors($composer2, 6).getHighlightColor();
                TextWeight bestValueWeight = weights.getEmphasized();
                TextComposables.text(bestValue, bestValuePadding, bestValueColor, TextUnits.sp(14), null, bestValueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2,
                        199680, 0, 131024);
            }
            $composer2.endReplaceableGroup();
            // Closes the outer column opened first, after all conditional content has been
            // emitted.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns a scope, the lambda registered on it lets Compose rerun
        // just this call with the original arguments; a null result records no restart.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> ConsumableView$lambda$3$0(selectionOption, onOptionClicked, $changed, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Restart entry: reruns the composable with the captured arguments and the restart's composer,
     * passing $changed with bit 0 set through updateChangedFlags; the changed argument supplied by
     * the scope is not used.
     */
    public static final Unit ConsumableView$lambda$3$0(SelectionOption selectionOption, Function1 onOptionClicked, int $changed, Composer composer, int changed) {
        ConsumableView(selectionOption, onOptionClicked, composer, UpdateChangedFlags.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Click body: hands the option captured when the handler was remembered to the callback and
     * returns Unit, as Kotlin function types require.
     */
    public static final Unit ConsumableView$lambda$2$0(Function1 onOptionClicked, SelectionOption selectionOption) {
        onOptionClicked.invoke(selectionOption);
        return Unit.INSTANCE;
    }
}
