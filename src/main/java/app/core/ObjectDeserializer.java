package app.core;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Turns a JsonElement into an object of a requested reflective Type.
 */
public interface ObjectDeserializer {

    /**
     * Deserializes the given element into an object of the given type.
     */
    Object deserialize(JsonElement json, Type type);
}
