package app.core;

public interface TransitionFilter {

    public final class AcceptAllFilter implements TransitionFilter {
        public static final AcceptAllFilter ACCEPT_ALL = new AcceptAllFilter();

        @Override
        public boolean accepts(Copyable what, Copyable from) {
            Intrinsics.i(what, "what");
            Intrinsics.i(from, "from");
            return true;
        }
    }

    boolean accepts(Copyable what, Copyable from);
}
