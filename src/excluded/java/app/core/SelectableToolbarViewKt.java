/*
 * Builds a scaffold whose top app bar colors, title, navigation button and trailing actions follow
 * two boolean states: a contextual state and a menu flag held in a DragCallbackHolder.
 * SelectableToolbarView computes change bits for each argument, skips the whole group when nothing
 * changed, remembers the passed state objects, picks container and content colors, posts a
 * snackbar through a side effect, and hands a top-bar lambda plus the caller's content to
 * Scaffold. SelectableToolbarViewImpl re-enters it when the scope recomposes. The small accessors
 * read and write the boolean states shared with NavigationContent and TopAppBarActionsContent.
 */
package app.core;

import androidx.compose.runtime.ScopeUpdateScope;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public abstract class SelectableToolbarViewKt {

    /**
     * changed carries caller-known change bits for each argument. Bit i of defaultMask marks
     * argument i as omitted, but only navigationIcon is actually replaced by a default.
     */
    public static final void SelectableToolbarView(String title,
                                       DragCallbackHolder showMenuState,
                                   MutableState<Boolean> showDropDownMenuState,
                                   MutableState<Boolean> contextualState,
                                   ComposeFunction3 navigationIcon,
                                   Provider2<Object> closeAction,
                                   Function1<Boolean, Object> onContextualValueChange,
                                   ComposeFunction3 menuItems,
                                   ComposeFunction3 contextualContent,
                                   ComposeFunction3 content,
                                   Composer composer,
                                   int changed,
                                   int defaultMask) {
        // Every argument except navigationIcon is null-checked before any group is started.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(showMenuState, "showMenuState");
        Intrinsics.checkNotNullParameter(showDropDownMenuState, "showDropDownMenuState");
        Intrinsics.checkNotNullParameter(contextualState, "contextualState");
        Intrinsics.checkNotNullParameter(closeAction, "closeAction");
        Intrinsics.checkNotNullParameter(onContextualValueChange, "onContextualValueChange");
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        Intrinsics.checkNotNullParameter(contextualContent, "contextualContent");
        Intrinsics.checkNotNullParameter(content, "content");

        // The matching endRestartGroup below runs on both the skip path and the full path.
        Composer startRestartGroup = composer.startRestartGroup(-840933853);

        // Collect per-parameter change bits so the group can be skipped when nothing changed
        int mask = changed;
        // Each argument owns a two-bit slot at three-bit spacing, from title at 6 up to content at
        // 805306368. An omitted argument sets both bits. Otherwise a slot the caller left empty
        // becomes the upper bit if the value changed, or the lower bit if it is the same; for
        // example, an unchanged title adds 2.
        if ((defaultMask & 1) != 0) {
            mask |= 6;
        } else if ((changed & 6) == 0) {
            mask |= startRestartGroup.changed(title) ? 4 : 2;
        }

        if ((defaultMask & 2) != 0) {
            mask |= 48;
        } else if ((changed & 48) == 0) {
            mask |= startRestartGroup.changed(showMenuState) ? 32 : 16;
        }

        if ((defaultMask & 4) != 0) {
            mask |= 384;
        } else if ((changed & 384) == 0) {
            mask |= startRestartGroup.changed(showDropDownMenuState) ? 256 : 128;
        }

        if ((defaultMask & 8) != 0) {
            mask |= 3072;
        } else if ((changed & 3072) == 0) {
            mask |= startRestartGroup.changed(contextualState) ? 2048 : 1024;
        }

        if ((defaultMask & 16) != 0) {
            mask |= 24576;
        } else if ((changed & 24576) == 0) {
            // Lambda arguments are compared with changedInstance (identity), while title and the
            // state holders use changed.
            mask |= startRestartGroup.changedInstance(navigationIcon) ? 16384 : 8192;
        }

        if ((defaultMask & 32) != 0) {
            mask |= 196608;
        } else if ((changed & 196608) == 0) {
            mask |= startRestartGroup.changedInstance(closeAction) ? 131072 : 65536;
        }

        if ((defaultMask & 64) != 0) {
            mask |= 1572864;
        } else if ((changed & 1572864) == 0) {
            mask |= startRestartGroup.changedInstance(onContextualValueChange) ? 1048576 : 524288;
        }

        if ((defaultMask & 128) != 0) {
            mask |= 12582912;
        } else if ((changed & 12582912) == 0) {
            mask |= startRestartGroup.changedInstance(menuItems) ? 8388608 : 4194304;
        }

        if ((defaultMask & 256) != 0) {
            mask |= 100663296;
        } else if ((changed & 100663296) == 0) {
            mask |= startRestartGroup.changedInstance(contextualContent) ? 67108864 : 33554432;
        }

        if ((defaultMask & 512) != 0) {
            mask |= 805306368;
        } else if ((changed & 805306368) == 0) {
            mask |= startRestartGroup.changedInstance(content) ? 536870912 : 268435456;
        }

        int groupMask = mask;
        ComposeFunction3 resolvedNavigationIcon = navigationIcon;
        // 306783379 keeps bit 0 and the lower bit of all ten slots, and 306783378 means bit 0 is
        // clear and every slot reads "same". Example: if content changed, its slot holds
        // 536870912, bit 268435456 is missing from the masked value, and the body runs.
        if ((306783379 & groupMask) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The default icon is substituted only when the body runs. On the skip path
            // resolvedNavigationIcon keeps the passed value.
            if ((defaultMask & 16) != 0) {
                resolvedNavigationIcon = SelectableToolbarViewComposables.INSTANCE.getIconComposable();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-840933853, groupMask, -1,
                        "com.miririx.consumer.views.compose.SelectableToolbarView (SelectableToolbarView.kt:44)");
            }

            // The state objects passed on first composition are remembered and reused from then
            // on. A different MutableState or holder passed later is ignored, because the slot is
            // no longer Empty.
            startRestartGroup.startReplaceableGroup(-1828148278);
            Object rememberedContextual = startRestartGroup.rememberedValue();
            if (rememberedContextual == Composer.Companion.getEmpty()) {
                startRestartGroup.updateRememberedValue(contextualState);
                rememberedContextual = (MutableState) contextualState;
            }
            MutableState<Boolean> resolvedContextualState = (MutableState<Boolean>) rememberedContextual;
            startRestartGroup.endReplaceableGroup();

            startRestartGroup.startReplaceableGroup(-1828146552);
            Object rememberedMenu = startRestartGroup.rememberedValue();
            if (rememberedMenu == Composer.Companion.getEmpty()) {
                startRestartGroup.updateRememberedValue(showMenuState);
                rememberedMenu = (DragCallbackHolder) showMenuState;
            }
            DragCallbackHolder resolvedMenuState = (DragCallbackHolder) rememberedMenu;
            startRestartGroup.endReplaceableGroup();

            long containerColor;
            // Contextual true gives the surface-variant container; false gives surface. Each
            // branch has its own group key, so the slot table stays aligned when the state flips.
            if (isDropDownExpanded(resolvedContextualState)) {
                startRestartGroup.startReplaceableGroup(-837896094);
                containerColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSurfaceVariant();
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(-837840356);
                containerColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSurface();
                startRestartGroup.endReplaceableGroup();
            }

            startRestartGroup.startReplaceableGroup(-1828139823);
            // Tint shared by the title, the navigation icon and the menu actions: the selected
            // color while contextual, otherwise onSurface.
            long actionContentColor = isDropDownExpanded(resolvedContextualState)
                    ? ColorPalette.INSTANCE.getSelected()
                    : AppTheme.INSTANCE.getColors(startRestartGroup, 6).getOnSurface();
            startRestartGroup.endReplaceableGroup();

            startRestartGroup.startReplaceableGroup(-1828135792);
            Object rememberedDropDown = startRestartGroup.rememberedValue();
            if (rememberedDropDown == Composer.Companion.getEmpty()) {
                startRestartGroup.updateRememberedValue(showDropDownMenuState);
                rememberedDropDown = (MutableState<Boolean>) showDropDownMenuState;
            }
            MutableState<Boolean> resolvedDropDownState = (MutableState<Boolean>) rememberedDropDown;
            startRestartGroup.endReplaceableGroup();

            // Computed exactly like containerColor. It is kept separately as the color handed to
            // the snackbar callback.
            long snackbarContainerColor;
            if (isDropDownExpanded(resolvedContextualState)) {
                startRestartGroup.startReplaceableGroup(-837556830);
                snackbarContainerColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSurfaceVariant();
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(-837501092);
                snackbarContainerColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSurface();
                startRestartGroup.endReplaceableGroup();
            }
            long snackbarColor = snackbarContainerColor;

            SnackbarHostState snackbarHostState = SnackbarStateFactory.rememberSnackbarState(null, startRestartGroup, 0, 1);
            startRestartGroup.startReplaceableGroup(-1828127276);
            // The callback is rebuilt when the host state or the color changes; otherwise the
            // remembered one is reused.
            boolean shouldRecreateCallback = (startRestartGroup.changed(snackbarHostState)) | startRestartGroup.changed(snackbarColor);
            Object rememberedShowSnackbar = startRestartGroup.rememberedValue();
            if (shouldRecreateCallback || rememberedShowSnackbar == Composer.Companion.getEmpty()) {
                rememberedShowSnackbar = (Provider2<Object>) () -> showSnackbar(snackbarHostState, snackbarColor);
                startRestartGroup.updateRememberedValue((Object) rememberedShowSnackbar);
            }
            Provider2<Object> showSnackbarAction = (Provider2<Object>) rememberedShowSnackbar;
            startRestartGroup.endReplaceableGroup();

            // SideEffect runs the callback after every composition that executes this body, so
            // showSnackbar runs on each such pass, not only when the color changes.
            EffectsKt.SideEffect(showSnackbarAction, startRestartGroup, 0);

            long topBarColor = containerColor;
            Function2 topAppBarContent =
                    ComposableLambdaFactory.rememberComposableLambda(1133919656, true, new Function2() {
                        public final void renderContent(Composer composer, int changed) {
                            if ((changed & 3) == 2 && composer.getSkipping()) {
                                composer.skipToGroupEnd();
                                return;
                            }

                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1133919656, changed, -1,
                                        "com.miririx.consumer.views.compose.SelectableToolbarView.<anonymous> (SelectableToolbarView.kt:73)");
                            }

                            composer.startReplaceableGroup(-190268505);
                            // Trailing actions are chosen in this order. If the contextual state
                            // is true, the caller's contextualContent is used. Otherwise, if the
                            // menu holder is true, TopAppBarActionsContent is used with the menu
                            // items. Otherwise the default from SelectableToolbarViewComposables
                            // is used.
                            ComposeFunction3 trailingActions =
                                    isDropDownVisible(resolvedContextualState) ? contextualContent
                                            : isMenuShown(resolvedMenuState) ? ComposableLambdaFactory.rememberComposableLambda(-1623732371, true,
                                            new TopAppBarActionsContent(menuItems, resolvedDropDownState, actionContentColor), composer, 54)
                                            : SelectableToolbarViewComposables.INSTANCE.getTopAppBarComposable();
                            composer.endReplaceableGroup();

                            // The title, navigation and action slots share actionContentColor, and
                            // the bar background uses the contextual container color.
                            TopAppBarKt.TopAppBar(ComposableLambdaFactory.rememberComposableLambda(672441444, true,
                                    new TitleContent(title, actionContentColor), composer, 54),
                                    null,
                                    ComposableLambdaFactory.rememberComposableLambda(1344274338, true,
                                            new NavigationContent(onContextualValueChange, closeAction, resolvedContextualState, actionContentColor), composer, 54),
                                    trailingActions,
                                    topBarColor,
                                    0L,
                                    0.0f,
                                    composer,
                                    390,
                                    98);

                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object composer, Object changed) {
                            this.renderContent((Composer) composer, ((Number) changed).intValue());
                            return Unit.INSTANCE;
                        }
                    }, startRestartGroup, 54);

            // Scaffold gets the top bar, the resolved navigation icon and the caller's content.
            // The two flag arguments forward the change bits of navigationIcon and content from
            // groupMask.
            ScaffoldKt.Scaffold(null, null, topAppBarContent, null, resolvedNavigationIcon, null, 0, false, null, false,
                    null, 0.0f, 0L, 0L, 0L, 0L, 0L, content,
                    startRestartGroup, (groupMask & 57344) | 384, (groupMask >> 6) & 29360128, 131051);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope lets this call be restarted on its own when state it read is
        // invalidated.
        ScopeUpdateScope updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            // The resolved icon is captured, and defaultMask is passed unchanged, so bit 16 still
            // marks the icon as omitted.
            ComposeFunction3 restartNavigationIcon = resolvedNavigationIcon;
            // Recompose with the same arguments when this scope is invalidated
            updateScope.updateScope((restartComposer, restartChanged) -> SelectableToolbarViewImpl(title, showMenuState,
                    showDropDownMenuState, contextualState, restartNavigationIcon, closeAction, onContextualValueChange,
                    menuItems, contextualContent, content, changed, defaultMask,
                    (Composer) restartComposer, (Integer) restartChanged));
        }
    }


    /**
     * Unboxes the state's value, so a null value throws NullPointerException.
     */
    public static final boolean isDropDownExpanded(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final Unit SelectableToolbarViewImpl(String title, DragCallbackHolder showMenuState,
                                                       MutableState showDropDownMenuState, MutableState contextualState,
                                                       ComposeFunction3 navigationIcon, Provider2 closeAction,
                                                       Function1 onContextualValueChange, ComposeFunction3 menuItems,
                                                       ComposeFunction3 contextualContent, ComposeFunction3 content,
                                                       int changed, int defaultMask, Composer composer, int changedFlags) {
        // changed | 1 sets the low bit before updateChangedFlags adjusts the flags for the
        // restart.
        SelectableToolbarView(title, showMenuState, showDropDownMenuState, contextualState, navigationIcon, closeAction,
                onContextualValueChange, menuItems, contextualContent, content, composer,
                UpdateChangedFlags.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    public static final void setDropDownExpanded(MutableState state, boolean z) {
        state.setValue(Boolean.valueOf(z));
    }

    /**
     * This pair and the contextual pairs below box and unbox the same kind of state.
     * NavigationContent uses these drop-down names on the contextual state, and
     * TopAppBarActionsContent uses the contextual names on the drop-down state.
     */
    public static final boolean isDropDownVisible(MutableState state) {
        return isDropDownExpanded(state);
    }

    public static final void setDropDownVisible(MutableState state, boolean z) {
        setDropDownExpanded(state, z);
    }

    /**
     * Reads the holder's value as a Boolean. isMenuShown wraps it to choose the trailing actions.
     */
    public static final boolean isMenuVisible(DragCallbackHolder dragCallbackHolder) {
        return ((Boolean) dragCallbackHolder.getValue()).booleanValue();
    }

    public static final boolean isContextualExpanded(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean isMenuShown(DragCallbackHolder dragCallbackHolder) {
        return isMenuVisible(dragCallbackHolder);
    }

    public static final void setContextualExpanded(MutableState state, boolean z) {
        state.setValue(Boolean.valueOf(z));
    }

    public static final boolean isContextualShown(MutableState state) {
        return isContextualExpanded(state);
    }

    public static final void setContextualShown(MutableState state, boolean z) {
        setContextualExpanded(state, z);
    }

    /**
     * Shows the snackbar on the given host with the passed color. It is called from the side
     * effect in SelectableToolbarView.
     */
    public static final Unit showSnackbar(SnackbarHostState snackbarHostState, long j) {
        SnackbarHostState.show$default(snackbarHostState, j, false, null, 6, null);
        return Unit.INSTANCE;
    }

}
