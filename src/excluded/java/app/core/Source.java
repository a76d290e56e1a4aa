/*
 * Connectable subtype that adds one getter returning its Connection.
 */
package app.core;

public interface Source extends Connectable {
   Connection getSource();
}
