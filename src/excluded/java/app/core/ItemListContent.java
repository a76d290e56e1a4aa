/*
 * Draws one row of the dialog list for a given index. The LazyColumn invokes it with the item
 * scope and index, and it reads the string at that index from the list captured by buildItemList.
 * It then emits a full-width row holding a radio button and the text. The row modifier and the
 * radio button each get a remembered action that calls onItemClick with the row's string, and the
 * button shows as selected when that string equals the value in the shared selectedState.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * The fields are set once in the constructor. items is the same list buildItemList used for the
 * item count, so indices stay in range while that list is unchanged.
 */
public final class ItemListContent implements Function4 {
    public final List items;
    public final Function1 onItemClick;
    public final MutableState selectedState;

    public ItemListContent(List list, Function1 function1, MutableState mutableState) {
        this.items = list;
        this.onItemClick = function1;
        this.selectedState = mutableState;
    }

    /**
     * itemScope uses slot mask 6 and index uses 0x30, with the same encoding as ContentDialogKt:
     * the higher bit means changed and the lower bit means unchanged.
     */
    public final void content(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 146 (2+16+128), that is, unless the lower
        // bits of the first three slots are set and bit 0 is clear; dirty & 1 is passed as the
        // second flag.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // Throws IndexOutOfBoundsException if index is outside the captured list.
            String item = (String) this.items.get(index);
            composer.startReplaceGroup(-451522564);
            Modifier rowModifier = androidx.compose.foundation.layout.e.r(androidx.compose.foundation.layout.f.h(Modifier.Companion, 0.0F, 1,
                    null), 0.0F, 0.0F, Dimens.dp(8), 0.0F, 11, null);
            // Keyed on both onItemClick and item: a new ItemClickAction is created when either
            // changes, so a row reused for another string calls back with the new string.
            composer.startReplaceGroup(-984392763);
            boolean clickChanged = composer.changed(this.onItemClick) | composer.changed(item);
            Object clickValue = composer.rememberedValue();
            if (clickChanged || clickValue == Composer.Companion.getEmpty()) {
                clickValue = new ItemClickAction(this.onItemClick, item);
                composer.updateRememberedValue(clickValue);
            }
            Provider2 onClick = (Provider2) clickValue;
            composer.endReplaceGroup();
            Modifier clickableModifier = androidx.compose.foundation.b.h(rowModifier, false, null, null, null, onClick, 15, null);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Provider2 constructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = ComposerUtils.updater(composer);
            ComposerUtils.set(updater, rowPolicy, node.getSetMeasurePolicy());
            ComposerUtils.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            ComposerUtils.set(updater, materialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // areEqual treats two nulls as equal. With selection B over items A, B and C, only the
            // second row is selected, and with no matching string no row is.
            boolean selected = Intrinsics.areEqual(item, ContentDialogKt.selectedItemOf(this.selectedState));
            RadioButtonDefaults radioDefaults = RadioButtonDefaults.INSTANCE;
            AppTheme theme = AppTheme.INSTANCE;
            // The accent colour marks the selected state and the unselected colour the other, both
            // taken from AppTheme.
            RadioButtonColors radioColors = radioDefaults.colors(theme.getColors(composer, 6).getAccentColor(), theme.getColors(composer, 6).getUnselectedColor(), 0L, 0L, composer, RadioButtonDefaults.$stable << 12, 12);
            composer.startReplaceGroup(193176464);
            // Uses the same keys as the row action but its own replace group, so the radio button
            // holds a separate ItemSelectAction; a row click and a radio selection both report the
            // item.
            boolean selectChanged = composer.changed(this.onItemClick) | composer.changed(item);
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == Composer.Companion.getEmpty()) {
                selectValue = new ItemSelectAction(this.onItemClick, item);
                composer.updateRememberedValue(selectValue);
            }
            Provider2 onSelect = (Provider2) selectValue;
            composer.endReplaceGroup();
            RadioButtonKt.RadioButton(selected, onSelect, null, false, radioColors, null, composer, 0, 44);
            long textColor = theme.getColors(composer, 6).getTextColor();
            long letterSpacing = TextUnitKt.getEm(0.25F);
            TextKt.Text(item, null, textColor, TextUnitKt.getSp(16), null, null, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 12585984,
                    0, 130930);
            // endNode closes the row before endReplaceGroup closes the group opened for this item,
            // keeping the nesting balanced.
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Reached only when shouldExecute declines, which keeps what was composed before for this
        // index.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the Function4 call; the index and the changed flags arrive as Numbers.
        content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
