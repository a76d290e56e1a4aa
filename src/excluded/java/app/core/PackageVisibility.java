package app.core;

public final class PackageVisibility extends VisibilityLevel {
   public static final PackageVisibility INSTANCE = new PackageVisibility();

   public PackageVisibility() {
      super("package", false);
   }

   /**
    * Equal to itself (0), above any level VisibilityKinds treats as restricted (1), below all
    * others (-1).
    */
   @Override
   public Integer compareTo(VisibilityLevel other) {
      NullChecks.checkParameter(other, "visibility");
      if (this == other) {
         return Integer.valueOf(0);
      } else {
         return VisibilityKinds.INSTANCE.isRestricted(other) ? 1 : -1;
      }
   }

   @Override
   public VisibilityLevel getParentVisibility() {
      return VisibilityKinds.Public.INSTANCE;
   }

   @Override
   public String getDisplayName() {
      return "public/*package*/";
   }
}
