/*
 * Loads a drawable resource, casts it to BitmapDrawable (throwing ClassCastException otherwise)
 * and wraps its bitmap through BitmapImageFactory.create.
 */
package app.core

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

abstract class DrawableBitmapLoader {

    companion object {

        @JvmStatic
        fun loadBitmap(builder: BitmapImage.Builder, resources: Resources, drawable: Int): BitmapImage {
            return BitmapImageFactory.create((resources.getDrawable(drawable, null) as BitmapDrawable).bitmap)
        }
    }
}
