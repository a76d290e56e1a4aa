/*
 * Declares copying, default-value copying and operator application for versioned, marked objects.
 */
package app.core;

public interface Copyable extends Versioned, Marker {
   Copyable copy();

   Copyable copyWithDefaults();

   Object apply(Operator operator, Object value);
}
