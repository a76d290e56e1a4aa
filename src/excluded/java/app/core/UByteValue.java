/*
 * Constant holding a byte value for an unsigned byte. getType looks up the UByte class across the
 * module's dependencies and returns its default type, falling back to an error type of kind
 * NOT_FOUND_UNSIGNED_TYPE when either the class or its default type is null.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public final class UByteValue
  extends UnsignedValueConstant
{
    public UByteValue(byte value) {
      super(value);
    }
    
    @Override
    public KotlinType getType(ModuleDescriptor module) {
      Intrinsics.checkNotNullParameter(module, "module");
      ClassDescriptor classDescriptor = ModuleClassFinder.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uByte);
      if (classDescriptor != null) {
        AnnotatedTypeBase annotatedTypeBase = classDescriptor.getDefaultType();
        if (annotatedTypeBase != null) {
          return annotatedTypeBase;
        }
      }
      return ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, new String[] { "UByte" });
    }
    
    @Override
    public String toString() {
      return ((Number)getValue()).intValue() + ".toUByte()";
    }
}
