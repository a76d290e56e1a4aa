/*
 * Shows a modal list of strings as radio-button rows below a bold title, with an uppercase cancel
 * label under the list. ContentDialogView opens AndroidDialogKt.Dialog with onDismiss and renders
 * ContentDialogUI inside it. ContentDialogUI copies title, items and selectedItem into remembered
 * MutableState, then emits a column holding the title Text, a LazyColumn filled by buildItemList,
 * and a row with the cancel label, whose modifier is built from onDismiss. Both composables first
 * compare their arguments through change flags and skip the body when nothing differs, then
 * register a restart lambda that re-invokes them with the same arguments.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.common.R;

import java.util.List;
import java.util.Locale;

public abstract class ContentDialogKt {
    /**
     * Packs one 3-bit slot per argument into dirty, starting at bit 1: title uses mask 6, items
     * 0x30, selectedItem 0x180, onDismiss 0xc00 and onItemClick 0x6000. Within a slot the lower
     * bit (2, 16, 128, 1024, 8192) means unchanged and the higher bit (4, 32, 256, 2048, 16384)
     * means changed. A slot the caller already filled in changed is kept as is. A set bit in
     * defaults fills that slot with both bits.
     */
    public static final void ContentDialogView(String title, List items, String selectedItem, Provider2 onDismiss, Function1 onItemClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Composer restartGroup = composer.startRestartGroup(1929183125);
        // Bit 0 of defaults marks title as not supplied, and the body then uses the empty literal
        // instead of the passed value.
        int titleDefault = defaults & 1;
        if (titleDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changedInstance(items) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartGroup.changed(selectedItem) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.changedInstance(onItemClick) ? 16384 : 8192;
        }
        String resolvedTitle;
        // 0x2493 keeps bit 0 and the lower bit of every slot. The body is skipped only when the
        // composer is skipping and the result is 9362 = 2+16+128+1024+8192, meaning every argument
        // reports unchanged and bit 0 is clear. A changed argument sets its higher bit instead and
        // fails the match.
        if ((dirty & 0x2493) == 9362 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
            // The skipped path still assigns resolvedTitle so the restart lambda below can capture
            // it.
            resolvedTitle = title;
        } else {
            if (titleDefault != 0) {
                resolvedTitle = "";
            } else {
                resolvedTitle = title;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1929183125, dirty, -1,
                        "com.miririx.consumer.views.compose.ContentDialogView (ContentDialogView.kt:34)");
            }
            // Copied into a single-assignment local because the anonymous content class can only
            // capture effectively final variables.
            String dialogTitle = resolvedTitle;
            // In the final flags argument, dirty is shifted right by 9 and bits 1 to 3 are kept,
            // which moves onDismiss's slot (0xc00) into Dialog's first argument slot. 0x180 then
            // fills the third slot with both bits, the same value used here for a defaulted
            // argument.
            AndroidDialogKt.Dialog(onDismiss, null, ComposableLambdaKt.rememberComposableLambda(1683129708, true, new Function2() {
                public final void content(Composer dialogComposer, int dialogChanged) {
                    // (dialogChanged & 3) == 2 means bit 1 is set and bit 0 is clear, so the
                    // dialog content is skipped whenever the composer allows it.
                    if ((dialogChanged & 3) == 2 && dialogComposer.getSkipping()) {
                        dialogComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1683129708, dialogChanged, -1,
                                "com.miririx.consumer.views.compose.ContentDialogView.<anonymous> (ContentDialogView.kt:36)");
                    }
                    // Passing 0 as changed leaves every slot empty, so ContentDialogUI compares
                    // each argument itself. Note that onItemClick comes before onDismiss in this
                    // call, matching ContentDialogUI's own parameter order.
                    ContentDialogKt.ContentDialogUI(dialogTitle, items, selectedItem, onItemClick, onDismiss, dialogComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    // Unboxes the generic Function2 call; obj2 must be a Number holding the
                    // changed flags.
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartGroup, 54), restartGroup, dirty >> 9 & 0xe | 0x180, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        // When a scope is returned, the lambda re-runs ContentDialogView with the original changed
        // and defaults values, so a defaulted title is resolved again the same way on restart.
        if (scope != null) {
            String restartTitle = resolvedTitle;
            scope.updateScope((restartComposer, restartChanged) -> restartContentDialogView(restartTitle, items, selectedItem, onDismiss, onItemClick, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Uses the same slot encoding as ContentDialogView, but with onItemClick at 0xc00 and
     * onDismiss at 0x6000. There is no defaults mask, so every argument must be supplied.
     */
    public static final void ContentDialogUI(String title, List items, String selectedItem, Function1 onItemClick, Provider2 onDismiss, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartGroup = composer.startRestartGroup(1987700644);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changedInstance(items) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.changed(selectedItem) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.changedInstance(onItemClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // Same skip rule as ContentDialogView: the result equals 9362 only when all five slots
        // report unchanged and bit 0 is clear.
        if ((dirty & 0x2493) == 9362 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1987700644, dirty, -1,
                        "com.miririx.consumer.views.compose.ContentDialogUI (ContentDialogView.kt:47)");
            }
            // Each of the three states is created inside its own replace group, only when its slot
            // is still empty, so it holds the argument from the first composition. Later title,
            // items or selectedItem arguments don't replace it, and nothing in this code writes to
            // these states after creation.
            restartGroup.startReplaceGroup(-1811149253);
            Object titleValue = restartGroup.rememberedValue();
            // getEmpty() is the sentinel that rememberedValue returns for a slot never written; it
            // is reused for all three checks.
            Composer.Companion companion = Composer.Companion;
            if (titleValue == companion.getEmpty()) {
                titleValue = SnapshotStateKt.mutableStateOf$default(title, null, 2, null);
                restartGroup.updateRememberedValue(titleValue);
            }
            MutableState titleState = (MutableState) titleValue;
            restartGroup.endReplaceGroup();
            restartGroup.startReplaceGroup(-1811147461);
            Object itemsValue = restartGroup.rememberedValue();
            if (itemsValue == companion.getEmpty()) {
                itemsValue = SnapshotStateKt.mutableStateOf$default(items, null, 2, null);
                restartGroup.updateRememberedValue(itemsValue);
            }
            MutableState itemsState = (MutableState) itemsValue;
            restartGroup.endReplaceGroup();
            restartGroup.startReplaceGroup(-1811145374);
            Object selectedValue = restartGroup.rememberedValue();
            if (selectedValue == companion.getEmpty()) {
                selectedValue = SnapshotStateKt.mutableStateOf$default(selectedItem, null, 2, null);
                restartGroup.updateRememberedValue(selectedValue);
            }
            MutableState selectedState = (MutableState) selectedValue;
            restartGroup.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null);
            AppTheme theme = AppTheme.INSTANCE;
            Modifier background = androidx.compose.foundation.a.b(fillWidth, theme.getColors(restartGroup, 6).getBackgroundColor(), null, 2, null);
            // wide (24) and narrow (8) are reused through Dimens.dp for the column, title, row and
            // cancel label spacing.
            float wide = 24;
            float topPadding = Dimens.dp(wide);
            float narrow = 8;
            Modifier columnModifier = androidx.compose.foundation.layout.e.r(background, Dimens.dp(narrow), topPadding, 0.0F, 0.0F, 12, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical topArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The outer column stacks its children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignment.getStart(), restartGroup, 0);
            // The key hash identifies this position in the composition; it is pushed to the node
            // below only when it differs.
            int keyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(restartGroup, 0));
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartGroup, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Provider2 constructor = node.getConstructor();
            // With no applier there is nothing to attach the node to, so invalidApplier is called
            // before any node is started.
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the ComposeUiNode
            // constructor; on recomposition the existing node is reused. The same pattern repeats
            // for the row and the cancel column, and each startReusableNode is matched by one of
            // the three endNode calls at the end.
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }
            Composer updater = ComposerUtils.updater(restartGroup);
            ComposerUtils.set(updater, columnPolicy, node.getSetMeasurePolicy());
            ComposerUtils.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when the remembered hash differs, so an
            // unchanged node skips that setter.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            ComposerUtils.set(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Reading titleState during composition makes this group recompose whenever that state
            // is written.
            String titleText = getTitle(titleState);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight titleWeight = fontWeights.getBold();
            long titleColor = theme.getColors(restartGroup, 6).getTextColor();
            Modifier titleModifier = androidx.compose.foundation.layout.e.r(modifierCompanion, Dimens.dp(16), 0.0F, 0.0F, Dimens.dp(narrow), 6, null);
            long titleSize = TextUnitKt.getSp(18);
            // Aliased so that the list lambda below captures the remembered items state rather
            // than the items parameter; buildItemList reads the list when the LazyColumn runs the
            // lambda.
            MutableState listState = itemsState;
            TextKt.Text(titleText, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartGroup, 199728, 0,
                    131024);
            restartGroup.startReplaceGroup(105971611);
            // Rebuild the list content only when onItemClick changed
            int onItemClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object listValue = restartGroup.rememberedValue();
            // 0x1c00 masks onItemClick's slot, and the result equals 2048 only when that argument
            // is flagged changed, for example a new lambda instance from the caller. Otherwise the
            // remembered lambda is kept, which works because listState and selectedState are the
            // same remembered objects on every recomposition.
            if (onItemClickChanged != 0 || listValue == companion.getEmpty()) {
                listValue = (Function1) lazyScope -> buildItemList(listState, onItemClick, selectedState, (LazyListScope) lazyScope);
                restartGroup.updateRememberedValue(listValue);
            }
            Function1 listContent = (Function1) listValue;
            restartGroup.endReplaceGroup();
            // listContent is the only non-default argument; the LazyColumn calls it to register
            // its items.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null, listContent, restartGroup, 0, 511);
            Modifier rowModifier = androidx.compose.foundation.layout.e.r(androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null),
                    0.0F, 0.0F, 0.0F, Dimens.dp(narrow), 7, null);
            // End arrangement pushes the cancel label to the end edge of the row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getEnd(), alignment.getTop(), restartGroup, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(restartGroup, 0));
            CompositionLocalMap rowLocalMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartGroup, rowModifier);
            Provider2 rowConstructor = node.getConstructor();
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(rowConstructor);
            } else {
                restartGroup.useNode();
            }
            Composer rowUpdater = ComposerUtils.updater(restartGroup);
            ComposerUtils.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            ComposerUtils.set(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            ComposerUtils.set(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Cancel button
            Modifier cancelModifier = androidx.compose.foundation.b.h(modifierCompanion, false, null, null, null, onDismiss, 15, null);
            // The cancel label sits in its own column node, whose modifier is built from
            // onDismiss; the Text below is its only child.
            MeasurePolicy cancelPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), restartGroup, 0);
            int cancelKeyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(restartGroup, 0));
            CompositionLocalMap cancelLocalMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier cancelMaterialized = ComposedModifierKt.materializeModifier(restartGroup, cancelModifier);
            Provider2 cancelConstructor = node.getConstructor();
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(cancelConstructor);
            } else {
                restartGroup.useNode();
            }
            Composer cancelUpdater = ComposerUtils.updater(restartGroup);
            ComposerUtils.set(cancelUpdater, cancelPolicy, node.getSetMeasurePolicy());
            ComposerUtils.set(cancelUpdater, cancelLocalMap, node.getSetResolvedCompositionLocals());
            Function2 cancelSetKeyHash = node.getSetCompositeKeyHash();
            if (cancelUpdater.getInserting() || !Intrinsics.areEqual(cancelUpdater.rememberedValue(), cancelKeyHash)) {
                cancelUpdater.updateRememberedValue(cancelKeyHash);
                cancelUpdater.apply(cancelKeyHash, cancelSetKeyHash);
            }
            ComposerUtils.set(cancelUpdater, cancelMaterialized, node.getSetModifier());
            // Uppercasing with Locale.ROOT gives the same result under every device locale; for
            // example, a lowercase i never turns into the Turkish dotted capital.
            String cancelText = StringResourcesKt.stringResource(R.string.common_cancel, restartGroup, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(cancelText, "toUpperCase(...)");
            long cancelSize = TextUnitKt.getSp(16);
            long cancelColor = theme.getColors(restartGroup, 6).getAccentColor();
            FontWeight cancelWeight = fontWeights.getBold();
            long letterSpacing = TextUnitKt.getEm(0.2F);
            float cancelTop = Dimens.dp(narrow);
            float cancelBottom = Dimens.dp(narrow);
            TextKt.Text(cancelText, androidx.compose.foundation.layout.e.q(modifierCompanion, Dimens.dp(wide), cancelTop, Dimens.dp(wide), cancelBottom), cancelColor, cancelSize, null, cancelWeight,
                    null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, restartGroup, 12782592, 0, 130896);
            // The three endNode calls close, in order, the cancel column, the row and the outer
            // column. Dropping or reordering one would attach later nodes to the wrong parent.
            restartGroup.endNode();
            restartGroup.endNode();
            restartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        // The restart lambda calls back with the captured arguments, so a restart sees the same
        // title, items and callbacks as this call.
        if (scope != null) {
            scope.updateScope((restartComposer, restartChanged) -> restartContentDialogUI(title, items, selectedItem, onItemClick, onDismiss, changed, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Registers one lazy item per list element. The list is read from itemsState when the
     * LazyColumn builds its content, and its size sets the item count. The key argument is null,
     * and the content type for each index comes from IndexedItemMapper over NoKeyMapper, so it is
     * always null. ItemListContent draws each row from the same list snapshot. An empty list
     * registers zero items.
     */
    public static final Unit buildItemList(MutableState itemsState, Function1 onItemClick, MutableState selectedState, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List list = getItems(itemsState);
        NoKeyMapper noKeyMapper = NoKeyMapper.instance;
        $this$LazyColumn.items(list.size(), null, new IndexedItemMapper(noKeyMapper, list), ComposableLambdaKt.composableLambdaInstance(802480018, true, new ItemListContent(list, onItemClick, selectedState)));
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes ContentDialogUI with bit 0 added to the original changed flags, passed through
     * UpdateChangedFlags.update.
     */
    public static final Unit restartContentDialogUI(String title, List items, String selectedItem, Function1 onItemClick, Provider2 onDismiss, int changed, Composer composer, int restartChanged) {
        ContentDialogUI(title, items, selectedItem, onItemClick, onDismiss, composer, UpdateChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Unchecked cast of the state value: a non-String value throws ClassCastException here rather
     * than where it was stored.
     */
    public static final String getTitle(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Unchecked cast to List; a value of another type fails here with ClassCastException.
     */
    public static final List getItems(MutableState mutableState) {
        return (List) mutableState.getValue();
    }

    /**
     * Same cast as getTitle, applied to the selection state.
     */
    public static final String getSelectedItem(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Works like restartContentDialogUI but also forwards the defaults mask, so a missing title is
     * resolved to the fallback again.
     */
    public static final Unit restartContentDialogView(String title, List items, String selectedItem, Provider2 onDismiss, Function1 onItemClick, int changed, int defaults, Composer composer, int restartChanged) {
        ContentDialogView(title, items, selectedItem, onDismiss, onItemClick, composer, UpdateChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * ItemListContent reads the current selection through this method, which delegates to
     * getSelectedItem.
     */
    public static final String selectedItemOf(MutableState mutableState) {
        return getSelectedItem(mutableState);
    }
}
