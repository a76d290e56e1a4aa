/*
 * Shows a header and a grid of category tiles, and forwards tile taps and the header's show-all
 * button to an optional CategoryOverViewListener. Construction runs initView, which inflates the
 * binding into this layout and builds the adapter before attaching it to the grid, so setItems and
 * setTitle work as soon as the view exists. Item taps arrive from the adapter as positions and are
 * turned back into CategoryMediaData here.
 */
package com.miririx.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.ui.R.dimen
import com.miririx.ui.models.CategoryMediaData
import app.core.CategoriesAdapter
import app.core.CategoryClickListener
import app.core.CategoryOverviewBinding
import app.core.GridLayoutFactory

class CategoryOverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: CategoryOverviewBinding
    lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * While this is null, every tap is dropped; callers assign it after construction.
     */
    var categoryOverviewListener: CategoryOverViewListener? = null

    init {
        initView()
    }

    interface CategoryOverViewListener {
        fun onCategoryClicked(category: CategoryMediaData)
        fun onViewAllClicked()
    }

    fun setItems(items: List<CategoryMediaData>) {
        categoriesAdapter.submitList(items)
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.header.titleView.setText(titleRes)
    }

    fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = CategoryOverviewBinding.inflate(layoutInflater, this, true)

        binding.header.actionButton.setText(R.string.common_show_all)

        setupAdapter()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupAdapter() {
        categoriesAdapter = CategoriesAdapter()
        categoriesAdapter.setOnItemClickListener(createAdapterClickListener())
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        // Both grid spacings use the same margin dimension, and the four integer resources give
        // span counts per device class and orientation; they are passed as resource ids, not
        // resolved values.
        return GridLayoutFactory.getGridLayoutManager(
            context,
            dimen.margin_small_3,
            dimen.margin_small_3,
            R.integer.search_overview_phone_portrait_span_count,
            R.integer.search_overview_phone_landscape_span_count,
            R.integer.search_overview_tablet_portrait_span_count,
            R.integer.search_overview_tablet_landscape_span_count,
        )
    }

    private fun setupRecyclerView() {
        binding.list.setLayoutManager(createLayoutManager())
        binding.list.setAdapter(categoriesAdapter)
    }

    private fun createAdapterClickListener(): CategoryClickListener {
        // getItemAt can return null, for example for a stale position, and such taps are dropped
        // instead of being reported.
        return CategoryClickListener { position ->
            categoriesAdapter.getItemAt(position)?.let {
                categoryOverviewListener?.onCategoryClicked(it)
            }
        }
    }

    private fun setupClickListeners() {
        binding.header.actionButton.setOnClickListener {
            categoryOverviewListener?.onViewAllClicked()
        }
    }
}
