/*
 * Function wrapping a fixed name. Invoking it casts the receiver to a function builder and passes
 * both to SchemaDsl.applyName.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public class NameInvoker implements Function1 {
    public final String name;

    public NameInvoker(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object receiver) {
        return SchemaDsl.applyName(name, (SchemaBuilder.ClassScope.FunctionBuilder) receiver);
    }
}
