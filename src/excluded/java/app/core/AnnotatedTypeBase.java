/*
 * Abstract base whose toString builds text from the annotations, the value of K0(), the I0() list
 * and the L0() flag, while subclasses supply those and the R0_2 and S0_2 methods, each returning
 * another AnnotatedTypeBase.
 */
package app.core;

import app.core.df8;
import app.core.gc7;
import app.core.gu1;
import app.core.nl8;
import app.core.pr0;
import kotlin.jvm.internal.Intrinsics;
import app.core.sk;
import app.core.vq7;
import app.core.ye8;

public abstract class AnnotatedTypeBase extends nl8 implements gc7, ye8 {
    public AnnotatedTypeBase() {
        super(null);
    }

    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();
        for (sk annotation : getAnnotations()) {
            vq7.m(res, "[", gu1.Q(gu1.k, annotation, null, 2, null), "] ");
        }
        res.append(K0());
        // The list is appended only when non-empty, so no empty bracket pair appears.
        if (!I0().isEmpty()) {
            pr0.r0(I0(), res, ", ", "<", ">", 0, null, null, 112, null);
        }
        // A trailing "?" is added only when L0() is true.
        if (L0()) {
            res.append("?");
        }
        String string = res.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public abstract AnnotatedTypeBase R0_2(boolean value);

    public abstract AnnotatedTypeBase S0_2(df8 replacement);
}
