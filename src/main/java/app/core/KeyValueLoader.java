package app.core;


import kotlin.coroutines.Continuation;
public interface KeyValueLoader {
    Object resolveValue(String key, Continuation continuation);
}
