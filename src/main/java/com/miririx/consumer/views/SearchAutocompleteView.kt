/*
 * Builds a search bar: a text field with clear, voice, camera, filters and media-type buttons,
 * plus a PopupWindow of recent searches or autocomplete suggestions shown below it over a dimming
 * overlay. Typed text goes through a TextChangeWatcher to the view model, and the view model's
 * LiveData streams feed a SearchSuggestionsAdapter. Each list commit then shows or resizes the
 * popup. Most event logic sits in private companion functions that take the view as `this0`, and
 * the create* factories wrap them as Android listeners. The view must be attached to a window
 * before attachViewModel is called, and most public methods dereference the view model with !!, so
 * they need it attached first.
 */
package com.miririx.consumer.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import app.core.CategoryClickListener
import app.core.DialogUtils
import app.core.DimensionUtils
import app.core.ErrorText
import app.core.IapDialogAction
import app.core.ImageSource
import app.core.KeyboardUtils
import app.core.LifecycleExtensions
import app.core.MediaItem2
import app.core.SearchSuggestionsAdapter
import app.core.SearchViewModelBase
import app.core.SnackbarHost
import app.core.TextChangeWatcher
import app.core.ViewVisibilityHelper
import com.miririx.common.R as CommonR
import com.miririx.consumer.R
import androidx.recyclerview.widget.RecyclerView
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Custom view for managing the Search Toolbar, both the SearchView and the Autocomplete history
 */
