/*
 * Draws the filled share icon in one fixed tint as a composable lambda. invoke forwards the
 * runtime's Composer and change flags to renderShareIcon. TopAppBarActionsContent wraps an
 * instance with rememberComposableLambda under the same key that the trace call here uses, and
 * shows it inside the button that opens the menu.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class ShareIconContent implements Function2 {
        /**
         * Packed color value passed unchanged to Icon as the tint.
         */
        public final long color;

        public ShareIconContent(long color) {
            this.color = color;
        }

        public final void renderShareIcon(Composer composer, int changed) {
            // When the low two change bits equal 2 and the composer reports skipping, the earlier
            // output is kept and the icon is not emitted again.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(798437897, changed, -1,
                        "com.miririx.consumer.views.compose.SelectableToolbarView.<anonymous>.<anonymous>.<anonymous> (SelectableToolbarView.kt:103)");
            }
            
            ImageVector shareIcon = ShareIconKt.getShareIcon(MaterialIcons.INSTANCE.getFilled());
            // "Share" is passed as the icon's content description.
            IconKt.Icon(shareIcon, "Share", null, this.color, composer, 48, 4);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.renderShareIcon((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
