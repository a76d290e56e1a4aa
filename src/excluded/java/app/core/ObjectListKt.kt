/*
 * Shared empty values and small factories for ValueArray and MultiValueSet lists of zero, one or
 * two elements.
 */
package app.core

internal val EmptyArray = emptyArray<Any?>()
internal val EmptyObjectList: ValueArray<Any?> = MultiValueSet<Any?>(0)
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> emptyObjectList(): ValueArray<T> = EmptyObjectList as ValueArray<T>
internal fun <T> singletonObjectList(element: T): MultiValueSet<T> = MultiValueSet<T>(1).apply { add(element) }
internal fun <T> pairObjectList(element1: T, element2: T): MultiValueSet<T> = MultiValueSet<T>(2).apply { add(element1); add(element2); }
