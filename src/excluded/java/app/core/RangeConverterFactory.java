/*
 * Returns a new RangeConverter when the requested type matches android.util.Range, either as a
 * plain Class or as the raw Class of a parameterized type, and returns null for every other type.
 */
package app.core;

import android.util.Range;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.core.gn6;
import kotlin.jvm.internal.Intrinsics;
import app.core.t81;

public final class RangeConverterFactory extends t81.a {
    @Override
    public t81 e(Type type, Annotation[] annotations, gn6 retrofit) {
        Class klass;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (type instanceof Class) {
            Class clazz = (Class) type;
            // isAssignableFrom asks whether a Range fits the requested type, so Range itself
            // matches, and so does Object, because Object.class.isAssignableFrom(Range.class) is
            // true.
            if (clazz.isAssignableFrom(Range.class)) {
                return new RangeConverter();
            }
        }
        // Parameterized forms such as Range<Integer> are matched by their raw type.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (parameterizedType.getRawType() instanceof Class) {
                Type rawType = parameterizedType.getRawType();
                if (rawType instanceof Class) {
                    klass = (Class) rawType;
                } else {
                    klass = null;
                }
                if (klass != null && klass.isAssignableFrom(Range.class)) {
                    return new RangeConverter();
                }
            }
        }
        // Any other type, for example String, falls through to here.
        return null;
    }
}
