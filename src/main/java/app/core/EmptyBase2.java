/*
 * Abstract base with no members. Subclasses get only the type from it.
 */
package app.core;

public abstract class EmptyBase2 {
}
