package app.core

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

/** Helpers for creating [ScatterSet] instances. */
@Suppress("UNUSED")
object ScatterSetUtils {
    /**
     * Created with capacity 0 and handed out by every emptySet() call, so it must never be mutated
     * through a cast.
     */
    private val EmptySet = MutableScatterSet<Any?>(0)

    /** Returns the shared empty [ScatterSet] instance. */
    @Suppress("UNCHECKED_CAST")
    fun <E> emptySet(): ScatterSet<E> = EmptySet as ScatterSet<E>

    /** Constructs a new empty mutable [ScatterSet] instance. */
    fun <E> newSet() = MutableScatterSet<E>()

    /** Constructs a new [MutableScatterSet] instance, initially containing [item1] and [item2]. */
    fun <E> setOf(item1: E, item2: E): MutableScatterSet<E> = MutableScatterSet<E>(2).apply {
        // If item2 equals item1 it is not added again, and the set has size 1.
        add(item1)
        add(item2)
    }
}
