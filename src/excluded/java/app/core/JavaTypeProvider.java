/*
 * A Kotlin type that can also report its reflected java.lang.reflect.Type.
 */
package app.core;

import java.lang.reflect.Type;

public interface JavaTypeProvider extends KotlinType {
    Type getJavaType();
}
