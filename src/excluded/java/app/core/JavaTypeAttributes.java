/*
 * Holds, in final fields, how a Java type is used while it is being resolved: usage, flexibility,
 * raw and annotation-parameter flags, the type parameters already visited and an optional default
 * type. No method alters an instance; each with-method calls copy$default with a bit mask that
 * keeps every field but one, and copy$default fills the kept fields from the source before calling
 * copy, which builds a fresh object. The three values the parent also receives are stored here too
 * and served by the overridden getters. Equality and hashing cover every field except the visited
 * type parameters.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class JavaTypeAttributes extends BaseTypeAttributes {
    public final JavaTypeFlexibility flexibility;
    public final TypeUsage howThisTypeIsUsed;
    public final boolean isForAnnotationParameter;
    public final boolean isRaw;
    public final SimpleType defaultType;
    public final Set visitedTypeParameters;

    /**
     * The parent receives usage, visited set and default type, and the same three are kept here;
     * only usage and flexibility are checked for null, so the set and default type may be null.
     */
    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType) {
        super(howThisTypeIsUsed, visitedTypeParameters, defaultType);
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    /**
     * Checks the two required values, then builds a new instance from exactly the given arguments.
     */
    public final JavaTypeAttributes copy(TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType) {
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    // each bit set in mask keeps the current value of the matching argument
    public static JavaTypeAttributes copy$default(JavaTypeAttributes attributes, TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType, int mask, Object marker) {
        // Bit 1 is usage, 2 flexibility, 4 isRaw, 8 isForAnnotationParameter, 16 the visited set
        // and 32 the default type; a clear bit uses the passed argument instead, and marker is
        // ignored.
        if ((mask & 1) != 0) {
            howThisTypeIsUsed = attributes.howThisTypeIsUsed;
        }
        if ((mask & 2) != 0) {
            flexibility = attributes.flexibility;
        }
        if ((mask & 4) != 0) {
            isRaw = attributes.isRaw;
        }
        if ((mask & 8) != 0) {
            isForAnnotationParameter = attributes.isForAnnotationParameter;
        }
        if ((mask & 16) != 0) {
            visitedTypeParameters = attributes.visitedTypeParameters;
        }
        if ((mask & 32) != 0) {
            defaultType = attributes.defaultType;
        }
        Set typeParameters = visitedTypeParameters;
        SimpleType type = defaultType;
        return attributes.copy(howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, typeParameters, type);
    }

    @Override
    public SimpleType getDefaultType() {
        return this.defaultType;
    }

    @Override
    public TypeUsage getHowThisTypeIsUsed() {
        return this.howThisTypeIsUsed;
    }

    @Override
    public Set getVisitedTypeParameters() {
        return this.visitedTypeParameters;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes attributes = (JavaTypeAttributes) other;
        // The visited type parameters take no part here, so two attributes that differ only in
        // that set are equal; usage and flexibility are compared with ==.
        return Intrinsics.areEqual(attributes.getDefaultType(), getDefaultType()) && attributes.getHowThisTypeIsUsed() == getHowThisTypeIsUsed() && attributes.flexibility == this.flexibility && attributes.isRaw == this.isRaw && attributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    public final JavaTypeFlexibility getFlexibility() {
        return this.flexibility;
    }

    public final boolean isForAnnotationParameter() {
        return this.isForAnnotationParameter;
    }

    @Override
    public int hashCode() {
        // A null default type contributes 0 to the hash.
        SimpleType defaultType = getDefaultType();
        int hashCode;
        if (defaultType != null) {
            hashCode = defaultType.hashCode();
        } else {
            hashCode = 0;
        }
        // Each step computes r + (r*31 + x), which equals 32*r + x; with a null default type and a
        // usage hash of 5 this gives 5, and the next step gives 160 plus the flexibility hash.
        int result = hashCode + (hashCode * 31 + getHowThisTypeIsUsed().hashCode());
        int result1 = result + (result * 31 + this.flexibility.hashCode());
        // Each flag adds 1 when true and 0 when false.
        int result2 = result1 + (result1 * 31 + (this.isRaw ? 1 : 0));
        return result2 + (result2 * 31 + (this.isForAnnotationParameter ? 1 : 0));
    }

    public final boolean isRaw() {
        return this.isRaw;
    }

    public final JavaTypeAttributes withRaw(boolean isRaw) {
        // Mask 59 sets every bit except 4, so only isRaw comes from the argument and all other
        // fields are kept.
        return copy$default(this, null, null, isRaw, false, null, null, 59, null);
    }

    public JavaTypeAttributes withDefaultType(SimpleType defaultType) {
        // Mask 31 leaves only bit 32 clear, so only the default type is replaced; passing null
        // clears it.
        return copy$default(this, null, null, false, false, null, defaultType, 31, null);
    }

    public final JavaTypeAttributes withFlexibility(JavaTypeFlexibility flexibility) {
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        // Mask 61 leaves only bit 2 clear, so only flexibility is replaced.
        return copy$default(this, null, flexibility, false, false, null, null, 61, null);
    }

    @Override
    public JavaTypeAttributes withTypeParameter(TypeParameterDescriptor typeParameter) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        // Mask 47 leaves only bit 16 clear; the new visited set is a one-element set when none
        // exists yet, otherwise the current set plus typeParameter.
        return copy$default(this, null, null, false, false, getVisitedTypeParameters() != null ? SetExtensions.plus(getVisitedTypeParameters(), typeParameter) : SetFactories.setOf(typeParameter), null, 47, null);
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, the text includes the visited set.
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }

    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType, int mask, DefaultConstructorMarker marker) {
        // Default-argument constructor: bit 2 gives INFLEXIBLE, bits 4 and 8 give false, bits 16
        // and 32 give null; usage has no default, and marker is unused.
        this(howThisTypeIsUsed, (mask & 2) != 0 ? JavaTypeFlexibility.INFLEXIBLE : flexibility, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visitedTypeParameters, (mask & 32) != 0 ? null : defaultType);
    }
}
