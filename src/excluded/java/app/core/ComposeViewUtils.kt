/*
 * Returns the View owning an attached Modifier node's layout node; a detached node is reported,
 * but the method still goes on.
 */
package app.core

import android.view.View

object ComposeViewUtils {

    fun ModifierNode.getAttachedView(): View {
        if (!node.isAttached) {
            Diagnostics.report("Cannot get View because the Modifier node is not currently attached.")
        }
        return requireLayoutNode().requireOwner() as View
    }
}
