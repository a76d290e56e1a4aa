/*
 * Shows the video search filter sheet and keeps its controls and a shared view model in step. The
 * view model is taken from the activity scope and seeded from the fragment arguments.
 * bindListeners sends each control change to a view-model setter, and onStart observes filter
 * options, contributor suggestions and the selected contributor name so the view can redraw. The
 * contributor field works as a small flow: typing asks for suggestions, and then Done, picking a
 * suggestion or applying the filter selects a name. Clearing the selection shows the input again.
 * Every view access uses binding!!, so these methods throw if they run before onCreateView.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.RangeSlider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Range
import com.miririx.ui.models.SearchFilters
import com.miririx.ui.models.VideoFilterOptions

open class VideoFilterFragment : FilterBottomSheetFragment<VideoFilterOptions, VideoFilterBaseViewModel>() {

    companion object {
        /**
         * Fallback slider range used by onDataLoaded when the loaded options carry no duration.
         */
        private val DEFAULT_DURATION = Range(0, 600)

        /**
         * The options are stored under "filter_options", the same key createViewModel reads back.
         */
        fun newInstance(options: VideoFilterOptions) = VideoFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("filter_options", options)
            }
        }

        /**
         * Static entry point that only forwards to onSliderChanged on the given fragment.
         */
        @JvmStatic
        fun onDurationChanged(fragment: VideoFilterFragment, slider: RangeSlider, value: Float, fromUser: Boolean) {
            fragment.onSliderChanged(slider, value, fromUser)
        }
    }

    /**
     * Null until onCreateView inflates the layout.
     */
    private var binding: VideoSearchFiltersBinding? = null
    /**
     * Backs the contributor autocomplete dropdown; onContributorsLoaded refills it from the view
     * model's suggestions.
     */
    private var suggestionAdapter: ArrayAdapter<String>? = null

    override fun getAnalyticsContext(): ScreenAnalyticsContext =
        ScreenAnalyticsContext(
            AnalyticsScreen.SEARCH_FILTERS,
            MediaTypeEnum.VIDEO.getName(),
            AnalyticsEvent.VIEWED_SCREEN_DISABLED
        )

    /**
     * Scoping to requireActivity() shares one instance with anything else in that activity asking
     * for this class. The argument options are reapplied on every call, and a missing bundle or
     * key falls back to a default VideoFilterOptions.
     */
    override fun createViewModel(): VideoFilterBaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(VideoFilterBaseViewModel::class.java).also { vm ->
            val options: VideoFilterOptions? = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("filter_options", VideoFilterOptions::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable("filter_options")
                }
            }
            vm.applyFilterOptions(options ?: VideoFilterOptions())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoSearchFiltersBinding.inflate(inflater, container, false)
        suggestionAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        // With notify-on-change on, every clear and addAll in onContributorsLoaded refreshes the
        // open dropdown.
        suggestionAdapter!!.setNotifyOnChange(true)
        return binding!!.root
    }

    /**
     * Uses binding and suggestionAdapter, so it must run after onCreateView has created both.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding!!.mlrgResolution.setOnClickListener(this::onResolutionChecked)
        binding!!.mlrgFps.setOnClickListener(this::onFpsChecked)
        binding!!.rsDuration.addOnChangeListener(createRangeChangeListener())
        binding!!.actvContributor.addTextChangedListener(createTextWatcher())
        binding!!.actvContributor.setOnEditorActionListener(createEditorActionListener())
        binding!!.actvContributor.onItemClickListener = createSuggestionClickListener()
        binding!!.actvContributor.setAdapter(suggestionAdapter!!)
        // The clear icon and the selected-contributor label both remove the current contributor.
        binding!!.ivClearContributor.setOnClickListener(createClearClickListener())
        binding!!.tvSelectedContributor.setOnClickListener(createClearClickListener())
    }

    /**
     * Turns stored option ids into radio-group positions through the view model. Sort passes false
     * to offsetIndex where the other groups pass true. The category position comes from the view
     * model, not from data.
     */
    override fun onDataLoaded(data: VideoFilterOptions) {
        var index = viewModel.offsetIndex(data.getSortById(), false)
        binding!!.mlrgSortBy.checkAt(index)

        index = viewModel.offsetIndex(data.getLicenseTypeId(), true)
        binding!!.mlrgUsage.checkAt(index)

        index = viewModel.toTriState(data.isModelReleased)
        binding!!.mlrgPeople.checkAt(index)

        index = viewModel.offsetIndex(data.getResolutionTypeId(), true)
        binding!!.mlrgResolution.checkAt(index)

        index = viewModel.offsetIndex(data.getFpsTypeId(), true)
        binding!!.mlrgFps.checkAt(index)

        index = viewModel.findCategoryIndex()
        binding!!.spCategory.setSelection(index)

        // For example, options with a null duration set the slider to DEFAULT_DURATION.
        RangeSliderUtils.setRange(binding!!.rsDuration, (data.duration ?: DEFAULT_DURATION).toAndroidRange())
    }

    override fun onStart() {
        super.onStart()
        // Events wrap the options, so each emission is applied at most once (see onOptionsLoaded).
        filterViewModel.filterOptions.observe(viewLifecycleOwner) { onOptionsLoaded(it) }
        viewModel.getSuggestions().observe(viewLifecycleOwner) { onContributorsLoaded(it ?: emptyList()) }
        viewModel.getContributorName().observe(viewLifecycleOwner) { onContributorNameChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs only while the text input is showing, which means no contributor is selected yet. It
     * reads the typed text before clearing the field, then commits that text as the contributor.
     */
    override fun onFilterApplied() {
        if (binding!!.tilContributor.visibility == View.VISIBLE) {
            val contributorName = ViewVisibilityHelper.getTextOrEmpty(binding!!.actvContributor)
            binding!!.actvContributor.setText("")
            viewModel.selectContributor(contributorName)
        }
    }

    private fun onOptionsLoaded(event: Event<SearchFilters>) {
        // Skips events that were already consumed or whose content is not VideoFilterOptions.
        val options = event.getContentIfNotHandled() as? VideoFilterOptions ?: return

        viewModel.applyFilterOptions(options)
    }

    private fun onContributorsLoaded(list: List<String>) {
        suggestionAdapter!!.apply {
            clear()
            addAll(list)
        }
    }

    /**
     * Shows exactly one of two views: a non-empty name shows the selected-contributor container,
     * and null or "" shows the input field instead.
     */
    private fun onContributorNameChanged(contributorName: String?) {
        ViewVisibilityHelper.setVisible(binding!!.contributorFilterContainer, contributorName != null && !contributorName.isEmpty())
        ViewVisibilityHelper.setVisible(binding!!.tilContributor, contributorName == null || contributorName.isEmpty())
        binding!!.tvSelectedContributor.setText(contributorName)
    }

    /**
     * clearSearch runs before selection. Emptying the field makes the text watcher clear the
     * suggestion list.
     */
    private fun onSuggestionClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val suggestedName = suggestionAdapter!!.getItem(position) as String
        clearSearch()
        viewModel.selectContributor(suggestedName)
    }

    private fun onSearchAction(view: TextView, keyCode: Int, event: KeyEvent?): Boolean {
        // Accepts the IME Done action, or an unspecified action that comes with a key-down event.
        // Returning false for any other case leaves the event unconsumed.
        if (keyCode == EditorInfo.IME_ACTION_DONE || (event != null && keyCode == EditorInfo.IME_ACTION_UNSPECIFIED && event.action == KeyEvent.ACTION_DOWN)) {
            val contributorName = ViewVisibilityHelper.getTextOrEmpty(binding!!.actvContributor)
            viewModel.selectContributor(contributorName)
            clearSearch()
            return true
        }
        return false
    }

    private fun onClearClicked(view: View) {
        // Passing null removes the contributor filter.
        viewModel.selectContributor(null)
        clearSearch()
    }

    /**
     * value and fromUser are ignored. Both bounds are read again from the slider, so the labels
     * and the view model always get the whole range.
     */
    fun onSliderChanged(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val range = RangeSliderUtils.getRange(slider)
        binding!!.tvDurationMin.text = range.lower.toString()
        binding!!.tvDurationMax.text = range.upper.toString()
        viewModel.setDurationRange(range)
    }

    private fun onResolutionChecked(group: ViewGroup, view: RadioButton) {
        // Sends the checked button's position within its group, not the view itself.
        viewModel.setResolutionFilter(binding!!.mlrgResolution.indexOfRadioButton(view))
    }

    private fun onFpsChecked(group: ViewGroup, view: RadioButton) {
        viewModel.setFpsFilter(binding!!.mlrgFps.indexOfRadioButton(view))
    }

    private fun createEditorActionListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { view, keyCode, event -> onSearchAction(view, keyCode, event) }
    }

    private fun createSuggestionClickListener(): AdapterView.OnItemClickListener {
        return AdapterView.OnItemClickListener { parent, view, position, id -> onSuggestionClicked(parent, view, position, id) }
    }

    private fun createRangeChangeListener(): RangeSlider.OnChangeListener {
        return DurationSliderListener(this)
    }

    private fun createTextWatcher(): TextChangeWatcher {
        return object : TextChangeWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val text = ViewVisibilityHelper.getTextOrEmpty(binding!!.actvContributor)
                // Non-empty text asks for matching suggestions. Empty text, for example after
                // clearSearch, clears the dropdown.
                if (text.length > 0) {
                    viewModel.setContributorName(text)
                } else {
                    suggestionAdapter!!.clear()
                }
            }
        }
    }

    /**
     * The setText("") call also fires the text watcher, which empties the suggestion adapter.
     */
    fun clearSearch() {
        binding!!.actvContributor.setText("")
        binding!!.actvContributor.clearFocus()
        KeyboardUtils.hideKeyboard(requireContext(), binding!!.actvContributor)
    }

    private fun createClearClickListener(): View.OnClickListener {
        return View.OnClickListener { v -> onClearClicked(v) }
    }
}
