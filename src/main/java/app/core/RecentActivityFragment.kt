/*
 * Shows three lists of recent activity (related, featured and collections) from a
 * CollectionViewModel, and switches between loading, content, disconnected and error views. The
 * binding is inflated in onCreateView, configured with listeners in onViewCreated, fed LoadState
 * updates by observers attached in onStart, and released in onDestroyView. Subclasses supply
 * mediaType, which picks image or video item layouts and the analytics asset type, and
 * showItemsAt, which receives clicks on the two item lists. Clearing history goes through a
 * confirmation dialog whose positive button reloads the view model and records an analytics event.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miririx.common.R as CommonR
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.consumer.views.RecentMediaItemsView
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MyCollection

abstract class RecentActivityFragment : BaseListFragment<Any, CollectionViewModel>() {
	companion object {
		// Base analytics context; each screen adds its asset type on top of it.
		val defaultContext: ScreenAnalyticsContext by lazy {
			ScreenAnalyticsContext(
				AnalyticsScreen.RECENT_ACTIVITY,
				null,
				AnalyticsEvent.VIEWED_SCREEN_ON_RESUME
			)
		}
	}

	/**
	 * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
	 */
	private var binding: FragmentRecentActivityBinding? = null
	/**
	 * Holds the one confirmation dialog currently shown, so it can be dismissed before a new one
	 * opens or when the view is destroyed.
	 */
	private var clearDialog: ErrorText? = null
	abstract val mediaType: MediaTypeEnum
	fun getBinding(): FragmentRecentActivityBinding {
		return binding!!
	}

	abstract fun showItemsAt(itemIndex: Int, mediaItems: List<*>)
	/**
	 * Any media type other than IMAGE maps to VIDEOS.
	 */
	private val itemsViewType: RecentMediaItemsView.ItemsType
		get() = if (this.mediaType == MediaTypeEnum.IMAGE) RecentMediaItemsView.ItemsType.IMAGES else RecentMediaItemsView.ItemsType.VIDEOS
	private fun setupListeners() {
		getBinding().contentView.setOnRefreshListener { onRefresh() }
		ErrorStateHelper.setRetryListener(getBinding().disconnectedView, refreshClickListener)
		ErrorStateHelper.setRetryListener(getBinding().errorView, refreshClickListener)
		getBinding().recentItems.viewEventListener = recentItemsListener
		getBinding().viewedItems.viewEventListener = viewedItemsListener
		getBinding().collectionItems.viewEventListener = collectionItemsListener
	}

	private fun onRefresh() {
		viewModel.reloadIfStale()
	}

	/**
	 * The observed LiveData value is forced non-null here, so a null state throws instead of being
	 * skipped.
	 */
	private fun renderCollectionItemsState(state: LoadState<*>?) {
		getBinding().collectionItems.setViewState(state!!)
	}

	private fun renderRecentItemsState(state: LoadState<*>?) {
		getBinding().recentItems.setViewState(state!!)
	}

	private fun renderViewedItemsState(state: LoadState<*>?) {
		getBinding().viewedItems.setViewState(state!!)
	}

	private val refreshClickListener: View.OnClickListener
		/**
		 * Both retry buttons use this listener and call reloadIfStale, the same call made by
		 * pull-to-refresh.
		 */
		private get() = View.OnClickListener { v: View -> onRetryClick(v) }

	private fun onRetryClick(view: View) {
		viewModel.reloadIfStale()
	}

	fun getClearListener(): ErrorText.ButtonCallback {
		return ErrorText.ButtonCallback { dialog: ErrorText, action: IapDialogAction ->
			onClearConfirmed(
				dialog,
				action
			)
		}
	}

	/**
	 * Confirming calls reload rather than reloadIfStale, then records the clear with this screen's
	 * media type and analytics context.
	 */
	private fun onClearConfirmed(dialog: ErrorText, action: IapDialogAction) {
		viewModel.reload()
		(analytics as AnalyticsManager).trackHistoryCleared(this.mediaType, getAnalyticsContext())
	}

	/**
	 * Each read builds a new listener object; the viewed list opens items from featuredList and
	 * its secondary action refreshes the featured data.
	 */
	val viewedItemsListener: RecentMediaItemsView.ViewEventListener
		get() = object : RecentMediaItemsView.ViewEventListener {
			override fun onItemClicked(itemIndex: Int) {
				showItemsAt(itemIndex, viewModel.featuredList)
			}

			override fun onSecondaryClicked() {
				viewModel.refreshFeatured()
			}
		}

	/**
	 * Only this list handles onActionClicked, which opens the clear-history confirmation.
	 */
	val recentItemsListener: RecentMediaItemsView.ViewEventListener
		get() = object : RecentMediaItemsView.ViewEventListener {
			override fun onItemClicked(itemIndex: Int) {
				showItemsAt(itemIndex, viewModel.relatedList)
			}

			override fun onActionClicked() {
				showClearConfirmation()
			}

			override fun onSecondaryClicked() {
				viewModel.refreshRelated()
			}
		}

	val collectionItemsListener: RecentMediaItemsView.ViewEventListener
		get() = object : RecentMediaItemsView.ViewEventListener {
			override fun onItemClicked(itemIndex: Int) {
				val collection = viewModel.getCollectionAt(itemIndex)
				// A click whose index has no collection in the view model does nothing.
				if (collection != null) {
					openCollection(collection)
				}
			}

			override fun onSecondaryClicked() {
				viewModel.refreshCollection()
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getBinding().recentItems.setItemsViewType(itemsViewType)
		getBinding().viewedItems.setItemsViewType(itemsViewType)
		setupListeners()
	}

	fun showClearConfirmation() {
		// Dismisses any earlier dialog first, so at most one is open and tracked.
		if (clearDialog != null) {
			clearDialog!!.dismiss()
			clearDialog = null
		}
		val dialog = createClearDialog()
		dialog.show()
		clearDialog = dialog
	}

	open fun openCollection(myCollection: MyCollection) {
		(analytics as AnalyticsManager).trackCollectionOpened(myCollection, getAnalyticsContext())
		navigateTo(CollectionItemsFragment.newInstance(myCollection))
	}

	override fun onStart() {
		super.onStart()
		viewModel.collectionState.observe(viewLifecycleOwner) { v -> renderCollectionItemsState(v) }
		viewModel.relatedState.observe(viewLifecycleOwner) { v -> renderRecentItemsState(v) }
		viewModel.featuredState.observe(viewLifecycleOwner) { v -> renderViewedItemsState(v) }
	}

	/**
	 * Ending a load stops the pull-to-refresh spinner; starting one hides every state view. The
	 * loading view follows isLoading in both cases.
	 */
	override fun showLoading(isLoading: Boolean) {
		if (!isLoading) {
			getBinding().contentView.isRefreshing = false
		} else {
			hideStateViews()
		}
		ViewVisibilityHelper.setVisible(getBinding().stateLoading, isLoading)
	}

	/**
	 * Adds mediaType's name as the asset type to the shared default context.
	 */
	override fun getAnalyticsContext(): ScreenAnalyticsContext =
		Companion.defaultContext.withAssetType(
			mediaType.getName()
		)

	override fun onDataLoaded(data: Any) {
		hideStateViews()
		ViewVisibilityHelper.show(getBinding().contentView)
	}

	override fun showError(throwable: Throwable) {
		hideStateViews()
		// A NetworkException shows the disconnected view; any other throwable shows the generic
		// error view.
		if (throwable is NetworkException) {
			ViewVisibilityHelper.show(getBinding().disconnectedView)
		} else {
			ViewVisibilityHelper.show(getBinding().errorView)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentRecentActivityBinding.inflate(inflater, container, false)
		return getBinding().root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The dialog and listeners are released while binding is still set, because getBinding
		// throws once binding is null.
		if (clearDialog != null) {
			clearDialog!!.dismiss()
			clearDialog = null
		}
		getBinding().recentItems.viewEventListener = null
		getBinding().viewedItems.viewEventListener = null
		getBinding().collectionItems.viewEventListener = null
		binding = null
	}

	/**
	 * Builds the confirmation with a red positive button wired to getClearListener; the caller
	 * must show it.
	 */
	fun createClearDialog(): ErrorText {
		return ErrorText.Builder(requireContext())
			.title(R.string.recent_activity_recent_views).content(R.string.recent_activity_recent_views_clear_message)
			.negativeText(CommonR.string.common_cancel).positiveText(CommonR.string.common_yes)
			.positiveColor(resources.getColor(UiR.color.global_red, null)).onPositive(getClearListener()).build()
	}

	/**
	 * Hides the empty, content, disconnected and error views but not stateLoading, so callers can
	 * then show exactly one.
	 */
	private fun hideStateViews() {
		ViewVisibilityHelper.hide(getBinding().emptyView)
		ViewVisibilityHelper.hide(getBinding().contentView)
		ViewVisibilityHelper.hide(getBinding().disconnectedView)
		ViewVisibilityHelper.hide(getBinding().errorView)
	}
}
