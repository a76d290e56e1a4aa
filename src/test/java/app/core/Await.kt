/*
 * Each of the 200 tries idles the main looper before it reads the value and then sleeps 25 ms,
 * which adds up to the 5 s limit.
 */
package app.core

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The first non-null value, running the main looper between tries, for what a view model posts
 * from its background work; fails after 5 s.
 */
fun <T> await(value: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("nothing came within 5 s")
}
