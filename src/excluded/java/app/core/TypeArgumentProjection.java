/*
 * Holds a type parameter with an in projection and an out projection, all kept in final fields set
 * once by the constructor. isSameType compares the two projections through the shared
 * TypeChecker.DEFAULT.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public final class TypeArgumentProjection {
    public final TypeParameterInfo typeParameter;
    public final TypeInfo inProjection;
    public final TypeInfo outProjection;

    /**
     * All three parts are required to be non-null.
     */
    public TypeArgumentProjection(TypeParameterInfo typeParameter, TypeInfo inProjection, TypeInfo outProjection) {
        // The checks run in parameter order, so a null argument throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }

    public final TypeInfo getInProjection() {
        return this.inProjection;
    }

    public final TypeInfo getOutProjection() {
        return this.outProjection;
    }

    public final TypeParameterInfo getTypeParameter() {
        return this.typeParameter;
    }

    /**
     * True when TypeChecker.DEFAULT matches the in and out projections. The type parameter plays
     * no part.
     */
    public final boolean isSameType() {
        // The in projection goes first and the out projection second.
        return TypeChecker.DEFAULT.matches(this.inProjection, this.outProjection);
    }
}
