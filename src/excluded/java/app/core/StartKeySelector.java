/*
 * Primary sort key selector for scroll-capture candidates, returning each candidate's depth; equal
 * depths are then ordered by EndKeySelector.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class StartKeySelector extends UnaryFunction implements Function1 {
    public static final StartKeySelector INSTANCE = new StartKeySelector();

    public StartKeySelector() {
        super(1);
    }

    public final Comparable getStartKey(ScrollCaptureCandidate candidate) {
        return candidate.getDepth();
    }

    @Override
    public Object invoke(Object obj) {
        return getStartKey((ScrollCaptureCandidate) obj);
    }
}
