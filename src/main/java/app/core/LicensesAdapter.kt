/*
 * Binds each LicenseListItem that BaseListAdapter holds into an item_media_transaction row.
 * Holders reach the listener through a lambda that reads the adapter's field, so a listener set
 * after the rows exist still gets their taps.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import java.text.DateFormat

/**
 * The rows of a licence history: each licence's media, its size and when it was licensed. A tap
 * or a long press on a row goes to the listener with the row's position.
 */
class LicensesAdapter : BaseListAdapter<LicenseListItem>() {

    private var listener: LicenseItemViewHolder.Listener? = null

    fun setItemListener(listener: LicenseItemViewHolder.Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LicenseItemViewHolder(layoutInflater.inflate(R.layout.item_media_transaction, parent, false)) { listener }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the row as it was last bound.
        val item = getItemAt(position) ?: return
        (holder as? LicenseItemViewHolder)?.bind(item)
    }
}

class LicenseItemViewHolder(view: View, private val listener: () -> Listener?) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onItemClicked(i: Int)

        fun onItemLongClicked(i: Int)
    }

    private val title: TextView = view.findViewById(R.id.tv_title)
    private val subtitle: TextView = view.findViewById(R.id.tv_subtitle)
    private val timestamp: TextView = view.findViewById(R.id.tv_timestamp)

    init {
        // Set once per holder; the position is read when the row is tapped, so a recycled row
        // reports its current position.
        view.setOnClickListener { listener()?.onItemClicked(bindingAdapterPosition) }
        view.setOnLongClickListener {
            listener()?.onItemLongClicked(bindingAdapterPosition)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    fun bind(item: LicenseListItem) {
        val licence = item.mediaTransaction
        title.text = licence.mediaId
        // With no size type the subtitle is empty.
        subtitle.text = licence.sizeType?.let { itemView.context.getString(it.displayNameResourceId) }
        // Formatted at medium length in the device's default locale.
        timestamp.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(licence.createdDateOrNow)
    }
}
