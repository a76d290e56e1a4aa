/*
 * Single-method contract that turns a JsonElement into an object for the given Type.
 */
package app.core;

import java.lang.reflect.Type;

public interface JsonDeserializer {
    Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context);

}
