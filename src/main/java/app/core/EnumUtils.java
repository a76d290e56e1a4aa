/*
 * Looks up an enum constant by its exact name through an unchecked raw-type call.
 */
package app.core;

public abstract class EnumUtils
{
    @SuppressWarnings("unchecked")
    public static Object valueOf(Class enumType, String name)
    {
        return Enum.valueOf(enumType, name);
    }
}
