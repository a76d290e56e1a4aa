/*
 * Abstract Entry subtype with no members beyond those it inherits.
 */
package app.core;

public abstract class BaseEntry extends Entry
{

}
