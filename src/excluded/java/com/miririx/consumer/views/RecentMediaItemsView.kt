package com.miririx.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririx.consumer.R
import com.miririx.ui.R.dimen
import com.miririx.ui.models.MyCollection
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video
import app.core.BaseListAdapter
import app.core.CategoryClickListener
import app.core.LinearSpacing
import app.core.LoadState
import app.core.RecentCollectionAdapter
import app.core.RecentMediaItemsBinding
import app.core.RecentMediaListAdapter
import app.core.SpacingItemDecoration
import app.core.ViewVisibilityHelper

/**
 * Horizontal list of recent images, videos or collections with loading, empty, error and content
 * states.
 */
class RecentMediaItemsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  interface ViewEventListener {
    fun onItemClicked(position: Int)
    fun onActionClicked() = Unit
    fun onSecondaryClicked()
  }

  /**
   * value is the integer used by the itemsType XML attribute. Unknown values fall back to IMAGES.
   */
  enum class ItemsType(val value: Int) {
    IMAGES(0),
    VIDEOS(1),
    COLLECTIONS(2);

    companion object {
      fun fromValue(value: Int): ItemsType {
        return values().find { it.value == value } ?: IMAGES
      }
    }
  }

  lateinit var binding: RecentMediaItemsBinding
  lateinit var itemsAdapter: BaseListAdapter<*>
  var viewEventListener: ViewEventListener? = null

  var title = ""
  var actionText = ""
  var emptyMessage = ""
  var itemsType = ItemsType.IMAGES

  init {
    // Attributes are read first, so initView builds the adapter for the XML itemsType and binds
    // the XML texts. Texts assigned later need another bindTexts call.
    readAttributes(attrs)
    initView()
  }

  private fun showEmptyState() {
    hideAllStates()
    // The action button stays hidden in the empty state even when actionText is set.
    ViewVisibilityHelper.hide(binding.header.actionButton)
    ViewVisibilityHelper.show(binding.emptyLayout)
  }

  fun showErrorState() {
    hideAllStates()
    ViewVisibilityHelper.show(binding.errorLayout)
  }

  fun showLoadingState() {
    hideAllStates()
    ViewVisibilityHelper.show(binding.loadingView)
  }
  fun showContent(dataList: Any?) {
    hideAllStates()
    ViewVisibilityHelper.setVisible(binding.header.actionButton, actionText.isNotEmpty())
    ViewVisibilityHelper.show(binding.mediaList)

    // data must be a non-null List. Anything else makes this cast throw. Items of the wrong type
    // are filtered out in setItems.
    setItems(dataList as List<*>)

    // Posted, so the scroll runs on a later main-thread pass rather than inside this call.
    binding.mediaList.post {
      scrollToTop()
    }
  }

  /**
   * Each state method starts here, so only the one it shows stays visible.
   */
  private fun hideAllStates() {
    ViewVisibilityHelper.hide(binding.header.actionButton)
    ViewVisibilityHelper.hide(binding.loadingView)
    ViewVisibilityHelper.hide(binding.mediaList)
    ViewVisibilityHelper.hide(binding.emptyLayout)
    ViewVisibilityHelper.hide(binding.errorLayout)
  }

  fun setViewState(viewState: LoadState<*>) {
    when (viewState) {
      is LoadState.Failure -> showErrorState()
      is LoadState.Loading -> showLoadingState()
      is LoadState.Success<*> -> showContent(viewState.data)
      is LoadState.Empty -> showEmptyState()
    }
  }

  fun setItemsViewType(type: ItemsType) {
    itemsType = type

    // Recreate adapter and recycler view settings since type changed
    createItemsAdapter()
    // The new adapter starts empty, so content must be submitted again. The decoration added in
    // initView stays on the same list.
    setupRecyclerView()
  }

  private fun createItemsAdapter() {
    // setItems casts itemsAdapter according to itemsType. Change the type through
    // setItemsViewType, because assigning itemsType alone leaves a mismatched adapter and the cast
    // throws.
    itemsAdapter = when (itemsType) {
      ItemsType.COLLECTIONS -> RecentCollectionAdapter().also {
        it.setOnItemClickListener(createItemClickListener())
      }
      ItemsType.IMAGES,
      ItemsType.VIDEOS -> RecentMediaListAdapter().also {
        it.setItemClickListener(createItemClickListener())
      }
    }
  }

  fun bindTexts() {
    binding.header.titleView.setText(title)
    binding.header.actionButton.setText(actionText)
    binding.emptyLayout.findViewById<TextView>(R.id.tv_title).setText(emptyMessage)
  }

  private fun setupRecyclerView() = with(binding) {
    mediaList.setOverScrollMode(View.OVER_SCROLL_NEVER)
    mediaList.setHasFixedSize(true)
    mediaList.itemAnimator = DefaultItemAnimator()
    mediaList.requestDisallowInterceptTouchEvent(true)
    mediaList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
    mediaList.setAdapter(itemsAdapter)
  }

  private fun setupClickListeners() {
    binding.header.actionButton.setOnClickListener { viewEventListener?.onActionClicked() }
    binding.retryButton.setOnClickListener { viewEventListener?.onSecondaryClicked() }
  }

  fun setupItemDecoration() {
    val spacing = context.resources.getDimensionPixelOffset(dimen.margin_medium_3)
    val decoration = SpacingItemDecoration(
      LinearSpacing(
        0,
        spacing
      )
    )
    binding.mediaList.addItemDecoration(decoration)
  }

  private fun initView() {
    binding = RecentMediaItemsBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
    createItemsAdapter()
    setupRecyclerView()
    setupItemDecoration()
    setupClickListeners()
    // The view shows loading until the first setViewState call.
    setViewState(LoadState.Loading)
    bindTexts()
  }

  fun readAttributes(attrs: AttributeSet?) {
    attrs?.let {
      val typedArray = context.theme.obtainStyledAttributes(
        it,
        R.styleable.RecentMediaItemsView,
        0,
        0
      )

      try {
        // A missing attribute reads as 0, which maps to IMAGES.
        val typeValue = typedArray.getInt(R.styleable.RecentMediaItemsView_itemsType, 0)
        itemsType = ItemsType.fromValue(typeValue)
        actionText = typedArray.getString(R.styleable.RecentMediaItemsView_action_text).orEmpty()
        title = typedArray.getString(R.styleable.RecentMediaItemsView_title).orEmpty()
        emptyMessage = typedArray.getString(R.styleable.RecentMediaItemsView_empty_message)
          .orEmpty()
      } finally {
        // Recycled in finally, so the TypedArray is released even if a read throws.
        typedArray.recycle()
      }
    }
  }

  private fun scrollToTop() {
    binding.mediaList.scrollToPosition(0)
  }

  private fun setItems(items: List<*>) {
    when (itemsType) {
      ItemsType.COLLECTIONS -> {
        // Items of other types are dropped. For example, videos submitted in COLLECTIONS mode give
        // an empty list.
        val collections = items.filterIsInstance<MyCollection>()
        (itemsAdapter as RecentCollectionAdapter).submitList(collections)
      }
      ItemsType.VIDEOS -> {
        val videos = items.filterIsInstance<Video>()
        (itemsAdapter as RecentMediaListAdapter).submitList(videos)
      }
      ItemsType.IMAGES -> {
        val media = items.filterIsInstance<StockImage>()
        (itemsAdapter as RecentMediaListAdapter).submitList(media)
      }
    }
  }

  private fun createItemClickListener(): CategoryClickListener {
    // Only the adapter position is passed on; the listener maps it to an item.
    return CategoryClickListener { position ->
      viewEventListener?.onItemClicked(position)
    }
  }
}
