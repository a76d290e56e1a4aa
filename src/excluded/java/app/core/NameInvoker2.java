/*
 * Function that applies withName with the stored name to each builder it receives. The argument
 * must be a FunctionSpec.Builder.FunctionBuilder, or the cast throws ClassCastException.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class NameInvoker2 implements Function1 {

    public final String name;

    public NameInvoker2(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object builder) {
        return ScopeExtensionsKt.withName(name, (FunctionSpec.Builder.FunctionBuilder) builder);
    }

}
