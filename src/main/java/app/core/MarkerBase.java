/*
 * Empty abstract base class with no members for subclasses to extend.
 */
package app.core;

public abstract class MarkerBase {}
