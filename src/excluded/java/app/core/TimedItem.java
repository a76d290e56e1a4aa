/*
 * Item that also holds a type and exposes a Projection.
 */
package app.core;

public interface TimedItem extends ItemBase, TypeHolder {
   Projection getProjection();
}
