/*
 * Renders the toolbar title as a composable lambda in a given color, using the body style from the
 * app typography. invoke forwards the runtime's Composer and change flags to renderTitle.
 * SelectableToolbarView creates one per composition of the top bar and passes the contextual tint
 * as the color.
 */
package app.core;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class TitleContent implements Function2 {
        public final String title;
        public final long color;

        public TitleContent(String title, long color) {
            this.title = title;
            this.color = color;
        }

        public final void renderTitle(Composer composer, int changed) {
            // When the low two change bits equal 2 and the composer reports skipping, the earlier
            // text is kept and nothing is emitted.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(672441444, changed, -1,
                        "com.miririx.consumer.views.compose.SelectableToolbarView.<anonymous>.<anonymous> (SelectableToolbarView.kt:76)");
            }
            
            // Body style read from the typography composition local.
            TextStyleModel body = AppTypography.INSTANCE.get(composer, AppTypography.LocalTypography).getBody();
            // Only the title, color and style are supplied here. The color comes from the
            // constructor, so the title follows the tint chosen by SelectableToolbarView.
            TextKt.Text(this.title, null, this.color, 0L, null, null, null, 0L, 
                    null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.renderTitle((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
