/*
 * Emits an icon button. It records in a packed dirty int which of its six parameters changed, and
 * skips the body when those flags and the composer allow. Otherwise it fills in defaults and
 * chains the touch-target, size, clip, container-color and clickable modifiers. It then emits one
 * layout node whose content is given the content color. Last, it registers a Restarter with the
 * current restart scope, so the call can be replayed with the resolved arguments.
 */
package app.core;

import androidx.compose.ui.Alignment;
import kotlin.jvm.internal.Lambda;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public abstract class IconButtonKt {

    public static final void IconButton(Provider2 onClick, Holder modifier, boolean enabled, IconColors colors, InteractionHandle interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // dirty keeps a low bit 0, then three bits per parameter: onClick at 6, modifier 0x30,
        // enabled 0x180, colors 0xc00, interactionSource 0x6000 and content 0x30000. A slot the
        // caller already filled in changed is kept; otherwise it is computed here.
        int dirty = changed;
        Composer restartComposer = composer.p(-1142896114);
        // A parameter flagged in defaults gets both of its slot bits set (6 for onClick), because
        // its value is chosen below rather than passed in.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // For an unflagged, unfilled slot, the result of k selects 4 or 2; the later slots
            // follow the same pattern with T or c.
            dirty = (restartComposer.k(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Holder modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(enabled) ? 256 : 128;
        }
        IconColors colorsValue;
        if ((changed & 0xc00) == 0) {
            int colorsFlag;
            // Unlike the other parameters, a defaulted colors slot gets 1024, not the full slot,
            // and its bits are cleared again once default colors are computed.
            if ((defaults & 8) == 0) {
                colorsValue = colors;
                if (restartComposer.T(colors)) {
                    colorsFlag = 2048;
                } else {
                    colorsFlag = 1024;
                }
            } else {
                colorsValue = colors;
                colorsFlag = 1024;
            }
            dirty |= colorsFlag;
        } else {
            colorsValue = colors;
        }
        int interactionSourceDefault = defaults & 0x10;
        InteractionHandle interactionSourceValue;
        if (interactionSourceDefault != 0) {
            dirty |= 0x6000;
            interactionSourceValue = interactionSource;
        } else if ((changed & 0x6000) == 0) {
            interactionSourceValue = interactionSource;
            dirty |= restartComposer.T(interactionSource) ? 16384 : 8192;
        } else {
            interactionSourceValue = interactionSource;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.k(content) ? 131072 : 65536;
        }
        // The mask keeps bit 0 and the lower bit of each slot, so the test holds only when every
        // slot is 2 or 6 and bit 0 is clear. For example, all six slots at 2 give 0x12492. If
        // onClick is 4, bit 1 is missing, so the value is 74896 and the body runs. A restart call,
        // which sets bit 0, always fails this test.
        if ((dirty & 0x12493) == 74898 && restartComposer.s()) {
            restartComposer.x();
        } else {
            restartComposer.o();
            // On a replay (bit 0 from Restarter's changed | 1) where F() is false, defaults are
            // not recomputed, because the replayed arguments already hold the resolved values.
            if ((changed & 1) != 0 && !restartComposer.F()) {
                restartComposer.x();
                if ((defaults & 8) != 0) {
                    // The colors slot (bits 10 to 12) is cleared because these colors were
                    // computed here, not supplied by the caller.
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = Holder.DEFAULT;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    colorsValue = IconColorDefaults.INSTANCE.colors(restartComposer, 6);
                    dirty &= ~0x1c00;
                }
                if (interactionSourceDefault != 0) {
                    interactionSourceValue = null;
                }
            }
            restartComposer.R();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1142896114, dirty, -1, "androidx.compose.material3.IconButton (IconButton.kt:88)");
            }
            // Order matters: the touch-target and size modifiers come first, then the clip to the
            // state layer shape, then the container color for the current enabled state, and the
            // click handling wraps all of them.
            Holder sizedModifier = MinimumTouchTarget.apply(modifierValue);
            IconButtonSpec spec = IconButtonSpec.INSTANCE;
            Holder backgroundModifier = androidx.compose.foundation.a.b(ClipModifier.clip(androidx.compose.foundation.layout.f.n(sizedModifier, spec.stateLayerSize()),
                    ShapeResolver.resolve(spec.stateLayerShape(), restartComposer, 6)), colorsValue.containerColor(enabled), null, 2, null);
            int buttonRole = SemanticRole.Companion.button();
            // The ripple is given half the state layer size, so a size of 40 yields 20, together
            // with the interaction source, enabled flag, button role and onClick.
            Holder clickableModifier = androidx.compose.foundation.b.f(backgroundModifier, interactionSourceValue,
                    RippleFactory.create(false, DpValue.of(spec.stateLayerSize() / 2), 0L, restartComposer, 54, 4), enabled, null,
                    SemanticRole.box(buttonRole), onClick, 8, null);
            LayoutPolicy measurePolicy = BoxPolicies.of(Alignment.Companion.e(), false);
            int keyHash = ComposeHelpers.keyHash(restartComposer, 0);
            LocalValueMap localMap = restartComposer.D();
            Holder materialized = ComposedModifiers.materialize(restartComposer, clickableModifier);
            UiNode.Factory node = UiNode.FACTORY;
            Provider2 constructor = node.constructor();
            if (restartComposer.t() == null) {
                ComposeHelpers.invalidApplier();
            }
            restartComposer.r();
            if (restartComposer.l()) {
                restartComposer.B(constructor);
            } else {
                restartComposer.H();
            }
            Composer updater = ComposerUtils.updater(restartComposer);
            ComposerUtils.set(updater, measurePolicy, node.setMeasurePolicy());
            ComposerUtils.set(updater, localMap, node.setLocalMap());
            Function2 setKeyHash = node.setKeyHash();
            // keyHash is written only when l() is true or the stored f() differs, so an unchanged
            // hash skips both K and S.
            if (updater.l() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.K(keyHash);
                updater.S(keyHash, setKeyHash);
            }
            ComposerUtils.set(updater, materialized, node.setModifier());
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            long contentColor = colorsValue.contentColor(enabled);
            // (dirty >> 12) & 0x70 moves content's slot from bits 16 to 18 into bits 4 to 6 of the
            // callee's flags. For example, 0x20000 becomes 0x20.
            LocalProviders.provide(LocalColors.contentColor().provides(ColorValue.box(contentColor)), content, restartComposer, ProvidedLocal.STABLE_FLAGS | dirty >> 12 & 0x70);
            restartComposer.Q();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        boolean enabledValue = enabled;
        RestartScope scope = restartComposer.v();
        if (scope != null) {
            // Java local classes may capture only effectively final locals. modifierValue,
            // colorsValue, interactionSourceValue and enabled are reassigned above, so final
            // copies are taken for Restarter.
            Holder modifierArg = modifierValue;
            IconColors colorsArg = colorsValue;
            InteractionHandle interactionSourceArg = interactionSourceValue;
            // Re-runs this composable with the same arguments when the scope is recomposed.
            final class Restarter extends Lambda implements Function2 {
                public Restarter() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int ignored) {
                    // Passes changed | 1 so that the replay takes the restart branch at the top
                    // and keeps the captured values instead of re-applying defaults.
                    IconButtonKt.IconButton(onClick, modifierArg, enabledValue, colorsArg, interactionSourceArg, content, nextComposer, UpdateChangedFlags.apply(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.update(new Restarter());
        }
    }
}
