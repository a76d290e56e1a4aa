/*
 * Declares one operation that maps a kw3 field and an a86 descriptor to an m31, plus a shared
 * implementation that resolves nothing.
 */
package app.core;

import app.core.a86;
import app.core.kw3;
import app.core.m31;
import kotlin.jvm.internal.Intrinsics;
public interface FieldResolver {
    m31 resolve(kw3 field, a86 descriptor);

    public final class NullFieldResolver implements FieldResolver {

        public static final NullFieldResolver INSTANCE = new NullFieldResolver();

        @Override
        public m31 resolve(kw3 field, a86 descriptor) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Non-null arguments always yield null; a null argument throws from the checks above
            // instead.
            return null;
        }
    }
}
