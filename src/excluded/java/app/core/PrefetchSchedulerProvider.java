/*
 * Supplies the prefetch scheduler that lazy layouts use during composition. A static initializer
 * fixes one process-wide scheduler: under Robolectric it is a no-op, otherwise it stays null.
 * rememberDefaultPrefetchScheduler returns that shared instance when present; when it is null, the
 * method finds or creates a ViewPrefetchScheduler tied to the current View and remembers it in the
 * composition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.R;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;

public abstract class PrefetchSchedulerProvider {
    public static final PrefetchScheduler defaultScheduler;

    static {
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device locale. The
        // match must be exact, so a fingerprint that merely contains the word falls through to
        // null.
        String fingerprint = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        boolean isRoboUnitTest = Intrinsics.areEqual(fingerprint, "robolectric");
        if (isRoboUnitTest) {
            // Under Robolectric prefetch requests are ignored.
            defaultScheduler = new PrefetchScheduler() {
                @Override
                public void schedulePrefetch(PrefetchRequest prefetchRequest) {
                }
            };
        } else {
            defaultScheduler = null;
        }
    }

    public static final PrefetchScheduler rememberDefaultPrefetchScheduler(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1141871251, changed, -1, "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:36)");
        }
        PrefetchScheduler scheduler = defaultScheduler;
        if (scheduler != null) {
            // Each branch opens its own replace group, which keeps the slot table consistent when
            // the path taken changes between compositions; this branch stores nothing in its
            // group.
            composer.startReplaceGroup(1345648624);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1345697697);

            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The remembered scheduler is recomputed only when the View instance changes or
            // nothing has been stored yet.
            boolean invalid = composer.changedInstance(view);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                // Schedulers are shared per view through a view tag.
                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                // A tag of any other type is treated as absent and overwritten with a fresh
                // scheduler.
                PrefetchScheduler viewScheduler = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                if (viewScheduler == null) {
                    viewScheduler = new ViewPrefetchScheduler(view);
                    view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                }
                value = viewScheduler;
                composer.updateRememberedValue(value);
            }
            scheduler = (PrefetchScheduler) value;

            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return scheduler;

    }
}
