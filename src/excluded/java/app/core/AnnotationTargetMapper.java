/*
 * Translates Java annotation target and retention names such as "TYPE" or "RUNTIME" into Kotlin
 * targets and retentions, and builds annotation constant values from them. createTargetArgument
 * keeps only enum-valued arguments, expands each entry name through targetNames by way of
 * getTargetKinds, and wraps each resulting target as an enum value inside one array value.
 * createRetentionArgument does the same for a single retention argument. resolveAnnotationType
 * reads the type of the allowed-targets parameter on the built-in target class, or gives an error
 * type when it cannot.
 */
package app.core;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnnotationTargetMapper {
   public static final AnnotationTargetMapper INSTANCE = new AnnotationTargetMapper();
   /**
    * One Java name can expand to zero or more Kotlin targets: "PACKAGE" maps to an empty set and
    * so adds nothing, "TYPE" adds two targets and "METHOD" adds three.
    */
   public static final Map targetNames = MapBuilder.of(TuplesKt.to("PACKAGE", EnumSet.noneOf(KotlinTarget.class)),
         TuplesKt.to("TYPE", EnumSet.of(KotlinTarget.CLASS, KotlinTarget.FILE)),
         TuplesKt.to("ANNOTATION_TYPE", EnumSet.of(KotlinTarget.ANNOTATION_CLASS)),
         TuplesKt.to("TYPE_PARAMETER", EnumSet.of(KotlinTarget.TYPE_PARAMETER)),
         TuplesKt.to("FIELD", EnumSet.of(KotlinTarget.FIELD)),
         TuplesKt.to("LOCAL_VARIABLE", EnumSet.of(KotlinTarget.LOCAL_VARIABLE)),
         TuplesKt.to("PARAMETER", EnumSet.of(KotlinTarget.VALUE_PARAMETER)),
         TuplesKt.to("CONSTRUCTOR", EnumSet.of(KotlinTarget.CONSTRUCTOR)),
         TuplesKt.to("METHOD", EnumSet.of(KotlinTarget.FUNCTION, KotlinTarget.PROPERTY_GETTER, KotlinTarget.PROPERTY_SETTER)),
         TuplesKt.to("TYPE_USE", EnumSet.of(KotlinTarget.TYPE)));
   /**
    * Java's "CLASS" retention maps to BINARY; any name not listed here finds no retention.
    */
   public static final Map retentionNames = MapBuilder.of(TuplesKt.to("RUNTIME", KotlinRetention.RUNTIME),
         TuplesKt.to("CLASS", KotlinRetention.BINARY),
         TuplesKt.to("SOURCE", KotlinRetention.SOURCE));

   public static KotlinType getAnnotationType(Source module) {
      return resolveAnnotationType(module);
   }

   public static final KotlinType resolveAnnotationType(Source module) {
      Intrinsics.checkNotNullParameter(module, "module");
      AnnotationParameter parameter = AnnotationParameters.findByName(AnnotationArgumentNames.INSTANCE.allowedTargetsName(),
            module.getBuiltIns().getBuiltInClassByFqName(BuiltInNames.FqNames.target));
      // When the parameter is not found or has no type, the method returns an error type of the
      // unmapped-target kind instead of null.
      if (parameter != null) {
         KotlinType type = parameter.getType();
         if (type != null) {
            return type;
         }
      }
      return ErrorTypes.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
   }

   public final ConstantValue createRetentionArgument(Connectable argument) {
      EnumValueArgument enumArgument;
      if (argument instanceof EnumValueArgument) {
         enumArgument = (EnumValueArgument) argument;
      } else {
         enumArgument = null;
      }
      if (enumArgument != null) {
         Map retentions = retentionNames;
         SimpleName entryName = enumArgument.getEntryName();
         // An entry name missing from retentionNames leaves retention null, and the method then
         // returns null instead of a constant.
         KotlinRetention retention = (KotlinRetention) retentions.get(entryName != null ? entryName.asString() : null);
         if (retention != null) {
            // The result is an enum value of the built-in retention class, named after the Kotlin
            // retention, so "CLASS" comes out as BINARY.
            ClassRef classRef = ClassRef.Factory.topLevel(BuiltInNames.FqNames.annotationRetention);
            SimpleName name = SimpleName.identifier(retention.name());
            Intrinsics.checkNotNullExpressionValue(name, "identifier(...)");
            return new EnumValue(classRef, name);
         }
      }
      return null;
   }

   public final Set getTargetKinds(String s) {
      EnumSet kinds = (EnumSet) targetNames.get(s);
      if (kinds != null) {
         return kinds;
      }
      // An unknown name gives an empty set, so createTargetArgument drops that argument without
      // reporting an error.
      return SetUtils.emptySet();
   }

   public final ConstantValue createTargetArgument(List arguments) {
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      ArrayList enumArguments = new ArrayList<>();
      // Arguments that are not enum values are skipped here and never reach the name lookup.
      for (Object argument : arguments) {
         if (argument instanceof EnumValueArgument) {
            enumArguments.add(argument);
         }
      }
      ArrayList targets = new ArrayList<>();
      // Example: the arguments TYPE and METHOD expand to CLASS, FILE, FUNCTION, PROPERTY_GETTER
      // and PROPERTY_SETTER, which gives five enum values. Duplicates are kept, so FIELD given
      // twice yields two FIELD values.
      for (EnumValueArgument argument : (ArrayList<EnumValueArgument>) enumArguments) {
         AnnotationTargetMapper mapper = INSTANCE;
         SimpleName entryName = argument.getEntryName();
         CollectionUtils.addAll(targets, (Iterable) mapper.getTargetKinds(entryName != null ? entryName.asString() : null));
      }
      // Presizes the result list to the number of expanded targets; 10 is used only when the
      // source is not a collection.
      int size = CollectionsKt2.collectionSizeOrDefault(targets, 10);
      ArrayList values = new ArrayList<>(size);
      for (KotlinTarget target : (ArrayList<KotlinTarget>) targets) {
         ClassRef classRef = ClassRef.Factory.topLevel(BuiltInNames.FqNames.annotationTarget);
         SimpleName name = SimpleName.identifier(target.name());
         Intrinsics.checkNotNullExpressionValue(name, "identifier(...)");
         values.add(new EnumValue(classRef, name));
      }
      return new ArrayValue(values, TargetTypeProvider.INSTANCE);
   }
}
