/*
 * Declares a single conversion from a Source to a ClassDescriptor.
 */
package app.core;

public interface ResultConverter
{
    ClassDescriptor convert(Source source);
}
