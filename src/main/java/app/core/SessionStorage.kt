/*
 * A single nullable slot: a newer broadcast overwrites an older one, and the reader sets it back
 * to null once it delivers it.
 */
package app.core

import android.content.Intent

/**
 * Keeps the sign-in or sign-out broadcast that arrived while the screen was not started, until it
 * is.
 */
class SessionStorage {
    var pending: Intent? = null
}
