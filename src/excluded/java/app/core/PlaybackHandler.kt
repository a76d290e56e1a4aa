/*
 * Runs playback work on the main looper by message code: 1 refreshes the master, 2 hands a
 * ViewGroup's pending renderer its attach callback, 3 updates a renderer, and 4 forwards a
 * play-when-ready choice to the master. For code 2, a container not yet in a window gets a
 * listener that does the same removal and callback once it attaches.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

internal class PlaybackHandler(val master: PlaybackMaster) : Handler(Looper.getMainLooper()) {
   private class AttachListener(
      private val view: View,
      private val handler: PlaybackHandler
   ) : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(view: View) {
         // The listener unregisters itself first, so it acts on one attach only.
         this.view.removeOnAttachStateChangeListener(this)
         // Removing the entry from groups means a registered renderer gets onAttached at most
         // once, even if it was looked up more than once.
         val renderer = handler.master.groups.remove(view)
         if (renderer != null) {
            renderer.onAttached()
         }
      }

      override fun onViewDetachedFromWindow(view: View) {
      }
   }

   override fun handleMessage(msg: Message) {
      when (msg.what) {
         1 -> master.refresh()
         2 -> {
            val layout = msg.obj as ViewGroup
            // Defer until the container is attached to a window
            if (!ViewCompat.isAttachedToWindow(layout)) {
               layout.addOnAttachStateChangeListener(AttachListener(layout, this))
               return
            }
            val renderer = master.groups.remove(layout)
            if (renderer != null) {
               renderer.onAttached()
            }
         }
         3 -> {
            val renderer = msg.obj as MediaItemRenderer
            renderer.onUpdate()
         }
         4 -> {
            val text = msg.obj as MediaItemRenderer
            // Only an arg1 of 0 means play when ready; any other value gives false.
            val playWhenReady = msg.arg1 == 0
            master.dispatchPlayback(text, playWhenReady)
         }
      }
   }
}
