/*
 * Sort key selector returning a candidate's viewport height; ScrollCaptureHelper uses it as the
 * tie-breaker after depth when picking the capture candidate.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class EndKeySelector extends UnaryFunction implements Function1 {
    public static final EndKeySelector INSTANCE = new EndKeySelector();

    public EndKeySelector() {
        super(1);
    }

    public final Comparable getEndKey(ScrollCaptureCandidate candidate) {
        return candidate.getViewportBounds().getHeight();
    }

    @Override
    public Object invoke(Object obj) {
        return getEndKey((ScrollCaptureCandidate) obj);
    }
}
