/*
 * Marker interface that adds nothing to MarkerBase.
 */
package app.core;

public interface Marker extends MarkerBase {
}
