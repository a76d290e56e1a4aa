/*
 * Draws the filled back-arrow icon in one fixed tint as a composable lambda. The Compose runtime
 * calls invoke with a Composer and change flags, and invoke forwards to renderBackIcon.
 * NavigationContent wraps an instance with rememberComposableLambda under the same key that the
 * trace call here uses.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class BackIconContent implements Function2 {
        /**
         * Packed color value, passed unchanged to Icon as the tint.
         */
        public final long color;

        public BackIconContent(long color) {
            this.color = color;
        }

        public final void renderBackIcon(Composer composer, int changed) {
            // When the low two change bits equal 2 and the composer reports skipping, the earlier
            // output is kept and the icon is not emitted again.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1314136454, changed, -1,
                        "com.miririx.consumer.views.compose.SelectableToolbarView.<anonymous>.<anonymous>.<anonymous> (SelectableToolbarView.kt:91)");
            }
            
            ImageVector backIcon = BackIconKt.getBackIcon(MaterialIcons.INSTANCE.getFilled());
            // "Back" is passed as the icon's content description.
            IconKt.Icon(backIcon, "Back", null, this.color, composer, 48, 4);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.renderBackIcon((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
