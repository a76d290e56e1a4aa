/*
 * Gives the context of a holder's item view, for Java callers.
 */
package app.core

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

object ViewHolderUtils {
    @JvmStatic
    fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context
}
