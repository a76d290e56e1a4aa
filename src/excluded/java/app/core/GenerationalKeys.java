/*
 * Builds a ux7 from an s59's b() and a() values plus a given generation, rejecting a null s59.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.s59;
import app.core.ux7;

public abstract class GenerationalKeys {

    public static final ux7 fromGenerationalId(final s59 generationalId,
            final int generation) {
        Intrinsics.checkNotNullParameter(generationalId, "generationalId");
        return new ux7(generationalId.b(), generationalId.a(), generation);
    }
}
