/*
 * Keeps its own copy of the keyword strings, replaced whole by setItems, and inflates every chip
 * from the layout given to the constructor. Taps reach the one listener, and getItemOrNull maps a
 * reported position back to its keyword, giving null outside the list.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The keywords of a media item, one chip each from the given item layout (a TextView, or a layout
 * holding one with the id tv_keyword); a tap reports the keyword's position.
 */
class KeywordAdapter(@LayoutRes private val itemLayout: Int) : RecyclerView.Adapter<KeywordAdapter.KeywordHolder>() {
    private val keywords = ArrayList<String>()
    private var listener: OnItemClickListener? = null

    fun setItems(items: List<String>) {
        keywords.clear()
        keywords.addAll(items)
        notifyDataSetChanged()
    }

    fun getItemOrNull(position: Int): String? = keywords.getOrNull(position)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = keywords.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordHolder =
        KeywordHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: KeywordHolder, position: Int) {
        holder.text.text = keywords[position]
        holder.itemView.setOnClickListener {
            // Read at tap time so the position follows later changes; NO_POSITION reports nothing.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onItemClick(at)
        }
    }

    class KeywordHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A layout whose root is a TextView is used as the chip directly. Otherwise the layout
         * must contain tv_keyword, or findViewById gives null and this non-null field throws.
         */
        val text: TextView = view as? TextView ?: view.findViewById(com.miririx.consumer.R.id.tv_keyword)
    }
}
