/*
 * Extends Options and its Builder without adding any members.
 */
package app.core;

public interface ExtendedOptions extends Options
{
    public interface Builder extends Options.Builder
    {
    }
}
