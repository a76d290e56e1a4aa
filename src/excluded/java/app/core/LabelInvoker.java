/*
 * Function that applies withLabel with the stored label to each builder it receives. The argument
 * must be a FunctionSpec.Builder.FunctionBuilder, or the cast throws ClassCastException.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class LabelInvoker implements Function1 {
    public final String label;
    public LabelInvoker(String label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object builder) {
        return ScopeExtensionsKt.withLabel(label, (FunctionSpec.Builder.FunctionBuilder) builder);
    }

}
