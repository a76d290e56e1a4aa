/*
 * Marker interface that extends CallableBase and declares no members of its own.
 */
package app.core;

public interface ScreenMarker extends CallableBase {

}
