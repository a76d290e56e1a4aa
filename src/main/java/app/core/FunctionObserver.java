package app.core;


import kotlin.Unit;
import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
/**
 * LiveData observer that forwards each value to a wrapped Kotlin function.
 */
public final class FunctionObserver<T> implements Observer<T>, HasSource {
    public final Function1<? super T, Unit> function;

    public FunctionObserver(Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getSource() {
        return this.function;
    }

    /**
     * Hashes by the wrapped function, matching equals.
     */
    @Override
    public final int hashCode() {
        return getSource().hashCode();
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any Observer that also exposes an equal source function, so two wrappers of one
        // function compare equal.
        return (other instanceof Observer) && (other instanceof HasSource) && Intrinsics.areEqual(getSource(), ((HasSource) other).getSource());
    }
}
