package app.core;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a table that maps JVM method signatures to qualifier info for their return type and
 * parameters. A ClassScope fixes the class name, and each function call runs a block against a
 * fresh FunctionBuilder. That builder collects parameter types with their qualifiers and one
 * return type. build then turns them into a signature key and a ParametersInfoNode, which function
 * stores in the shared map.
 */
public final class SchemaBuilder {
    /**
     * Insertion order is kept. A second function with the same signature replaces the first
     * entry's value.
     */
    public final Map<String, ParametersInfoNode> map = new LinkedHashMap();

    public final Map<String, ParametersInfoNode> getMap() {
        return this.map;
    }

    public final class ClassScope {
        public final String className;

        public ClassScope(String str) {
            Intrinsics.checkNotNullParameter(str, "className");
            this.className = str;
        }

        /**
         * Bit 2 of i marks str2 as omitted. For example, i = 2 passes null as the class name to
         * function.
         */
        public static void function$default(ClassScope classScope, String str, String str2, Function1 function1, int i, Object obj) {
            if ((i & 2) != 0) {
                str2 = null;
            }
            classScope.function(str, str2, function1);
        }

        public final String getClassName() {
            return this.className;
        }

        public final void function(String str, String str2, Function1 function1) {
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(function1, "block");
            Map<String, ParametersInfoNode> map = SchemaBuilder.access$getMap$p(SchemaBuilder.this);
            FunctionBuilder functionBuilder = new FunctionBuilder(str, str2);
            // The block runs to completion before build, so all of its parameter and return-type
            // calls are included.
            function1.invoke(functionBuilder);
            KeyValuePair<String, ParametersInfoNode> build = functionBuilder.build();
            map.put(build.getKey(), build.getValue());
        }

        public final class FunctionBuilder {
            public final String classFqName;
            public final String functionName;
            public final List<KeyValuePair<String, QualifierInfo>> parameters = new ArrayList();
            /**
             * Defaults to the void descriptor with no qualifiers when no return type is set.
             */
            public KeyValuePair<String, QualifierInfo> returnType = TuplesKt.to("V", null);

            public FunctionBuilder(String str, String str2) {
                Intrinsics.checkNotNullParameter(str, "functionName");
                this.functionName = str;
                this.classFqName = str2;
            }

            public final void parameter(String str, TypeQualifier... typeQualifierArr) {
                Intrinsics.checkNotNullParameter(str, "type");
                Intrinsics.checkNotNullParameter(typeQualifierArr, "qualifiers");
                QualifierInfo qualifierInfo;
                // With no qualifiers a parameter gets null, not an empty QualifierInfo.
                // setReturnType, by contrast, always creates one, even an empty one.
                if (typeQualifierArr.length == 0) {
                    qualifierInfo = null;
                } else {
                    Iterable iterable = ZipSignatureSerializer.arrayOf(typeQualifierArr);
                    // Keys are positions in the vararg: two qualifiers become keys 0 and 1.
                    // Capacity is never below 16.
                    Map map = new LinkedHashMap(Ranges.coerceAtLeast(Maps.mapCapacity(CollectionsKt2.collectionSizeOrDefault(iterable, 10)), 16));
                    for (IndexedValue indexedValue : (Iterable<IndexedValue>) iterable) {
                        map.put(indexedValue.getIndex(), (TypeQualifier) indexedValue.getValue());
                    }
                    qualifierInfo = new QualifierInfo(map);
                }
                // Parameters keep the order of the calls, which is the order used for the
                // descriptor.
                this.parameters.add(TuplesKt.to(str, qualifierInfo));
            }

            public final void setReturnType(String str, TypeQualifier... typeQualifierArr) {
                Intrinsics.checkNotNullParameter(str, "type");
                Intrinsics.checkNotNullParameter(typeQualifierArr, "qualifiers");
                Iterable iterable = ZipSignatureSerializer.arrayOf(typeQualifierArr);
                Map map = new LinkedHashMap(Ranges.coerceAtLeast(Maps.mapCapacity(CollectionsKt2.collectionSizeOrDefault(iterable, 10)), 16));
                for (IndexedValue indexedValue : (Iterable<IndexedValue>) iterable) {
                    map.put(indexedValue.getIndex(), (TypeQualifier) indexedValue.getValue());
                }
                this.returnType = TuplesKt.to(str, new QualifierInfo(map));
            }

            public final void setReturnTypeDesc(JvmType jvmType) {
                Intrinsics.checkNotNullParameter(jvmType, "type");
                String desc = jvmType.getDesc();
                Intrinsics.checkNotNullExpressionValue(desc, "getDesc(...)");
                // Uses the descriptor with null qualifiers. Whichever return-type setter runs last
                // wins.
                this.returnType = TuplesKt.to(desc, null);
            }

            public final KeyValuePair<String, ParametersInfoNode> build() {
                JvmSignatures signatures = JvmSignatures.INSTANCE;
                String className = ClassScope.this.getClassName();
                String str = this.functionName;
                List<KeyValuePair<String, QualifierInfo>> list = this.parameters;
                ArrayList arrayList = new ArrayList(CollectionsKt2.collectionSizeOrDefault(list, 10));
                for (KeyValuePair<String, QualifierInfo> parameter : list) {
                    arrayList.add((String) parameter.getKey());
                }
                // The descriptor comes from the function name, the parameter type strings in
                // order, and the return type string, and is then qualified with the class name.
                String signature = signatures.signature(className, signatures.jvmDescriptor(str, arrayList, (String) this.returnType.getKey()));
                QualifierInfo returnQualifiers = (QualifierInfo) this.returnType.getValue();
                List<KeyValuePair<String, QualifierInfo>> list2 = this.parameters;
                ArrayList arrayList2 = new ArrayList(CollectionsKt2.collectionSizeOrDefault(list2, 10));
                for (KeyValuePair<String, QualifierInfo> parameter : list2) {
                    arrayList2.add((QualifierInfo) parameter.getValue());
                }
                // The per-parameter qualifiers line up by index with the descriptor's parameters.
                // classFqName may be null.
                return TuplesKt.to(signature, new ParametersInfoNode(returnQualifiers, arrayList2, this.classFqName));
            }
        }
    }

    public static final Map<String, ParametersInfoNode> access$getMap$p(SchemaBuilder schemaBuilder) {
        return schemaBuilder.map;
    }
}
