/*
 * Adapts ClassLookup.forClass to a Kotlin Function1, so one shared INSTANCE can map classes to
 * lookups.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class ClassMapper implements Function1<Class<?>, Object> {
    public static final ClassMapper INSTANCE = new ClassMapper();

    @Override
    public Object invoke(Class<?> cls) {
        return ClassLookup.forClass(cls);
    }
}
