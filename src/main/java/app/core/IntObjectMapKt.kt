package app.core

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap

/**
 * One instance is shared for every V. The unchecked casts hold only while it stays empty, since no
 * value is ever read from it.
 */
private val EmptyIntObjectMap = MutableIntObjectMap<Any?>(0)

/**
 * Returns an empty, read-only [IntObjectMap].
 *
 * @param V Type of values.
 *
 * @return empty read-only [IntObjectMap].
 */
@Suppress("UNCHECKED_CAST")
fun <V> emptyIntObjectMap(): IntObjectMap<V> = EmptyIntObjectMap as IntObjectMap<V>

/**
 * Returns an empty, read-only [IntObjectMap].
 *
 * @param V Type of values.
 *
 * @return empty read-only [IntObjectMap].
 */
@Suppress("UNCHECKED_CAST")
fun <V> intObjectMapOf(): IntObjectMap<V> = EmptyIntObjectMap as IntObjectMap<V>

/**
 * Returns a new read-write [MutableIntObjectMap].
 *
 * @param V Type of values.
 *
 * @return new read-write [MutableIntObjectMap].
 */
inline fun <V> mutableIntObjectMapOf(): MutableIntObjectMap<V> = MutableIntObjectMap()

/**
 * Returns a new read-write [MutableIntObjectMap] with three mappings.
 *
 * @param V Type of values.
 *
 * @param k1 First key
 * @param v1 First value
 * @param k2 Second key
 * @param v2 Second value
 * @param k3 Third key
 * @param v3 Third value
 *
 * @return new read-write [MutableIntObjectMap] with three mappings.
 */
fun <V> intObjectMapOfEntries(
    k1: Int, v1: V, k2: Int, v2: V, k3: Int, v3: V
): MutableIntObjectMap<V> = MutableIntObjectMap<V>().apply {
    // With duplicate keys the later assignment wins, so the map can hold fewer than three entries.
    this[k1] = v1
    this[k2] = v2
    this[k3] = v3
}
