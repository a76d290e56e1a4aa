/*
 * Wraps one reflected Field as an hh6 member that also implements kw3: P exposes the field, E
 * tells whether it is an enum constant, M always answers false, and getType turns the field's
 * generic type into an nh6 through the nh6.a factory.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

public final class ReflectFieldMember extends hh6 implements kw3 {

    public final Field field;

    public ReflectFieldMember(Field field) {
        Intrinsics.checkNotNullParameter(field, "member");
        this.field = field;
    }

    @Override
    public boolean M() {
        return false;
    }

    @Override
    public Field P() {
        return this.field;
    }

    @Override
    public boolean E() {
        return P().isEnumConstant();
    }

    @Override
    public nh6 getType() {
        nh6.a typeFactory = nh6.a;
        Type genericType = P().getGenericType();
        Intrinsics.checkNotNullExpressionValue(genericType, "getGenericType(...)");
        return typeFactory.a(genericType);
    }
}
