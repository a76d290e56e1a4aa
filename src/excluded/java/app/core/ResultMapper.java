/*
 * Shared function object that casts its argument to ResultSource and converts it with
 * Results.fromSource, so any other argument type throws ClassCastException.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class ResultMapper implements Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object invoke(Object p0) {
        return Results.fromSource((ResultSource) p0);
    }
}
