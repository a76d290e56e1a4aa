/*
 * Marker interface that adds no members of its own to ScopeMarker.
 */
package app.core;

public interface ListItemScope extends ScopeMarker {
}
