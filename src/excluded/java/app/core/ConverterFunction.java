/*
 * Shared stateless function that casts its argument to Copyable and returns what
 * ValueConverters.convert gives for it.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class ConverterFunction implements Function1 {
    public static final ConverterFunction INSTANCE = new ConverterFunction();

    @Override
    public Object invoke(Object p0) {
        return ValueConverters.convert((Copyable) p0);
    }
}
