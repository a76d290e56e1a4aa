/*
 * Adapts search suggestions for a RecyclerView and always prepends one header row built from
 * headerType, so the header sits at position 0 and every item shifts down by one. query and
 * headerType are read at bind time, so they must be set before submitList for rows to reflect
 * them. The listeners are read when view holders are created. The header shows a suggestions or a
 * recent-searches title, with its action button visible only for RECENT. In SUGGESTION mode, rows
 * are tinted and the query words are highlighted.
 */
package app.core

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.ui.R.color
import com.miririx.ui.R.drawable
import com.miririx.ui.views.SectionHeaderView

class SearchSuggestionsAdapter : BaseListAdapter<MediaItem2>() {

    var suggestionListener: CategoryClickListener? = null
    var headerActionListener: (() -> Unit)? = null
    var query: String = ""
    var headerType: HeaderType = HeaderType.RECENT

    override fun submitList(list: List<MediaItem2>?) {
        val items = list ?: emptyList()
        // The header item's title is the enum constant's name, for example "RECENT". A null list
        // yields a list holding just the header.
        super.submitList(listOf(MediaItem2(headerType.name, MediaItem2.ItemType.HEADER), *items.toTypedArray()))
    }

    /**
     * This overload builds the same header-first list and passes the commit callback through
     * unchanged.
     */
    override fun submitList(list: List<MediaItem2>?, commitCallback: Runnable?) {
        val items = list ?: emptyList()
        super.submitList(
            listOf(MediaItem2(headerType.name, MediaItem2.ItemType.HEADER), *items.toTypedArray()),
            commitCallback
        )
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 11 is the view type of a suggestion row, everything else is the header
        return if (viewType == 11) {
            val itemView = layoutInflater.inflate(R.layout.search_suggestion_item, parent, false)
            // The listener is captured when the holder is created, so replacing suggestionListener
            // later only reaches holders created afterwards.
            ItemViewHolder(itemView, suggestionListener)
        } else {
            val itemView = layoutInflater.inflate(R.layout.item_recent_searches_header, parent, false)
            // The header holder likewise keeps the listener value current at creation time.
            HeaderViewHolder(itemView, headerActionListener)
        }
    }

    /**
     * These numbers must stay in step with the viewType check in onCreateViewHolder, which treats
     * any value other than 11 as a header.
     */
    override fun getItemViewType(position: Int): Int {
        // 33 marks the header row, 11 a suggestion row
        return if (getItem(position).type == MediaItem2.ItemType.HEADER) {
            33
        } else {
            11
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ItemViewHolder -> viewHolder.bind(getItem(position), query, headerType)
            is HeaderViewHolder -> viewHolder.bind(headerType)
        }
    }

    enum class HeaderType {
        SUGGESTION,
        RECENT,
    }

    class HeaderViewHolder(itemView: View, var headerActionListener: (() -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(headerType: HeaderType) {
            val headerView: SectionHeaderView = itemView as SectionHeaderView
            headerView.titleView.setText(
                if (headerType == HeaderType.SUGGESTION) R.string.search_suggestions_suggestions else R.string.search_suggestions_recent_searches
            )
            headerView.actionButton.setOnClickListener {
                // The listener is looked up at click time; a null listener makes the click do
                // nothing.
                headerActionListener?.invoke()
            }
            ViewVisibilityHelper.setVisible(headerView.actionButton, headerType == HeaderType.RECENT)

        }
    }

    class ItemViewHolder(itemView: View, val suggestionListener: CategoryClickListener?) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: MediaItem2, query: String, headerType: HeaderType) {
            itemView.setOnClickListener {
                // bindingAdapterPosition counts the header row, so the first suggestion is
                // reported as position 1, not 0.
                suggestionListener?.onCategoryClicked(bindingAdapterPosition)
            }
            val textView: TextView = itemView.findViewById(R.id.body)
            textView.text = item.title
            // Suggestion rows start blue, and matched query text is recoloured to primary text.
            // Recent rows are plain primary text throughout.
            if (headerType == HeaderType.SUGGESTION) {
                textView.setTextColor(getColor(textView.context, color.global_mid_blue))
                highlightQuery(textView, query, color.primary_text)
            } else {
                textView.setTextColor(getColor(textView.context, color.primary_text))
            }

            // set icon
            val iconView: ImageView = itemView.findViewById(R.id.left_icon)
            // TEXT items hide the icon, but a drawable is still assigned, so the view always holds
            // one.
            ViewVisibilityHelper.setVisible(iconView, item.type != MediaItem2.ItemType.TEXT)
            iconView.setImageResource(getIconResId(item))
        }

        fun highlightQuery(view: TextView, query: String, @ColorRes highLightColor: Int) {
            val highlightColor = getColor(view.context, highLightColor)
            // Each word loses its asterisks and becomes an optional group, joined by optional
            // whitespace. For example, "red car" gives (red)*\s*(car)*.
            val queryRegex = query.split(" ").joinToString(separator = "\\s*") { word ->
                "(${word.replace("*", "")})*"
            }
            val text = SpannableString(view.text)
            // a query that is no valid pattern falls back to matching whitespace only
            val matcher = try {
                Regex(queryRegex)
            } catch (e: Throwable) {
                Regex("\\s*")
            }
            // The span end is last plus step, which is the exclusive end. A match covering 0..2 is
            // coloured from 0 up to 3.
            matcher.findAll(view.text).forEach {
                text.setSpan(
                    ForegroundColorSpan(highlightColor),
                    it.range.first,
                    it.range.last + it.range.step,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The spannable is set again after every match, so the last call shows all spans
                // added so far. With no matches the text is not replaced.
                view.apply { setText(text, TextView.BufferType.SPANNABLE) }
            }
        }

        @DrawableRes
        fun getIconResId(item: MediaItem2): Int {
            // IMAGE and ID_IMAGE_SEARCH get the photo icon. VIDEO and every other type fall
            // through to the video icon.
            return when (item.type) {
                MediaItem2.ItemType.IMAGE, MediaItem2.ItemType.ID_IMAGE_SEARCH -> drawable.ic_photo_svg
                MediaItem2.ItemType.VIDEO -> drawable.ic_video_svg
                else -> drawable.ic_video_svg
            }
        }
    }

    companion object
}
