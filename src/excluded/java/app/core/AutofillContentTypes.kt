/*
 * Wraps an integer as an AndroidContentDataType, and casts a ContentType back to that type to read
 * it.
 */
package app.core

import androidx.compose.ui.autofill.AndroidContentDataType

fun createContentType(value: Int): ContentType =
    AndroidContentDataType(value)

fun ContentType.getContentTypeValue(): Int = (this as AndroidContentDataType).f()