class SearchAutocompleteView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0) {}
    /**
     * Inflates the layout into this view and binds its children. It also builds an overlay that
     * belongs to no parent yet; onAttachedToWindow adds it beside this view. setupListeners must
     * run after every child field is bound. The closing updateButtonVisibility("") sets the
     * empty-query state: camera shown, voice shown only when speech is available, clear hidden.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        val root = inflate(context, R.layout.view_search_autocomplete, this)
        searchView = root.findViewById(R.id.search_view)
        mediaTypeButton = root.findViewById(R.id.search_type_button)
        searchEditText = root.findViewById(R.id.et_search)
        verticalOffset = root.resources.getDimensionPixelSize(UiR.dimen.padding_micro_2)
        cameraButton = root.findViewById(R.id.ib_camera)
        voiceButton = root.findViewById(R.id.ib_voice)
        clearButton = root.findViewById(R.id.ib_clear)
        filtersButton = root.findViewById(R.id.ib_filters)
        // The overlay is clickable and focusable so that, while it is visible, touches stop there
        // instead of reaching the views beneath it. It starts GONE.
        dimOverlay = View(context)
        dimOverlay.setBackgroundColor(context.resources.getColor(UiR.color.global_black_60, context.theme))
        dimOverlay.isClickable = true
        dimOverlay.isFocusable = true
        dimOverlay.visibility = View.GONE
        // Checked only once, at construction, and every later voice-button decision reuses this
        // value.
        speechAvailable = SpeechRecognizer.isRecognitionAvailable(context)

        setupListeners()
        updateButtonVisibility("")
    }

    private fun requireContext(): Context {
        return context
    }

    //region Declarations
    private val searchView: SearchView
    private val mediaTypeButton: Button
    private val searchEditText: AppCompatEditText

    /**
     * Created lazily by initPopups and set to null on detach, so each new attach builds a fresh
     * adapter wired to this view's listeners.
     */
    private var adapter: SearchSuggestionsAdapter? = null

    /**
     * Null until attachViewModel runs. Methods that use `viewModel!!` therefore throw if called
     * earlier.
     */
    private var viewModel: SearchViewModelBase? = null

    /**
     * showSuggestions uses the negative of this value as the dropdown's y offset, pulling the
     * popup up over the bar. onGlobalLayout passes it as the offset when measuring available
     * height.
     */
    private val verticalOffset: Int
    /**
     * Written only by onGlobalLayout while the keyboard is visible. While it stays 0,
     * calculatePopupHeight returns 0 for any item count, because the computed height is never
     * below 0.
     */
    private var popupMaxHeight: Int = 0
    private var suggestionsPopup: PopupWindow? = null
    private var mediaTypePopup: PopupWindow? = null

    /**
     * Kept in a field so that onDetachedFromWindow can remove the same listener instance it
     * registered.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val cameraButton : ImageButton
    private val voiceButton : ImageButton
    private val clearButton : ImageButton
    private val filtersButton: ImageButton
    private val dimOverlay: View
    private var speechAvailable: Boolean = false

    private var imageSourceDialog: ErrorText? = null
    private var clearRecentsDialog: ErrorText? = null

    /**
     * Assigned in setupListeners during construction, so it exists before any add or remove call
     * on the text field.
     */
    private lateinit var textWatcher: TextChangeWatcher
    /**
     * Records whether the keyboard was up when the image-source dialog opened. The dialog's cancel
     * listener reads it to decide whether to restore focus and the keyboard.
     */
    private var focusOnDialogDismiss = false
    /**
     * Mirrors the view model's media-type state and is changed only by updateMediaTypeIcon. It
     * supplies the type for typed queries, voice search and image-source callbacks, and stays
     * IMAGE until the first emission.
     */
    private var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
    var searchViewListener: SearchViewListener? = null
    /**
     * Set when the view attaches before a view model exists. attachViewModel then performs the
     * deferred loadInitialData call.
     */
    private var pendingViewModelInit = false
    //endregion

    /**
     * Listener for communicating UX events that need to be passed to Autocomplete
     */
    interface SearchViewListener {
        fun onFiltersRequested()
        /**
         * Receives either a typed query wrapped as a MediaItem2 or a tapped suggestion. In both
         * cases the popup is already dismissed and the field emptied.
         */
        fun onSuggestionSelected(suggestion: MediaItem2)
        fun onImageSourceSelected(imageSource: ImageSource, mediaType: MediaTypeEnum)
        fun onMediaTypeSearched(newMediaType: MediaTypeEnum)
        fun onVoiceSearchRequested(mediaType: MediaTypeEnum)
    }

    //region Overrides
    override fun clearFocus() {
        // Besides dropping focus, this dismisses the popup, hides the overlay and the SearchView,
        // and hides the keyboard. Outside taps on the popup and the clear-recents flow use it to
        // close everything at once.
        super.clearFocus()
        dismissSuggestions(true)
        hideKeyboard()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing the watcher before adding it keeps repeated attaches from registering it twice,
        // which would report each edit to the view model twice.
        searchEditText.removeTextChangedListener(textWatcher)
        searchEditText.addTextChangedListener(textWatcher)

        // The order matters. initPopups creates the adapter and popup that the layout listener
        // dereferences, so registerLayoutListener must come after it.
        bindEditTextListeners()
        initPopups()
        registerLayoutListener()
        // A View can have only one parent, and addView throws if the overlay is still attached
        // elsewhere, for example after a re-attach. So it is detached first.
        if (dimOverlay.parent != null) {
            (dimOverlay.parent as ViewGroup).removeView(dimOverlay)
        }
        // Add dimOverlay directly to the parent ViewGroup, not within our layout
        val parentViewGroup = parent as ViewGroup
        // Inserting at this view's index shifts the bar up by one. The overlay therefore draws
        // above earlier siblings but below the bar and any later siblings.
        val parentChildIndex = parentViewGroup.indexOfChild(this)
        (parent as ViewGroup).addView(dimOverlay, parentChildIndex,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        /**
         * Loading the initial data is postponed until the view model is attached
         */
        viewModel?.let {
            // The view model was attached first, so the initial load runs now. Otherwise the flag
            // defers it to attachViewModel.
            pendingViewModelInit = false
            it.loadInitialData()
        } ?: run {
            pendingViewModelInit = true
        }
    }

    /**
     * Both popups and the adapter are dropped, so the next onAttachedToWindow rebuilds them
     * through initPopups. The overlay stays in its parent until the next attach removes it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("SearchAutocompleteView", "onDetachedFromWindow " + this.hashCode())
        suggestionsPopup?.dismiss()
        suggestionsPopup = null
        mediaTypePopup?.dismiss()
        mediaTypePopup = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        adapter = null
    }
    //endregion

    /**
     * Attach the shared logic view models
     * @param viewModelStoreOwner
     * @param viewModelFactory
     */
    fun attachViewModel(viewModelStoreOwner: ViewModelStoreOwner, viewModelFactory: ViewModelProvider.Factory) {

        // The view-tree lifecycle owner is found from the view hierarchy, so this requires the
        // view to already be attached. The !! throws otherwise.
        val lifecycleOwner: LifecycleOwner = this.findViewTreeLifecycleOwner()!!
        // ViewModelProvider returns the same instance for the same store owner and class, so views
        // sharing an owner share one search state.
        val viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory)[SearchViewModelBase::class]
        this.viewModel = viewModel
        // Observers are tied to the view tree's lifecycle owner, not to viewModelStoreOwner, so
        // they stop with the hosting lifecycle.
        observeViewModel(lifecycleOwner)
        // Covers the case where onAttachedToWindow ran first and deferred the initial load.
        if (pendingViewModelInit) {
            viewModel.loadInitialData()
        }
    }

    /**
     * The item array's order must match onImageSourceChosen, where position 0 is camera and 1 is
     * gallery. Canceling the dialog runs createCancelListener, which may restore focus.
     */
    fun buildImageSourceDialog(): ErrorText {
        return ErrorText.Builder(context)
            .title(CommonR.string.common_image_acquisition_image_source_select)
            .items(UiR.array.image_acquisition_image_source)
            .itemsCallback(createImageSourceCallback())
            .cancelListener(createCancelListener())
            .build()
    }

    //region Logic
    /**
     * Set the hint on the view model and adapter and show it in the EditText without notifying the text watcher
     */
    fun setHint(hint: String) {
        // The hint is written as real text in the field. Non-empty text hides the camera and voice
        // buttons, and shows clear only if the field is focused.
        viewModel!!.setPlaceholder(hint)
        viewModel!!.setDefaultHint(hint)
        if (adapter != null) {
            adapter!!.query = hint
        }
        updateButtonVisibility(hint)
        setNotUpdatedText(hint)
    }

    /**
     * Convenience function for setting the current MediaType
     * @param newMediaType Enum for the new MediaType
     */
    fun setMediaType(newMediaType: MediaTypeEnum) {
        // The icon and the `mediaType` field change only when the view model's mediaTypeState
        // emits back to onMediaTypeStateChanged.
        viewModel!!.setMediaType(newMediaType)
    }

    /**
     * Resolved from a dimension resource on the first calculatePopupHeight call, then cached for
     * the view's lifetime.
     */
    private val itemHeight: Int by lazy {
        resolveItemHeight(this)
    }

    // The SuggestionsPopup is sized for one row more than the item count, capped at the available height
    fun calculatePopupHeight(itemCount: Int): Int {
        // Example: with itemHeight 48 px and 3 items, the result is 4 × 48 = 192. If
        // popupMaxHeight is 150, the cap returns 150 instead.
        val calculatedHeight = (itemCount + 1) * itemHeight
        return if (calculatedHeight < popupMaxHeight) {
            calculatedHeight
        } else {
            popupMaxHeight
        }
    }

    /**
     * Null and empty queries are treated alike. For "" the camera is shown, voice only if speech
     * is available, and clear is hidden. For "cat" on a focused field, only clear is shown.
     */
    fun updateButtonVisibility(query: String?) {
        val showClose = query?.isNotEmpty() == true && searchEditText.hasFocus()
        val showVoice = speechAvailable && (query == null || query.isEmpty())
        val showCamera = query == null || query.isEmpty()

        ViewVisibilityHelper.setVisible(clearButton, showClose)
        ViewVisibilityHelper.setVisible(voiceButton, showVoice)
        ViewVisibilityHelper.setVisible(cameraButton, showCamera)
    }

    private fun createItemClickListener(): CategoryClickListener  {
        return object : CategoryClickListener {
            override fun onCategoryClicked(adapterPosition: Int) {
                // Forwards the tapped row's adapter position to onSuggestionClicked.
                onSuggestionClicked(this@SearchAutocompleteView, adapterPosition)
            }
        }
    }

    fun submitQuery(item: MediaItem2) {
        // The popup and overlay close first. The field is emptied without the watcher, so the view
        // model never sees an empty query. Dropping focus fires onSearchFocusChanged(false), which
        // may write the default hint back into the field. Only then is the listener told.
        dismissSuggestions(true)
        setNotUpdatedText("")
        searchEditText.clearFocus()
        searchViewListener?.onSuggestionSelected(item)
    }

    /**
     * The positive button clears recent searches through the view model. The negative button
     * refocuses the field with the current media type.
     */
    fun buildClearRecentsDialog(): ErrorText {
        return ErrorText.Builder(context)
            .title(R.string.search_suggestions_clear_recent_searches_title)
            .content(R.string.search_suggestions_clear_recent_searches_message)
            .negativeText(CommonR.string.common_cancel)
            .positiveText(CommonR.string.common_yes)
            .positiveColor(
                ResourcesCompat.getColor(
                    resources,
                    UiR.color.global_red,
                    context.theme,
                ),
            )
            .onPositive(createClearDialogCallback())
            .onNegative { dialog, which ->
                onClearDialogDismiss(this, dialog, which)
            }
            .build()
    }

    fun setMediaTypeAndFocus(mediaType: MediaTypeEnum) {
        viewModel!!.setMediaType(mediaType)
        searchEditText.requestFocus()
        KeyboardUtils.showKeyboard(requireContext(), searchEditText)
    }

    /**
     * Returns false when the field has no root window insets, such as when it is not attached.
     */
    fun isImeVisible(): Boolean {
        val imeInsets = ViewCompat.getRootWindowInsets(searchEditText)
        return imeInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    fun isPopupShowing(): Boolean {
        return suggestionsPopup?.isShowing ?: false
    }

    /**
     * Each call handles one layer only. With both showing, the first call hides the keyboard and a
     * second call dismisses the popup and overlay.
     */
    fun dismissKeyboardOrSuggestions() {
        if (isImeVisible()) {
            hideKeyboard()
            return
        }
        if (isPopupShowing()) {
            dismissSuggestions(true)
        }
    }

    fun handleSearchResult(successful: Boolean) {
        if (successful) {
            if (searchEditText.hasFocus()) {
                KeyboardUtils.showKeyboard(requireContext(), searchEditText)
            } else {
                // Gaining focus fires onSearchFocusChanged, which reopens the suggestions.
                searchEditText.requestFocus()
            }
        // Show an error message notifying the user their recent searches could not be cleared.
        } else {
            val clearRecentSearchesErrorMessage: String = resources.getString(R.string.search_toolbar_clear_recent_searches_error_message)

            // The retry action repeats clearRecentSearches, whose outcome comes back through
            // searchSuccess into this method again.
            SnackbarHost.INSTANCE.makeRetrySnackbar(this, clearRecentSearchesErrorMessage, 0) {

                // Try clearing the recent searches again if the user requests a retry.
                viewModel!!.clearRecentSearches()
            }.show()
            searchEditText.requestFocus()
         }
    }

    fun initPopups() {
        // Create the adapter
        if (adapter == null) {
            // Runs only while the adapter is null. The row listener and the header action are
            // wired once, at creation.
            adapter = SearchSuggestionsAdapter()
            adapter!!.suggestionListener = this.createItemClickListener()
            adapter!!.headerActionListener = this.createOverlayCallback()
        }

        if (suggestionsPopup != null) {
            return
        }
        // Horizontal padding for both sides of the popup
        val horizontalOffset = resources.getDimensionPixelSize(UiR.dimen.padding_medium_1) * 2
        // Example: a 1080 px screen with 32 px padding gives a 1016 px popup. showSuggestions
        // shifts it right by one padding, leaving equal margins when the bar starts at x = 0.
        val displayMetrics = requireContext().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Adjust the width to be the screen width minus the total offset for both sides
        val adjustedWidth = screenWidth - horizontalOffset

        suggestionsPopup = PopupWindow(adjustedWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Outside-touchable, so touches outside reach the interceptor as ACTION_OUTSIDE for
        // onPopupTouch. The window is not focusable by default, so the text field keeps focus and
        // the keyboard.
        suggestionsPopup!!.isOutsideTouchable = true
        suggestionsPopup!!.setTouchInterceptor(createPopupTouchInterceptor())

        // Set the RecyclerView as the content view of the PopupWindow
        val suggestionsList = RecyclerView(requireContext())
        suggestionsList.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_search_view)
        suggestionsList.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // Set up the suggestions list and adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        suggestionsList.layoutManager = linearLayoutManager
        suggestionsList.isVerticalScrollBarEnabled = true
        suggestionsList.adapter = adapter

        // Hide the keyboard while scrolling
        suggestionsList.addOnScrollListener(createScrollListener())

        suggestionsList.overScrollMode = View.OVER_SCROLL_NEVER
        // The list's size is not driven by its contents. The popup height is set explicitly
        // through calculatePopupHeight and updatePopupHeight instead.
        suggestionsList.setHasFixedSize(true)

        // Set the content view for the PopupWindow
        suggestionsPopup!!.contentView = suggestionsList
    }

    /**
     * With `clearSearchField` false, the overlay and SearchView stay visible. clearSuggestions
     * uses this form when the results become empty.
     */
    fun dismissSuggestions(clearSearchField: Boolean) {
        // Dismiss the PopupWindow
        suggestionsPopup!!.dismiss()

        // Hide the search view if requested
        if (clearSearchField) {
            ViewVisibilityHelper.hide(dimOverlay)
            ViewVisibilityHelper.hide(searchView)
        }
    }
    //endregion

    private fun clearSuggestions() {
        // Empties the list but keeps the overlay, so the dimmed search state continues while no
        // results exist.
        adapter?.submitList(ArrayList())
        if (suggestionsPopup != null && suggestionsPopup!!.isShowing) {
            dismissSuggestions(false)
        }
    }

    /**
     * The watcher is detached around setText, so neither onQueryChanged nor the watcher's button
     * update runs. Callers update the buttons themselves where needed.
     */
    private fun setNotUpdatedText(query: String) {
        searchEditText.removeTextChangedListener(textWatcher)
        searchEditText.setText(query)
        searchEditText.addTextChangedListener(textWatcher)
    }

    fun showSuggestions(adapterCount: Int = 0, preload: Boolean = false) {
        if (suggestionsPopup == null) return
        // Returns early when there is no popup or it is already showing, so repeated calls never
        // re-anchor it.
        if (suggestionsPopup!!.isShowing) return

        // Requesting focus fires onSearchFocusChanged, which calls this method again before the
        // rest of this call runs.
        if (!this.searchEditText.hasFocus()) {
            this.searchEditText.requestFocus()
        }

        val pixelsToMoveRight = this.resources.getDimensionPixelSize(UiR.dimen.padding_medium_1)
        ViewVisibilityHelper.show(this.dimOverlay)
        // A count of 0 leaves the popup's previous height unchanged.
        if (adapterCount > 0) {
            suggestionsPopup!!.height = this.calculatePopupHeight(adapterCount)
        }
        // With preload and non-empty text, only a preload request goes out. The popup opens later
        // through onSuggestionsLoaded and refreshSuggestionsPopup once results arrive.
        if (preload) {
            val query = ViewVisibilityHelper.getTextOrEmpty(this.searchEditText)
            if (query.length > 0) {
                viewModel!!.loadPreloadSuggestions()
                return
            }
        }
        // In recent mode, the view model's suggestion count decides. Otherwise the passed adapter
        // count must be positive. Example: a suggestion-mode call with count 0 shows only the
        // overlay.
        val isRecent: Boolean = viewModel!!.isRecentMode()
        if (isRecent && viewModel!!.suggestionCount() > 0 ||
            !isRecent && adapterCount > 0
        ) {
            // Scroll to top
            (suggestionsPopup!!.contentView as RecyclerView).scrollToPosition(0)
            this.suggestionsPopup!!.showAsDropDown(
                this, pixelsToMoveRight,
                verticalOffset * -1,
            )
        }
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireContext(), searchEditText)
    }

    fun createMediaTypeIcon(mediaTypeIconDrawableResId: Int): Drawable {
        val iconSize = DimensionUtils.dpToPx(context, 24.0)
        val drawable = ResourcesCompat.getDrawable(resources, mediaTypeIconDrawableResId, context.theme)!!
        // setCompoundDrawables draws using the drawable's existing bounds, so each icon gets a
        // fixed 24 dp square here.
        drawable.setBounds(0, 0, iconSize, iconSize)
        return drawable
    }

    fun toggleMediaTypeMenu() {
        // A tap while the menu is open just closes it.
        if (mediaTypePopup != null && mediaTypePopup!!.isShowing) {
            mediaTypePopup!!.dismiss()
            return
        }
        // The popup and menu view are built once and reused. selectMediaType is applied only at
        // creation, so the highlight reflects the type current at that moment.
        if (mediaTypePopup == null) {
            mediaTypePopup = PopupWindow(requireContext())
            mediaTypePopup!!.isFocusable = false
            mediaTypePopup!!.elevation = 10f
            mediaTypePopup!!.isOutsideTouchable = true
            // Touches the interceptor reports as inside the media-type button are consumed before
            // the popup's own touch handling.
            mediaTypePopup!!.setTouchInterceptor(createTouchInterceptor())
            val menuView = MediaTypeMenuView(requireContext())
            menuView.selectMediaType(mediaType)
            menuView.mediaTypeSelectedListener = createMediaTypeListener()
            mediaTypePopup!!.contentView = menuView
            mediaTypePopup!!.setBackgroundDrawable(null)
        }
        if (mediaTypePopup!!.isShowing) {
            mediaTypePopup!!.dismiss()
        }
        mediaTypePopup!!.showAsDropDown(
            mediaTypeButton,
            0,
            requireContext().resources.getDimensionPixelSize(UiR.dimen.padding_small_1),
        )
    }

    //region Listeners
    private fun setupListeners() {
        // The watcher is created here but registered on the field only in onAttachedToWindow. The
        // field's focus, click, filter and key listeners are bound there too, through
        // bindEditTextListeners.
        textWatcher = createTextWatcher()
        // Taps on the dimming overlay go to onSearchTouch.
        dimOverlay.setOnTouchListener(createTouchListener())
        clearButton.setOnClickListener(createClearClickListener())
        voiceButton.setOnClickListener { onVoiceButtonClicked(this, it) }
        mediaTypeButton.setOnClickListener { onMediaTypeButtonClicked(this, it) }
        cameraButton.setOnClickListener { onCameraClicked(this, it) }
        filtersButton.setOnClickListener { onFiltersButtonClicked(this, it) }
    }

    fun bindEditTextListeners() {
        searchEditText.onFocusChangeListener = createFocusListener()
        searchEditText.setOnClickListener(createBoxClickListener())
        // Assigning the array replaces any input filters set on the field by its layout.
        searchEditText.filters = arrayOf(createInputFilter())
        searchEditText.setOnKeyListener(createKeyListener())
    }

    fun registerLayoutListener() {
        // A new listener is created on each attach. onDetachedFromWindow removes the previous one.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayout(this)
        }

        // Add the listener to the ViewTreeObserver
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }


    fun observeViewModel(viewModelOwner: LifecycleOwner) {
        // Each stream routes to a companion handler that receives this view. Suggestion and
        // recent-search lists are cast to List<MediaItem2>.
        viewModel!!.suggestions().observe(viewModelOwner) { p1 -> onSuggestionsLoaded(this, p1 as List<MediaItem2>) }

        viewModel!!.recentSearches().observe(viewModelOwner) { p1 -> onRecentSearchesLoaded(this, p1 as List<MediaItem2>) }
        LifecycleExtensions.observe(viewModel!!.searchSuccess(), viewModelOwner) { p1 -> onSearchResultChanged(this, p1 as Boolean) }

        viewModel!!.filtersEnabled().observe(viewModelOwner) { p1 -> onFiltersEnabledChanged(this, p1) }

        viewModel!!.mediaTypeState().observe(viewModelOwner) { p1 -> onMediaTypeStateChanged(this, p1) }
    }

    fun showImageSourceDialog() {
        // Keyboard visibility is read before focus is cleared, so the cancel listener can later
        // restore the state the user had.
        focusOnDialogDismiss = isImeVisible()
        searchEditText.clearFocus()
        DialogUtils.showOrCreate(imageSourceDialog) { createImageSourceDialog(this) }
    }

    //endregion

    val query: String
        get() = ViewVisibilityHelper.getTextOrEmpty(searchEditText)

    /**
     * Input filter that drops a leading space typed into an empty field.
     */
    class SpaceTrimmingFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence {
            // Only a single leading space is dropped, and only when the field is empty. For
            // example, pasting "  cat" into an empty field inserts " cat", and typing a space
            // after "cat" is kept.
            val s = source.subSequence(start, end)
            return if (s.startsWith(" ") && dest.isEmpty()) {
                s.removePrefix(" ")
            } else {
                s
            }
        }
    }

    companion object {
        /**
         * Gaining focus updates state and opens suggestions using the view model's preload flag.
         * Losing focus closes the popup, overlay and SearchView.
         */
        private fun onSearchFocusChanged(this0: SearchAutocompleteView, v: View, hasFocus: Boolean) {
            this0.updateFocusState(hasFocus)
            if (hasFocus) {
                this0.showSuggestions(0, this0.viewModel!!.shouldPreload())
                return
            }
            this0.dismissSuggestions(true)
        }

        private fun onRecentSearchesLoaded(this0: SearchAutocompleteView, recentSearches: List<MediaItem2>) {
            // A null adapter means the view is detached, so the list is dropped. Otherwise it is
            // shown under the RECENT header, and the popup logic runs only after the list is
            // committed.
            val adapter = this0.adapter
            // This is where the recent searches are served up and added to the adapter
            if (adapter != null) {
                adapter.headerType = SearchSuggestionsAdapter.HeaderType.RECENT
                adapter.submitList(recentSearches) { onRecentSearchesShown(this0) }
            }
            return
        }

        private fun onRecentSearchesShown(this0: SearchAutocompleteView) {
            val adapter = this0.adapter
            if (adapter != null) {
                val adapterItemCount = adapter.itemCount
                // Opens the popup when it is hidden and the field is focused. Otherwise only its
                // height is adjusted to the new count.
                if (this0.suggestionsPopup != null && !this0.suggestionsPopup!!.isShowing &&
                    this0.searchEditText.hasFocus()
                ) {
                    this0.showSuggestions(adapterItemCount)
                    return
                }
                this0.updatePopupHeight(adapterItemCount)
            }
        }

        private fun onSearchResultChanged(this0: SearchAutocompleteView, successful: Boolean) {
            this0.handleSearchResult(successful)
        }

        private fun onFiltersEnabledChanged(this0: SearchAutocompleteView, enabled: Boolean?) {
            ViewVisibilityHelper.setVisible(this0.filtersButton, enabled!!)
        }

        private fun onMediaTypeStateChanged(this0: SearchAutocompleteView, mediaType: MediaTypeEnum?) {
            this0.updateMediaTypeIcon(mediaType!!)
        }

        private fun isTouchInsideButton(this0: SearchAutocompleteView, v: View, event: MotionEvent): Boolean {
            val location = IntArray(2)
            this0.mediaTypeButton.getLocationOnScreen(location)
            val buttonY = location[1]
            val buttonX = location[0]
            // Compares raw screen coordinates with the button's on-screen rectangle, using strict
            // bounds. Example: a button at (100, 200) sized 80 × 40 counts a touch as inside for
            // 100 < x < 180 and 200 < y < 240.
            return (event.rawY > buttonY &&
                event.rawY < (buttonY + this0.mediaTypeButton.height) &&
                event.rawX > buttonX &&
                event.rawX < (buttonX + this0.mediaTypeButton.width))
        }

        private fun onMediaTypeSelected(this0: SearchAutocompleteView, type: MediaTypeEnum) {
            this0.viewModel!!.setMediaType(type)

            // A search reruns with the new type only when text is present and the view model
            // reports it searchable. The menu closes in every case.
            if (this0.query.isNotEmpty() && this0.viewModel!!.isSearchable()) {
                this0.searchViewListener?.onMediaTypeSearched(type)
            }

            this0.mediaTypePopup?.dismiss()
        }

        private fun onClearClicked(this0: SearchAutocompleteView, v: View) {
            // Clear previous query
            this0.searchEditText.removeTextChangedListener(this0.textWatcher)
            // The watcher is detached, so the cleared text is not reported through onQueryChanged.
            // clearQuery informs the view model instead, and the buttons are updated directly.
            // Focus is kept.
            this0.searchEditText.setText("")
            this0.updateButtonVisibility("")
            this0.viewModel!!.clearQuery()
            this0.searchEditText.addTextChangedListener(this0.textWatcher)
        }
        private fun onSearchKey(this0: SearchAutocompleteView, v: View, keyCode: Int, e: KeyEvent): Boolean {
            // Only Enter key-down with non-empty text is handled. Returning true consumes it.
            // Key-up, other keys and an empty field return false and fall through.
            if (e.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                val query = ViewVisibilityHelper.getTextOrEmpty(this0.searchEditText)
                if (query.isNotEmpty()) {
                    // Typed text is wrapped with a type derived from the current media type.
                    this0.submitQuery(MediaItem2(query, MediaItem2.Companion.fromMediaType(this0.mediaType)))
                    return true
                }
            }
            return false
        }

        private fun onSearchTouch(this0: SearchAutocompleteView, v: View, event: MotionEvent): Boolean {
            // Overlay taps: with the keyboard up, only the keyboard hides. With no popup, the
            // overlay hides and focus drops. With the popup open and no keyboard, the tap is not
            // consumed here.
            return if (this0.isImeVisible()) { // If the soft input is visible, try to hide it
                this0.hideKeyboard()
                true
            } else if (!this0.isPopupShowing()) {
                ViewVisibilityHelper.hide(this0.dimOverlay)
                this0.searchEditText.clearFocus()
                v.onTouchEvent(event) // still allow the event to be processed if necessary
                true
            } else {
                false
            }
        }

        private fun onPopupTouch(this0: SearchAutocompleteView, v: View, event: MotionEvent): Boolean {
            // Coordinates are relative to the popup content. While the keyboard is visible,
            // touches above and to the left of the popup are swallowed.
            if (this0.isImeVisible() && event.x < 0 && event.y < 0) {
                // Consume touches above and left of the popup while the keyboard is visible
                return true
            }
            val height = this0.suggestionsPopup!!.height.toFloat()
            // The touch is measured against a zone from one field height above the popup to its
            // bottom. Example: popup 400, field 56. At y = -30 the value is 26, so it is kept. At
            // y = -100 it is -44, and at y = 450 it is -50.
            val relativeY = if (event.y < 0) {
                event.y + this0.searchEditText.height
            } else {
                height - event.y
            }
            // Only outside touches beyond that zone drop focus, which closes the popup, overlay
            // and keyboard.
            if (event.action == MotionEvent.ACTION_OUTSIDE &&
                relativeY < 0
            ) {
                this0.clearFocus()
            }
            // Every outside event is consumed, while touches inside return false so the list still
            // handles scrolling and taps.
            return event.action == MotionEvent.ACTION_OUTSIDE
        }
        private fun refreshSuggestionsPopup(this0: SearchAutocompleteView) {
            // Requires focus on this view or a descendant. Otherwise new results only update the
            // adapter and the popup stays as it is.
            if (!this0.hasFocus()) {
                return
            }
            if (!this0.suggestionsPopup!!.isShowing) {
                this0.showSuggestions(this0.adapter!!.itemCount)
            } else {
                val adapterItemCount = this0.adapter!!.itemCount
                this0.updatePopupHeight(adapterItemCount)
            }
        }

        private fun onGlobalLayout(this0: SearchAutocompleteView) {
            val isImeVisible = this0.isImeVisible()
            // Runs on every layout pass of the root, but recomputes the cap only while the
            // keyboard is visible. getMaxAvailableHeight accounts for the bottom decorations, so
            // the popup is sized to the space above the keyboard.
            if (isImeVisible) {
                // Get the height of the active view area
                this0.popupMaxHeight = this0.suggestionsPopup!!.getMaxAvailableHeight(
                    this0,
                    this0.verticalOffset,
                    false,
                )
                // Resize the popup to fit the new maximum height
                this0.updatePopupHeight(this0.adapter!!.itemCount)
            }
        }

        private fun onVoiceButtonClicked(this0: SearchAutocompleteView, v: View) {
            this0.searchViewListener?.onVoiceSearchRequested(this0.mediaType)
        }

        private fun onMediaTypeButtonClicked(this0: SearchAutocompleteView, v: View) {
            this0.toggleMediaTypeMenu()
        }

        private fun onCameraClicked(this0: SearchAutocompleteView, v: View) {
            this0.showImageSourceDialog()
        }

        private fun onFiltersButtonClicked(this0: SearchAutocompleteView, v: View) {
            this0.searchViewListener?.onFiltersRequested()
        }

        private fun createImageSourceDialog(this0: SearchAutocompleteView): ErrorText {
            return this0.buildImageSourceDialog()
        }

        private fun createClearRecentsDialog(this0: SearchAutocompleteView): ErrorText {
            return this0.buildClearRecentsDialog()
        }

        private fun onSuggestionClicked(this0: SearchAutocompleteView, adapterPosition: Int) {
            // Rows without an item are ignored.
            val item = (this0.adapter!!.getItemAt(adapterPosition)) as MediaItem2? ?: return
            // Plain text suggestions take the current media type before submission, and the
            // adapter's item is modified in place.
            if (item.type === MediaItem2.ItemType.TEXT) {
                item.type = MediaItem2.Companion.fromMediaType(this0.mediaType)
            }
            this0.submitQuery(item)
        }

        private fun onClearRecentsRequested(this0: SearchAutocompleteView) {
            // Focus and the popup are dropped before the confirmation dialog opens.
            this0.clearFocus()
            DialogUtils.showOrCreate(
                this0.clearRecentsDialog,
                { createClearRecentsDialog(this0) },
            )
        }

        private fun onSearchBoxClicked(this0: SearchAutocompleteView, v: View) {
            // Reopens the popup when the user taps a field that already has focus. The first tap,
            // which gives focus, is handled by the focus listener instead.
            val popupNotShowing = !this0.suggestionsPopup!!.isShowing
            if (popupNotShowing && this0.searchEditText.hasFocus()) {
                this0.showSuggestions(0, this0.viewModel!!.shouldPreload())
            }
        }

        private fun onClearDialogDismiss(this0: SearchAutocompleteView, dialog: ErrorText, which: IapDialogAction?) {
            this0.setMediaTypeAndFocus(this0.mediaType)
        }

        private fun onClearDialogConfirm(this0: SearchAutocompleteView, dialog: ErrorText, which: IapDialogAction?) {
            this0.viewModel!!.clearRecentSearches()
        }

        private fun onImageSourceChosen(this0: SearchAutocompleteView, dialog: ErrorText, v: View?, position: Int, text: CharSequence?) {
            // Only positions 0 and 1 are valid. Any other position throws
            // IllegalArgumentException, so the dialog's item array must list camera then gallery.
            val imageSource: ImageSource =
                when (position) {
                    0 -> ImageSource.IMAGE_SOURCE_CAMERA
                    1 -> ImageSource.IMAGE_SOURCE_GALLERY
                    else -> throw java.lang.IllegalArgumentException("Invalid position: $position")
                }

            this0.searchViewListener?.onImageSourceSelected(imageSource, this0.mediaType)
            dialog.dismiss()

        }

        private fun onSuggestionsLoaded(this0: SearchAutocompleteView, suggestions: List<MediaItem2>) {
            // An empty result clears the list and closes the popup but keeps the overlay.
            if (suggestions.isEmpty()) {
                this0.clearSuggestions()
                return
            }

            val adapter = this0.adapter ?: return

            // Non-empty results get the SUGGESTION header, and the popup is refreshed only after
            // the list is committed.
            adapter.headerType = SearchSuggestionsAdapter.HeaderType.SUGGESTION
            adapter.submitList(suggestions) { refreshSuggestionsPopup(this0) }
        }
    }

  fun createClearClickListener(): OnClickListener {
        return OnClickListener {onClearClicked(this, it)}
    }
  fun createFocusListener(): OnFocusChangeListener {
        return OnFocusChangeListener { v, hasFocus ->
            onSearchFocusChanged(this, v, hasFocus)
        }
    }

    fun createTouchListener(): OnTouchListener {
        return OnTouchListener {v, event ->
            onSearchTouch(this, v, event)
        }
    }


    // Use a factory method to create the TouchInterceptor
    fun createTouchInterceptor(): OnTouchListener {
        return OnTouchListener {v, event ->
            isTouchInsideButton(this, v, event)
        }
    }

    fun createPopupTouchInterceptor(): OnTouchListener {
        return OnTouchListener {v, event ->
            onPopupTouch(this, v, event)
        }
    }

    fun createMediaTypeListener(): MediaTypeMenuView.OnMediaTypeSelectedListener {
        return MediaTypeMenuView.OnMediaTypeSelectedListener {type ->
            onMediaTypeSelected(this, type)
        }
    }

    fun createTextWatcher(): TextChangeWatcher {
        return object : TextChangeWatcher() {
            /**
             * After each edit, the query goes to the view model and to the adapter. A null
             * Editable is sent as "".
             */
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString() ?: ""
                this@SearchAutocompleteView.viewModel!!.onQueryChanged(query)
                val adapter = this@SearchAutocompleteView.adapter
                adapter?.query = query
            }
            /**
             * Buttons update on every change, before afterTextChanged runs.
             */
            public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // update the buttons immediately
                this@SearchAutocompleteView.updateButtonVisibility(s?.toString())
            }
        }
    }

    fun createKeyListener(): OnKeyListener {
        return OnKeyListener { v, keyCode, event ->
            return@OnKeyListener onSearchKey(this, v, keyCode, event)
        }
    }

    fun createScrollListener(): OnScrollListener {
        return object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                // Only a user drag hides the keyboard. Programmatic scrolls such as
                // scrollToPosition(0) do not.
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) {
                    this@SearchAutocompleteView.hideKeyboard()
                }
            }
        }
    }

    fun createBoxClickListener(): OnClickListener  {
        return OnClickListener { v ->
            onSearchBoxClicked(this, v)
        }
    }

    /**
     * Update the clear button visibility and restore the hint text based on focus and text.
     */
    fun updateFocusState(hasFocus: Boolean) {
        // The view model learns about focus first. On gaining focus, clear shows only if text
        // exists.
        viewModel!!.setFocused(hasFocus)
        if (hasFocus) {
            ViewVisibilityHelper.setVisible(clearButton, ViewVisibilityHelper.getTextOrEmpty(searchEditText).isNotEmpty())
            return
        }
        // On losing focus with an empty field and a searchable view model, the default hint is
        // written back as text without reaching the watcher. Clear is then hidden.
        if (ViewVisibilityHelper.getTextOrEmpty(searchEditText).isEmpty() && viewModel!!.isSearchable()) {
            setNotUpdatedText(viewModel!!.getDefaultHint())
        }
        ViewVisibilityHelper.hide(clearButton)
    }

    fun updateMediaTypeIcon(newMediaType: MediaTypeEnum) {
        this.mediaType = newMediaType
        // IMAGE selects the photo icon and every other value selects the video icon. A caret is
        // drawn on the right.
        val drawableId: Int = if (newMediaType === MediaTypeEnum.IMAGE) UiR.drawable.ic_photo_svg else UiR.drawable.ic_video_svg
        val mediaTypeDrawable = createMediaTypeIcon(drawableId)
        val downCaretDrawable = createMediaTypeIcon(UiR.drawable.ic_caret_open_24dp)
        mediaTypeButton.setCompoundDrawables(mediaTypeDrawable, null, downCaretDrawable, null)
    }

    private fun resolveItemHeight(v: View): Int {
        return v.resources.getDimensionPixelSize(UiR.dimen.padding_large_2)
    }

    /**
     * Checks run in order. With no popup, nothing happens. Exactly one item while showing
     * dismisses the popup. An unchanged height or a hidden popup is a no-op. Otherwise the height
     * updates and the width is kept. Example: 5 items at 48 px under a large cap gives 288.
     */
    fun updatePopupHeight(adapterItemCount: Int) {
            if (suggestionsPopup == null) {
                return
            }
            val popupHeight = calculatePopupHeight(adapterItemCount)
            val currentHeight = suggestionsPopup!!.height
            if (adapterItemCount == 1 && suggestionsPopup!!.isShowing) {
                suggestionsPopup!!.dismiss()
                return
            } else if (popupHeight == currentHeight) {
                return
            } else if (!suggestionsPopup!!.isShowing) {
                return
            }
            suggestionsPopup!!.update(suggestionsPopup!!.width, popupHeight)
        }

    fun createCancelListener(): DialogInterface.OnCancelListener {
        return object : DialogInterface.OnCancelListener {
            /**
             * Only cancellation, not a list selection, reaches here. Focus and keyboard return
             * only if the keyboard was up when the dialog opened.
             */
            override fun onCancel(dialog: DialogInterface?) {
                // Handle dialog dismiss with focus request based on flag
                if (focusOnDialogDismiss) {
                    searchEditText.requestFocus()
                    KeyboardUtils.showKeyboard(requireContext(), searchEditText)
                }
            }
        }
    }
    fun createInputFilter(): InputFilter {
        return SpaceTrimmingFilter()
    }

    fun createOverlayCallback(): () -> Unit {
        // Given to the adapter as its header action, and it opens the clear-recent-searches
        // confirmation.
        return {
            onClearRecentsRequested(this@SearchAutocompleteView)
        }
    }

    fun createClearDialogCallback(): ErrorText.ButtonCallback {
        // The dialog's positive button triggers clearing through the view model. The outcome
        // returns through searchSuccess to handleSearchResult.
        return object : ErrorText.ButtonCallback {
            override fun onClick(dialog: ErrorText, which: IapDialogAction) {
                onClearDialogConfirm(this@SearchAutocompleteView, dialog, which)
            }
        }
    }
    // region Helpers

    fun createImageSourceCallback(): ErrorText.ListCallback {
        return object : ErrorText.ListCallback {
            /**
             * Hands the chosen row's position to onImageSourceChosen, which maps it to a source.
             */
            override fun onSelection(dialog: ErrorText, v: View?, position: Int, text: CharSequence) {
                onImageSourceChosen(this@SearchAutocompleteView, dialog, v, position, text)
            }
        }
    }
    // endregion
}
