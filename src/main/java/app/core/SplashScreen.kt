/*
 * Holds back the window's first frames by cancelling draws of the content view until a caller's
 * condition turns false.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * The launch screen: the activity's window background (its theme's splash) stays up, its content
 * not drawn, while the keep-on-screen condition holds.
 */
class SplashScreen private constructor(private val activity: Activity) {

    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        val content = activity.findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels this frame; the check repeats on the next pre-draw pass.
                if (condition.shouldKeepOnScreen()) return false
                // Once the condition is false, the listener removes itself, so it is never asked
                // again.
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    companion object {
        @JvmStatic
        fun installSplashScreen(activity: Activity): SplashScreen = SplashScreen(activity)
    }
}
