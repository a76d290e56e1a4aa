/*
 * A composable screen for the disconnected state: a full-size column with an icon, a title, a
 * message and a clickable "try again" text whose click calls the optional onRetry callback.
 * disconnectedView reads the changed and defaults bitmasks to decide whether its body can be
 * skipped. It registers disconnectedViewChanged as its restart lambda, so a later recomposition
 * calls it again with the same callback and masks.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.common.R;

import kotlin.jvm.functions.Function2;
import app.core.bu0;
import app.core.dk;
import app.core.eg3;
import app.core.f12;
import app.core.fu0;
import app.core.iq7;
import app.core.k11;
import app.core.m97;
import app.core.o08;
import app.core.p48;
import app.core.pp5;
import app.core.pt2;
import app.core.qz0;
import app.core.ry0;
import app.core.s9;
import app.core.sp5;
import app.core.su4;
import app.core.te6;
import app.core.tl8;
import app.core.to0;
import app.core.tz0;
import app.core.tz6;
import app.core.u48;
import app.core.x28;
import app.core.xq;

public abstract class DisconnectedViewKt {

    public static final void disconnectedView(Function0 onRetry, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer composer_ = composer.p(62570052);
        int retryDefaulted = defaults & 1;
        Function0 retry;
        // Bit 0 of defaults means onRetry was omitted. dirty then gets value 6, so no change check
        // is made, and retry is replaced by null before it is used.
        if (retryDefaulted != 0) {
            dirty = changed | 6;
            retry = onRetry;
        } else if ((changed & 6) == 0) {
            retry = onRetry;
            dirty = (composer_.k(onRetry) ? 4 : 2) | changed;
        } else {
            retry = onRetry;
        }
        // The body is skipped through composer_.x() only when the low two bits of dirty equal 2
        // and composer_.s() is true. With dirty 4 from the example, dirty & 3 is 0, so the UI is
        // emitted.
        if ((dirty & 3) == 2 && composer_.s()) {
            composer_.x();
        } else {
            // An omitted onRetry becomes null here, and invokeOnClick treats a null callback as a
            // click that does nothing.
            if (retryDefaulted != 0) {
                retry = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(62570052, dirty, -1, "com.miririx.consumer.views.compose.DisconnectedView (DisconnectedView.kt:22)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierF = androidx.compose.foundation.layout.f.f(companion, 0.0F, 1, null);
            su4 measurePolicy = bu0.a(xq.a.b(), s9.a_4.g(), composer_, 54);
            // Long.hashCode folds the 64-bit value from ry0.b into the int that the node update
            // below compares.
            int compositeKeyHash = Long.hashCode(ry0.b(composer_, 0));
            k11 localMap = composer_.D();
            Modifier materializedModifier = tz0.e(composer_, modifierF);
            qz0.a node = qz0.n;
            Function0 nodeFactory = node.a();
            if (composer_.t() == null) {
                ry0.d();
            }
            composer_.r();
            // composer_.l() chooses between building a new layout node with nodeFactory and
            // calling composer_.H() for the existing one.
            if (composer_.l()) {
                composer_.B(nodeFactory);
            } else {
                composer_.H();
            }
            Composer updater = tl8.a(composer_);
            tl8.b(updater, measurePolicy, node.c());
            tl8.b(updater, localMap, node.e());
            Function2 setCompositeKeyHash = node.b();
            // The key hash is written only when composer_.l() is true or the stored value differs,
            // so an unchanged recomposition skips the write.
            if (updater.l() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.K(compositeKeyHash);
                updater.S(compositeKeyHash, setCompositeKeyHash);
            }
            tl8.b(updater, materializedModifier, node.d());
            fu0 columnScope = fu0.a;
            pp5 painter = sp5.c(com.miririx.ui.R.drawable.ic_disconnected_state, composer_, 0);
            m97 theme = m97.a;
            // The icon gets an empty content description and a tint taken from the theme's e()
            // colour.
            eg3.d(painter, "", null, theme.a(composer_, 6).e(), composer_, 48, 4);
            String title = iq7.b(R.string.common_disconnected_title, composer_, 0);
            o08.a textAligns = o08.b;
            int titleAlign = textAligns.a();
            long titleColor = theme.a(composer_, 6).h();
            pt2.a fontWeights = pt2.b;
            pt2 titleWeight = fontWeights.a();
            // The value 24 serves as both the title's top padding and the message's start and end
            // padding.
            float spacing = 24;
            x28.j(title, androidx.compose.foundation.layout.e.r(companion, 0.0F, f12.h(spacing), 0.0F, 0.0F, 13, null), titleColor, 0L, null,
                    titleWeight, null, 0L, null, o08.h(titleAlign), 0L, 0, false, 0, 0, null, null, composer_, 196656, 0, 130520);
            String message = iq7.b(R.string.common_disconnected_message, composer_, 0);
            int messageAlign = textAligns.a();
            long messageColor = theme.a(composer_, 6).m();
            long messageSize = u48.e(16);
            float messageTop = f12.h(16);
            x28.j(message, androidx.compose.foundation.layout.e.r(companion, f12.h(spacing), messageTop, f12.h(spacing), 0.0F, 8, null), messageColor, messageSize, null,
                    null, null, 0L, null, o08.h(messageAlign), 0L, 0, false, 0, 0, null, null, composer_, 3072, 0, 130544);
            dk retryText = new dk(iq7.b(R.string.common_try_again, composer_, 0), null, 2, null);
            p48 retryStyle = new p48(theme.a(composer_, 6).l(), u48.e(14), fontWeights.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
            Modifier retryModifier = androidx.compose.foundation.layout.e.n(androidx.compose.foundation.layout.e.r(companion, 0.0F, f12.h(12),
                    0.0F, 0.0F, 13, null), f12.h(14));
            composer_.U(-927887178);
            // retryChanged is 1 only when bits 1–3 of dirty equal 4, the value set when onRetry is
            // reported changed. The click lambda is rebuilt in that case or when nothing is
            // remembered yet (the Composer.Companion.a() value); otherwise the remembered lambda
            // is reused.
            int retryChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer_.f();
            if (retryChanged != 0 || remembered == Composer.Companion.a()) {
                // Copying retry into a local that is never reassigned lets the lambda capture it.
                Function0 clickRetry = retry;
                // The Integer passed to the click lambda is ignored.
                remembered = (Function1) offset -> invokeOnClick(clickRetry, (Integer) offset);
                composer_.K(remembered);
            }
            Function1 onClick = (Function1) remembered;
            composer_.I();
            to0.d(retryText, retryModifier, retryStyle, false, 0, 0, null, onClick, composer_, 48, 120);
            composer_.Q();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // composer_.v() can return null, and then no restart lambda is registered.
        tz6 scope = composer_.v();
        if (scope != null) {
            // The original changed and defaults are passed on, so an omitted onRetry is set to
            // null again on restart.
            Function0 restartRetry = retry;
            // Recompose with the same arguments
            scope.a((nextComposer, force) -> disconnectedViewChanged(restartRetry, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Runs onRetry when it is non-null, ignores offset, and always returns Unit.
     */
    public static final Unit invokeOnClick(Function0 onRetry, int offset) {
        if (onRetry != null) {
            onRetry.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls disconnectedView again with bit 0 of changed set, passed through te6.a, and with the
     * same defaults.
     */
    public static final Unit disconnectedViewChanged(Function0 onRetry, int changed, int defaults, Composer composer, int force) {
        disconnectedView(onRetry, composer, te6.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
