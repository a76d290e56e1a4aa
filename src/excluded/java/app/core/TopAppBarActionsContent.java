/*
 * Trailing top-bar content used when the menu holder is true. It shows a share-icon button that
 * opens a drop-down menu, and the menu itself listing the caller's items. The open and close
 * handlers both write the same boolean state through openMenu and closeMenu. The menu's expanded
 * flag is read from that state on each composition, so a click leads to a recomposition that shows
 * or hides it. Each handler is remembered once and never rebuilt.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class TopAppBarActionsContent implements ComposeFunction3 {
        public final ComposeFunction3 menuItems;
        /**
         * Boolean state that is set true by the button and false by the menu's dismiss callback.
         * SelectableToolbarView supplies it as showDropDownMenuState.
         */
        public final MutableState<Boolean> dropDownState;
        public final long color;

        public TopAppBarActionsContent(ComposeFunction3 composeFunction3, MutableState<Boolean> mutableState, long color) {
            this.menuItems = composeFunction3;
            this.dropDownState = mutableState;
            this.color = color;
        }

        public final void renderActions(TopAppBarScope topAppBarScope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
            // With three arguments the skip test uses mask 17: it needs bit 4 set, bit 0 clear and
            // a skipping composer.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1623732371, changed, -1,
                        "com.miririx.consumer.views.compose.SelectableToolbarView.<anonymous>.<anonymous> (SelectableToolbarView.kt:102)");
            }

            composer.startReplaceableGroup(-1734781241);
            MutableState mutableState = this.dropDownState;
            Object rememberedValue = composer.rememberedValue();

            // The handler is created only when the slot is Empty, so it keeps the first
            // dropDownState it captured even if a different one is passed later.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Provider2) () -> openMenu(mutableState);
                composer.updateRememberedValue(rememberedValue);
            }

            Provider2 openMenuAction = (Provider2) rememberedValue;
            composer.endReplaceableGroup();

            IconButtonKt2.IconButton((Provider2) openMenuAction, null, false, null,
                    ComposableLambdaFactory.rememberComposableLambda(798437897, true, new ShareIconContent(this.color), composer, 54),
                    composer, 24582, 14);

            // Example: x is 12 dp and y is -16 dp. Masking the low half to 32 bits stops the sign
            // extension of the negative y bits from overwriting x.
            float dp = Dimens.dp(12);
            float dp2 = Dimens.dp(-16);
            // x offset in the high 32 bits, y offset in the low 32 bits
            long menuOffset = DpOffset.constructorImpl(Float.floatToRawIntBits(dp2) & 4294967295L | ((long) Float.floatToRawIntBits(dp) << 32));
            // Read fresh on each composition from the state the two handlers write.
            boolean menuExpanded = SelectableToolbarViewKt.isContextualShown(this.dropDownState);
            Modifier menuModifier = androidx.compose.foundation.a.b(Modifier.Companion,
                    AppTheme.INSTANCE.getColors(composer, 6).getPrimary(), null, 2, null);

            composer.startReplaceableGroup(-1734757752);
            MutableState mutableState2 = this.dropDownState;
            Object rememberedValue2 = composer.rememberedValue();

            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Provider2) () -> closeMenu(mutableState2);
                composer.updateRememberedValue(rememberedValue2);
            }

            Provider2 closeMenuAction = (Provider2) rememberedValue2;
            composer.endReplaceableGroup();

            // The menu receives the current expanded flag, the close handler as its dismiss
            // action, the packed offset and the caller's menu items.
            ActionBarKt.ActionBarMenu(menuExpanded, (Provider2<Object>) closeMenuAction, menuModifier,
                    menuOffset, null, null, null, 0L, 0.0f, 0.0f, null, this.menuItems, composer,
                    3120, 0, 2032);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object topAppBarScope, Object composer, Object changed) {
            this.renderActions((TopAppBarScope) topAppBarScope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

    /**
     * Setting the state to true makes the next composition pass expanded true to the menu.
     */
    public static final Unit openMenu(MutableState mutableState) {
        SelectableToolbarViewKt.setContextualShown(mutableState, true);
        return Unit.INSTANCE;
    }

    /**
     * Setting the state to false hides the menu on the next composition.
     */
    public static final Unit closeMenu(MutableState mutableState) {
        SelectableToolbarViewKt.setContextualShown(mutableState, false);
        return Unit.INSTANCE;
    }
}
