/*
 * Looks up a declared field by name, makes it accessible with setAccessible and reads it from the
 * target.
 */
package app.core;

import java.lang.reflect.Field;

/**
 * Reads fields that a library keeps private, by class and field name.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * The value of the named field of target, declared by the named class; null when the class
     * has no such field or it cannot be read.
     */
    public static Object getFieldValue(String className, String fieldName, Object target) throws ClassNotFoundException {
        // Outside the try, so an unknown class name reaches the caller as ClassNotFoundException,
        // while field problems give null.
        Class<?> owner = Class.forName(className);
        try {
            // getDeclaredField finds only fields that the named class itself declares, not
            // inherited ones. For a static field, target may be null.
            Field field = owner.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
