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
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.RangeSlider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Range
import com.miririx.ui.models.VideoFilterOptions

/**
 * Filter sheet for video search; filter state lives in an activity-scoped view model, and
 * contributor, duration, resolution and fps edits are pushed to it as they happen.
 */
open class VideoFilterFragment : FilterBottomSheetFragment<VideoFilterOptions, VideoFilterBaseViewModel>() {

    companion object {
        /**
         * Used by bindFilters when the options carry no duration.
         */
        private val DEFAULT_DURATION = Range(0, 600)

        /**
         * The "filter_options" key must match the one read back in createViewModel.
         */
        fun newInstance(options: VideoFilterOptions) = VideoFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("filter_options", options)
            }
        }

        @JvmStatic
        fun onDurationChanged(fragment: VideoFilterFragment, slider: RangeSlider, value: Float, fromUser: Boolean) {
            fragment.onSliderChanged(slider, value, fromUser)
        }
    }

    private var binding: VideoSearchFiltersBinding? = null
    private var suggestionAdapter: SuggestionAdapter? = null

    override fun getAnalyticsContext(): ScreenAnalyticsContext =
        ScreenAnalyticsContext(
            AnalyticsScreen.SEARCH_FILTERS,
            MediaTypeEnum.VIDEO.getName(),
            AnalyticsEvent.VIEWED_SCREEN_DISABLED
        )

    override fun createViewModel(): VideoFilterBaseViewModel {
        // Scoped to the activity, so the instance is shared and outlives this fragment, but its
        // options are reloaded from the arguments each time this runs.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(VideoFilterBaseViewModel::class.java).also { vm ->
            val options: VideoFilterOptions? = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("filter_options", VideoFilterOptions::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable("filter_options")
                }
            }
            // Missing arguments or a missing key fall back to default options.
            vm.loadFilterOptions(options ?: VideoFilterOptions())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoSearchFiltersBinding.inflate(inflater, container, false)
        suggestionAdapter = SuggestionAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        // Each clear/addAll in onContributorsLoaded then refreshes the dropdown right away.
        suggestionAdapter!!.setNotifyOnChange(true)
        return binding!!.root
    }

    override fun bindListeners() {
        super.bindListeners()
        binding!!.resolutionGroup.setOnClickListener(this::onResolutionChecked)
        binding!!.fpsGroup.setOnClickListener(this::onFpsChecked)
        binding!!.rsDuration.addOnChangeListener(createRangeChangeListener())
        binding!!.contributorInput.addTextChangedListener(createTextWatcher())
        binding!!.contributorInput.setOnEditorActionListener(createEditorActionListener())
        binding!!.contributorInput.onItemClickListener = createSuggestionClickListener()
        // The adapter is created in onCreateView, which runs before onViewCreated calls this.
        binding!!.contributorInput.setAdapter(suggestionAdapter!!)
        binding!!.clearContributorIcon.setOnClickListener(createClearClickListener())
        // Tapping the selected contributor clears it, just like the clear icon.
        binding!!.selectedContributorText.setOnClickListener(createClearClickListener())
    }

    override fun bindFilters(data: VideoFilterOptions) {
        var index = viewModel.optionIndex(data.sortById, false)
        binding!!.sortByGroup.checkAt(index)

        index = viewModel.optionIndex(data.licenseTypeId, true)
        binding!!.usageGroup.checkAt(index)

        index = viewModel.modelReleasedIndex(data.isModelReleased)
        binding!!.peopleGroup.checkAt(index)

        index = viewModel.optionIndex(data.resolutionTypeId, true)
        binding!!.resolutionGroup.checkAt(index)

        index = viewModel.optionIndex(data.fpsTypeId, true)
        binding!!.fpsGroup.checkAt(index)

        index = viewModel.selectedCategoryIndex()
        binding!!.categorySpinner.setSelection(index)

        // A null duration resets the slider to DEFAULT_DURATION.
        RangeSliderUtils.setRange(binding!!.rsDuration, (data.duration ?: DEFAULT_DURATION).toAndroidRange())
    }

    override fun onStart() {
        super.onStart()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        sharedViewModel.filterOptionsEvent.observe(viewLifecycleOwner) { onOptionsLoaded(it) }
        viewModel.contributorSuggestions.observe(viewLifecycleOwner) { onContributorsLoaded(it) }
        viewModel.contributorName.observe(viewLifecycleOwner) { onContributorNameChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onFilterApplied() {
        // The input is visible only while no contributor is chosen, so typed text is committed
        // only then.
        if (binding!!.tilContributor.visibility == View.VISIBLE) {
            // Read the text before clearing the field.
            val contributorName = ViewVisibilityHelper.getTextOrEmpty(binding!!.contributorInput)
            binding!!.contributorInput.setText("")
            viewModel.setContributor(contributorName)
        }
    }

    private fun onOptionsLoaded(event: Event) {
        // Content is delivered once; repeat deliveries and non-video options are ignored.
        val options = event.getContentIfNotHandled() as? VideoFilterOptions ?: return

        viewModel.applyFilterOptions(options)
    }

    private fun onContributorsLoaded(list: List<String>) {
        suggestionAdapter!!.apply {
            clear()
            addAll(list)
        }
    }

    private fun onContributorNameChanged(contributorName: String?) {
        // Exactly one of the chip container and the input is shown: the chip for a non-empty name,
        // the input otherwise.
        ViewVisibilityHelper.setVisible(binding!!.contributorFilterContainer, contributorName != null && !contributorName.isEmpty())
        ViewVisibilityHelper.setVisible(binding!!.tilContributor, contributorName == null || contributorName.isEmpty())
        binding!!.selectedContributorText.setText(contributorName)
    }

    private fun onSuggestionClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val suggestedName = suggestionAdapter!!.getItem(position) as String
        clearSearch()
        viewModel.setContributor(suggestedName)
    }

    private fun onSearchAction(view: TextView, keyCode: Int, event: KeyEvent?): Boolean {
        // Covers the Done action and a hardware Enter, which arrives with no action id; only
        // ACTION_DOWN counts, so the key-up does not commit twice.
        if (keyCode == EditorInfo.IME_ACTION_DONE || (event != null && keyCode == EditorInfo.IME_ACTION_UNSPECIFIED && event.action == KeyEvent.ACTION_DOWN)) {
            // Must precede clearSearch, which empties the field.
            val contributorName = ViewVisibilityHelper.getTextOrEmpty(binding!!.contributorInput)
            viewModel.setContributor(contributorName)
            clearSearch()
            return true
        }
        return false
    }

    private fun onClearClicked(view: View) {
        viewModel.setContributor(null)
        clearSearch()
    }

    /**
     * fromUser is not checked, so programmatic range changes update the labels and view model just
     * like drags.
     */
    fun onSliderChanged(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val range = RangeSliderUtils.getRange(slider)
        binding!!.durationMinText.text = range.lower.toString()
        binding!!.durationMaxText.text = range.upper.toString()
        viewModel.setDuration(range)
    }

    private fun onResolutionChecked(group: ViewGroup, view: RadioButton) {
        viewModel.setResolutionIndex(binding!!.resolutionGroup.indexOfRadioButton(view))
    }

    private fun onFpsChecked(group: ViewGroup, view: RadioButton) {
        viewModel.setFpsIndex(binding!!.fpsGroup.indexOfRadioButton(view))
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
                val text = ViewVisibilityHelper.getTextOrEmpty(binding!!.contributorInput)
                // Empty text clears suggestions instead of querying for everything.
                if (text.length > 0) {
                    viewModel.searchContributors(text)
                } else {
                    suggestionAdapter!!.clear()
                }
            }
        }
    }

    fun clearSearch() {
        // This also fires the text watcher, which empties the suggestion list.
        binding!!.contributorInput.setText("")
        binding!!.contributorInput.clearFocus()
        hideKeyboard(binding!!.contributorInput)
    }

    private fun createClearClickListener(): View.OnClickListener {
        return View.OnClickListener { v -> onClearClicked(v) }
    }
}
