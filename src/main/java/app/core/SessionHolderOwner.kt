/*
 * Lets a screen be given, or cleared of, a nullable session holder from outside.
 */
package app.core

/**
 * A screen that can be handed the session it shows.
 */
interface SessionHolderOwner {
    var sessionHolder: SessionHolder?
}
