package app.core;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;


import kotlin.jvm.internal.Intrinsics;
public final class DoubleLiteral extends ConstantValue {
    public DoubleLiteral(double d) {
        super(Double.valueOf(d));
    }

    @Override
    public SimpleType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleType doubleType = module.getBuiltIns().getDoubleType();
        Intrinsics.checkNotNullExpressionValue(doubleType, "getDoubleType(...)");
        return doubleType;
    }

    @Override
    public String toString() {
        return ((Number) getValue()).doubleValue() + ".toDouble()";
    }
}
