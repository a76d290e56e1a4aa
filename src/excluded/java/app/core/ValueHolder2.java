/*
 * Connectable type that also exposes one untyped value through getValue.
 */
package app.core;

public interface ValueHolder2 extends Connectable {
  Object getValue();
}
