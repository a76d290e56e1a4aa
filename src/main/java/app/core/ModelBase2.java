/*
 * Empty abstract base class that declares no members of its own.
 */
package app.core;

public abstract class ModelBase2 {
}
