/*
 * Empty abstract class with no members; subclasses gain only the type from it.
 */
package app.core;

public abstract class AbstractSentinel {
}
