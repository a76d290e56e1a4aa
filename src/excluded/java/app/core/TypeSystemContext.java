/*
 * Declares the type-system queries a type checker runs over abstract markers; this interface has
 * no implementation. The marker kinds connect through return and parameter types. A
 * KotlinTypeMarker narrows to a SimpleTypeMarker, to flexible bounds, or to a captured or
 * definitely-not-null view, and each of these feeds the methods that read its parts. Arguments,
 * parameters and constructors are likewise obtained from one method and passed to the next, so a
 * caller walks from a type to its constructor, parameters and arguments step by step.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public interface TypeSystemContext extends TypeSystemBase {
   boolean isClassTypeConstructor(TypeConstructorMarker constructor);

   boolean isStubType(SimpleTypeMarker type);

   boolean isDynamicType(KotlinTypeMarker type);

   List getCorrespondingSupertypes(SimpleTypeMarker type, TypeConstructorMarker constructor);

   /**
    * The FlexibleBounds returned here are what lowerBoundOf, upperBoundOf and asDynamicType
    * accept.
    */
   FlexibleBounds getFlexibleBounds(KotlinTypeMarker type);

   boolean isPrimitiveTypeConstructor(TypeConstructorMarker constructor);

   /**
    * Takes the TypeHolder that getCapturedConstructor returns.
    */
   TypeArgumentMarker createTypeArgumentOf(TypeHolder holder);

   /**
    * Pairs with getParameterCount for indexed access; the TypeParameterMarker it returns is what
    * getParameterVariance, getUpperBounds and hasRecursiveBounds take.
    */
   TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index);

   /**
    * Takes a CaptureStatus of the kind getCaptureStatus returns.
    */
   SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, CaptureStatus status);

   boolean isStubTypeForBuilder(SimpleTypeMarker type);

   Collection getSupertypes(TypeConstructorMarker constructor);

   boolean isMarkedNullable(KotlinTypeMarker type);

   CaptureStatus getCaptureStatus(CapturedTypeMarker type);

   TypeVariance getArgumentVariance(TypeArgumentMarker argument);

   boolean isErrorType(KotlinTypeMarker type);

   SimpleTypeMarker lowerBoundIfFlexible(KotlinTypeMarker type);

   KotlinTypeMarker getArgumentType(TypeArgumentMarker argument);

   boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor);

   DynamicTypeMarker asDynamicType(FlexibleBounds bounds);

   /**
    * Together with getArgumentAt, indexes the list that asArgumentList builds from a simple type.
    */
   int getArgumentListSize(TypeArgumentListMarker list);

   /**
    * A TypeArgumentMarker from here, from getArgumentOrNull or from getArgument is read back with
    * getArgumentVariance, getArgumentType and isStarProjection.
    */
   TypeArgumentMarker asTypeArgument(KotlinTypeMarker type);

   boolean isPrimitiveType(SimpleTypeMarker type);

   Collection getPossibleIntegerTypes(SimpleTypeMarker type);

   boolean isProjectionNotNull(CapturedTypeMarker type);

   TypeVariance getParameterVariance(TypeParameterMarker parameter);

   /**
    * Takes a raw Collection, so element types are not checked at compile time.
    */
   KotlinTypeMarker intersectTypes(Collection types);

   boolean isStarProjection(TypeArgumentMarker argument);

   int getParameterCount(TypeConstructorMarker constructor);

   /**
    * withNullabilityFlag, withNullability and withMarkedNullability each take the target
    * nullability as a boolean; only withMarkedNullability is limited to simple types.
    */
   SimpleTypeMarker withMarkedNullability(SimpleTypeMarker type, boolean nullable);

   boolean isFlexibleType(KotlinTypeMarker type);

   SimpleTypeMarker lowerBoundOf(FlexibleBounds bounds);

   /**
    * Reads back through the DefinitelyNotNullTypeMarker that asDefinitelyNotNullType returns.
    */
   SimpleTypeMarker getOriginal(DefinitelyNotNullTypeMarker type);

   /**
    * The CapturedTypeMarker returned here is the input of getCaptureStatus, isProjectionNotNull,
    * isOldCapturedType, getLowerType and getCapturedConstructor.
    */
   CapturedTypeMarker asCapturedType(SimpleTypeMarker type);

   boolean isSingleClassifier(SimpleTypeMarker type);

   SimpleTypeMarker upperBoundOf(FlexibleBounds bounds);

   boolean isNullableType(KotlinTypeMarker type);

   TypeConstructorMarker getTypeConstructorOf(SimpleTypeMarker type);

   boolean isIntersectionType(SimpleTypeMarker type);

   boolean isDefinitelyNotNull(SimpleTypeMarker type);

   SimpleTypeMarker asSimpleType(KotlinTypeMarker type);

   boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second);

   TypeConstructorMarker getConstructorOf(KotlinTypeMarker type);

   KotlinTypeMarker withNullabilityFlag(KotlinTypeMarker type, boolean nullable);

   SimpleTypeMarker upperBoundIfFlexible(KotlinTypeMarker type);

   boolean isMarkedDefinitelyNotNull(KotlinTypeMarker type);

   boolean isCapturedType(KotlinTypeMarker type);

   boolean isDefinitelyNotNullType(KotlinTypeMarker type);

   boolean isFinalTypeConstructor(TypeConstructorMarker constructor);

   boolean isOldCapturedType(CapturedTypeMarker type);

   DefinitelyNotNullTypeMarker asDefinitelyNotNullType(SimpleTypeMarker type);

   TypeHolder getCapturedConstructor(CapturedTypeMarker type);

   TypeArgumentMarker getArgumentAt(TypeArgumentListMarker list, int index);

   KotlinTypeMarker makeDefinitelyNotNull(KotlinTypeMarker type);

   boolean isRawType(KotlinTypeMarker type);

   TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index);

   boolean isNothingType(KotlinTypeMarker type);

   KotlinTypeMarker withNullability(KotlinTypeMarker type, boolean nullable);

   TypeCheckerStates.SupertypesPolicy getSupertypesPolicy(SimpleTypeMarker type);

   KotlinTypeMarker getLowerType(CapturedTypeMarker type);

   boolean isDenotableConstructor(TypeConstructorMarker constructor);

   boolean isNothingLike(SimpleTypeMarker type);

   TypeArgumentListMarker asArgumentList(SimpleTypeMarker type);

   TypeArgumentMarker getArgument(KotlinTypeMarker type, int index);

   boolean isAnyType(KotlinTypeMarker type);

   List getParameters(TypeConstructorMarker constructor);

   List getUpperBounds(TypeParameterMarker parameter);

   boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor);

   TypeParameterMarker getTypeParameterClassifier(TypeConstructorMarker constructor);

   boolean isIntersectionConstructor(TypeConstructorMarker constructor);

   List getArguments(KotlinTypeMarker type);

   int getArgumentCount(KotlinTypeMarker type);

   boolean isAnyConstructor(TypeConstructorMarker constructor);

   SimpleTypeMarker originalIfDefinitelyNotNull(SimpleTypeMarker type);

   boolean isUninferredParameter(KotlinTypeMarker type);
}
