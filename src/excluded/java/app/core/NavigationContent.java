/*
 * Composable lambda for the toolbar's navigation slot. renderNavigation builds an icon button that
 * shows BackIconContent and routes its click to onNavigationClick. A click either leaves
 * contextual mode, by clearing the shared boolean state and reporting false to the callback, or
 * runs the close action. The click handler is remembered across recompositions and rebuilt only
 * when the callback or the close action changes.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class NavigationContent implements Function2 {
        /**
         * Receives false when a click leaves contextual mode.
         */
        public final Function1<Boolean, Object> onContextualValueChange;
        public final Provider2<Object> closeAction;
        /**
         * Contextual flag shared with SelectableToolbarView, which also uses it to pick colors and
         * the trailing actions. Here it is read and cleared on click.
         */
        public final MutableState<Boolean> contextualState;
        public final long color;

        public NavigationContent(Function1<Boolean, Object> function1, Provider2<Object> provider2, MutableState<Boolean> mutableState, long color) {
            this.onContextualValueChange = function1;
            this.closeAction = provider2;
            this.contextualState = mutableState;
            this.color = color;
        }

        public final void renderNavigation(Composer composer, int changed) {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1344274338, changed, -1,
                        "com.miririx.consumer.views.compose.SelectableToolbarView.<anonymous>.<anonymous> (SelectableToolbarView.kt:83)");
            }
            
            composer.startReplaceableGroup(-1734810298);
            Function1<Boolean, Object> function1 = this.onContextualValueChange;
            Provider2<Object> provider2 = this.closeAction;
            MutableState<Boolean> mutableState = this.contextualState;
            // The non-short-circuit | makes both changed calls run every time, so the composer
            // records both inputs. contextualState is not compared because the handler reads it
            // only at click time.
            boolean shouldRecreate = composer.changed(function1) | composer.changed(provider2);
            Object rememberedValue = composer.rememberedValue();
            
            // On first composition the slot holds the Empty sentinel, so a handler is always
            // created once.
            if (shouldRecreate || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Provider2<Object>) (() -> onNavigationClick(function1, provider2, mutableState));
                composer.updateRememberedValue(rememberedValue);
            }
            
            Provider2<Object> clickAction = (Provider2) rememberedValue;
            composer.endReplaceableGroup();
            
            // The icon lambda is remembered under the same key that BackIconContent traces with,
            // and it is tinted with this slot's color.
            IconButtonKt2.IconButton(clickAction, null, false, null, 
                    ComposableLambdaFactory.rememberComposableLambda(1314136454, true, new BackIconContent(this.color), composer, 54), 
                    composer, 24576, 14);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.renderNavigation((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        // Leaves contextual mode if active, otherwise runs the close action
        public static final Unit onNavigationClick(Function1<? super Boolean, ? extends Object> function1, Provider2<Object> provider2, MutableState<Boolean> mutableState) {
            // Example: with the state true, a click sets it to false and calls function1(false)
            // without closing. A second click, with the state now false, runs provider2.
            if (SelectableToolbarViewKt.isDropDownVisible(mutableState)) {
                SelectableToolbarViewKt.setDropDownVisible(mutableState, false);
                function1.invoke(false);
            } else {
                provider2.invoke();
            }
            return Unit.INSTANCE;
        }
    }
