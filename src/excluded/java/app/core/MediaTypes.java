/*
 * Reports whether a type is renderable: a basic or inline type that is not nullable, or any
 * special type. Because && binds before ||, a special type qualifies whatever its nullability.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public abstract class MediaTypes {

    public static final boolean isRenderable(TypeModel value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return (TypeChecks.isBasicType(value) || InlineTypes.isInline(value)) && !NullabilityChecks.isNullable(value) || TypeChecks.isSpecialType(value);
    }
}
