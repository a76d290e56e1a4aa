/*
 * Looks up strings and plural strings by integer resource id and checks whether an id exists.
 */
package app.core;

public interface StringResources {
    String getString(int resId);
    String getPluralString(int resId);
    boolean hasString(int resId);
}
