package app.core;

public interface KeyValueLoader {
    Object resolveValue(String key, Continuation continuation);
}
