/*
 * Holds no state itself; each event's data lives in its subclasses.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A change to the user's collections (dam folders) or to what they hold, as
 * MyCollectionEventManager passes it on to every screen that shows them.
 */
public abstract class DamFolderEvent {
    public DamFolderEvent(DefaultConstructorMarker marker) {
    }
}
