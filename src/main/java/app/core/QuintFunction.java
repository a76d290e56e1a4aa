package app.core;

import kotlin.jvm.internal.FunctionBase;

/**
 * Represents a function that accepts five arguments and produces a result.
 */
public interface QuintFunction extends FunctionBase {

    /**
     * Applies this function to the given arguments.
     */
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
