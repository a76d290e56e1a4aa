/*
 * A stateless function, shared as INSTANCE, that maps a Java Class to its Kotlin class; input that
 * is not a Class throws ClassCastException.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;


import kotlin.jvm.functions.Function1;
public class ClassTypeMapper implements Function1 {
    public static final ClassTypeMapper INSTANCE = new ClassTypeMapper();

    public ClassTypeMapper() {
    }

    @Override
    public Object invoke(Object cls) {
        return JvmClassMappingKt.getKotlinClass((Class) cls);
    }
}
