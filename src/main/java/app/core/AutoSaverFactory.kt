/*
 * Builds Compose Savers from a pair of lambdas and hands out one shared saver that stores and
 * restores values unchanged.
 */
package app.core

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object AutoSaverFactory {

    // Saves and restores values unchanged
    private val autoSaver = createSaver<Any?, Any>(
        save = { it },
        restore = { it }
    )

    fun <T, S : Any> createSaver(
        save: SaverScope.(value: T) -> S?,
        restore: (value: S) -> T?
    ): Saver<T, S> = object : Saver<T, S> {
        override fun SaverScope.save(value: T) = save.invoke(this, value)
        override fun restore(value: S) = restore.invoke(value)
    }

    /**
     * The cast is unchecked, and every type T gets this same instance, so restore returns exactly
     * the object that was saved.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getAutoSaver(): Saver<T, Any> = autoSaver as Saver<T, Any>
}
