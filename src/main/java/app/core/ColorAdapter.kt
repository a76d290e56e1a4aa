/*
 * Shows a list of ColorItem swatches in a RecyclerView and reports taps by adapter position. The
 * caller fills the list through submitList and marks the chosen swatch by setting selected on an
 * item before submitting it. onBindViewHolder turns each item into a drawable and copies selected
 * onto the item view's selected state.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.ui.enums.FilterColorEnum

/**
 * The colour swatches of the image filter sheet: no colour ("any"), black and white, or a flat
 * swatch of the colour; the selected one is marked. A tap tells the listener its position.
 */
class ColorAdapter : RecyclerView.Adapter<ColorAdapter.ColorHolder>() {
    private val items = ArrayList<ColorItem>()
    private var listener: CategoryClickListener? = null

    fun setOnColorSelectedListener(listener: CategoryClickListener?) {
        this.listener = listener
    }

    fun submitList(colors: List<ColorItem>) {
        items.clear()
        items.addAll(colors)
        // The whole list is replaced, so every row is rebound. With an empty list, no rows show.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder =
        ColorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_filter_color, parent, false))

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val item = items[position]
        val resources = holder.itemView.resources
        holder.swatch.setImageDrawable(
            when (item.color) {
                // A null colour shows the unspecified drawable and BW shows its own drawable. Any
                // other colour becomes a flat ColorDrawable of its hexColor.
                null -> ResourcesCompat.getDrawable(resources, R.drawable.search_filter_color_unspecified, null)
                FilterColorEnum.BW -> ResourcesCompat.getDrawable(resources, R.drawable.search_filter_color_black_and_white, null)
                else -> ColorDrawable(item.color.hexColor)
            }
        )
        holder.itemView.isSelected = item.selected
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a row that
            // has moved since binding reports where it is now. NO_POSITION, which a row gets while
            // it is being removed, is dropped.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onCategoryClicked(at)
        }
    }

    class ColorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val swatch: ImageView = view.findViewById(R.id.cv_color_swatch)
    }
}
