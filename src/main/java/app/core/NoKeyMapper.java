/*
 * Returns null for any input, so every list item's content type is null.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class NoKeyMapper implements Function1 {
    public static final NoKeyMapper instance = new NoKeyMapper();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
