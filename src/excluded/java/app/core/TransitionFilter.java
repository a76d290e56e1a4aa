/*
 * Decides whether one Copyable may transition from another. AcceptAllFilter is a shared instance
 * that accepts every pair of non-null arguments and throws on a null one.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public interface TransitionFilter {

    public final class AcceptAllFilter implements TransitionFilter {
        public static final AcceptAllFilter ACCEPT_ALL = new AcceptAllFilter();

        @Override
        public boolean accepts(Copyable what, Copyable from) {
            Intrinsics.checkNotNullParameter(what, "what");
            Intrinsics.checkNotNullParameter(from, "from");
            return true;
        }
    }

    boolean accepts(Copyable what, Copyable from);
}
