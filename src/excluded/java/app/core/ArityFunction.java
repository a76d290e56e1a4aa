/*
 * Coroutine-backed function base that reports a fixed arity and prints as lambda text until it has
 * a completion.
 */
package app.core;


import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
public abstract class ArityFunction extends ContinuationImpl implements HasArity {
    private final int arity;

    public ArityFunction(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // A non-null completion means the object is running as a continuation, so the superclass
        // text is kept.
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = LambdaRenderer.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        return rendered;
    }
}
