/*
 * Immutable item descriptor holding a key function, a type function and a TypefaceResolver. The
 * first two are exposed through the ListItemProvider.ItemDescriptor getters and the third through
 * getValue.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class KeyTypePair implements ListItemProvider.ItemDescriptor {

    public final Function1 key;


    public final Function1 type;


    public final TypefaceResolver value;

    public KeyTypePair(Function1 key, Function1 type, TypefaceResolver value) {
        this.key = key;

        this.type = type;

        this.value = value;
    }

    @Override
    public Function1 getKey() {
        return this.key;
    }

    @Override
    public Function1 getType() {
        return this.type;
    }

    public final TypefaceResolver getValue() {
        return this.value;
    }
}
