/*
 * Contract that maps a Keyword to a resolved value of any type.
 */
package app.core;

public interface Resolver {
    public Object resolve(Keyword keyword);
}
