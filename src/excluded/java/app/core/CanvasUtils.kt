/*
 * Converts between Android canvases, bitmaps and ComposeCanvas by wrapping them in AndroidCanvas;
 * unwrapping casts back and throws ClassCastException for any other implementation.
 */
package app.core

import android.graphics.Canvas

val EMPTY_CANVAS = Canvas()

fun wrapCanvas(canvas: android.graphics.Canvas): ComposeCanvas = AndroidCanvas().apply {
    setCanvas(canvas)
}

fun unwrapCanvas(canvas: ComposeCanvas): android.graphics.Canvas {
    val androidCanvas = canvas as AndroidCanvas

    return androidCanvas.canvas
}

fun toComposeCanvas(comparable: ComposeBitmap): ComposeCanvas = AndroidCanvas().apply {
    setCanvas(Canvas(comparable.toAndroidBitmap()))
}
