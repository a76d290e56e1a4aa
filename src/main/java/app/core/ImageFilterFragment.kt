/*
 * A bottom-sheet fragment shows image search filters and keeps them in step with a view model
 * taken from the activity scope. Changes flow both ways. The listeners bound in bindListeners send
 * each radio group, slider, spinner, switch, color and keyword change into the view model. The
 * observers registered in setupObservers write view-model LiveData back onto the same views. The
 * view model is seeded from the "filter_options" argument that newInstance stores. The binding and
 * both adapters live in nullable fields that are filled in onCreateView and onViewCreated, and
 * their non-null accessors throw if they are read before then.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.slider.Slider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.SearchFilters
import java.text.NumberFormat

/**
 * Bottom sheet specialised for ImageFilterOptions, using the shared FilterViewModelBase.
 */
class ImageFilterFragment : FilterBottomSheetFragment<ImageFilterOptions, FilterViewModelBase>() {
    companion object {
        /**
         * The "filter_options" key written here is the one createViewModel reads, so the two
         * strings must stay identical.
         */
        fun newInstance(options: ImageFilterOptions): ImageFilterFragment {
            val args = Bundle()
            val fragment = ImageFilterFragment()
            args.putParcelable("filter_options", options)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; requireBinding dereferences it with !!, so every view access assumes
     * the view has been inflated.
     */
    private var binding: ImageSearchFiltersBinding? = null
    private var colorAdapter: ColorAdapter? = null
    private var keywordAdapter: KeywordAdapter? = null

    /**
     * The provider is keyed on requireActivity, so other fragments of the same activity asking for
     * FilterViewModelBase with the same factory get this instance; each call passes the parsed
     * options to setFilterOptions.
     */
    override fun createViewModel(): FilterViewModelBase {
        val vm = ViewModelProvider(requireActivity(), viewModelFactory).get(
            FilterViewModelBase::class.java
        )

        val options: ImageFilterOptions? = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older releases only have the
            // deprecated untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "filter_options",
                    ImageFilterOptions::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<ImageFilterOptions>("filter_options")
            }
        }

        // Absent arguments or an absent key both fall back to a default ImageFilterOptions, so the
        // view model never receives null here.
        vm.setFilterOptions(options ?: ImageFilterOptions())

        return vm
    }

    private val requireBinding: ImageSearchFiltersBinding
        get() = binding!!

    override fun bindListeners() {
        super.bindListeners()

        // Each radio-group handler turns the clicked button into its index within its own group
        // and forwards that index to a view-model setter.
        requireBinding.imageTypeGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onImageTypeChecked(
                parent,
                button
            )
        }
        requireBinding.orientationGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onOrientationChecked(
                parent,
                button
            )
        }
        requireBinding.artistsGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onCountryFilterChecked(
                parent,
                button
            )
        }
        requireBinding.ethnicityGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onEthnicityChecked(
                parent,
                button
            )
        }
        requireBinding.ageGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onAgeChecked(
                parent,
                button
            )
        }
        requireBinding.genderGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onGenderChecked(
                parent,
                button
            )
        }
        requireBinding.numPeopleGroup.setOnClickListener { parent: ViewGroup?, button: RadioButton? ->
            onPeopleChecked(
                parent,
                button
            )
        }
        // The spinner sends its index to setMeasurementIndex; the measurement observer moves the
        // spinner back when the unit changes.
        requireBinding.measurementSpinner.setOnItemSelectedListener(createSortSpinnerListener())
        // The slider handlers ignore fromUser, so values set programmatically by the height and
        // width observers also flow back into the view model.
        requireBinding.minWidthSlider.addOnChangeListener(createWidthSliderListener())
        requireBinding.minHeightSlider.addOnChangeListener(createHeightSliderListener())
        // A typed keyword is committed by an editor action, by losing focus, or by
        // onFilterApplied.
        requireBinding.excludeKeywords.setOnEditorActionListener(createKeywordEditorListener())
        requireBinding.excludeKeywords.onFocusChangeListener = createKeywordFocusListener()
        requireBinding.safeSearchSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            onSafeSearchChanged(
                isChecked
            )
        }
    }

    private val requireColorAdapter: ColorAdapter
        get() = colorAdapter!!

    private val requireKeywordAdapter: KeywordAdapter
        get() = keywordAdapter!!

    /**
     * Groups digits for the current locale; for example 1920 becomes "1,920" under an English
     * locale.
     */
    private fun formatNumber(value: Int): String {
        val formatter: NumberFormat =
            NumberFormat.getNumberInstance(LocaleUtils.getCurrentLocale(context))
        return formatter.format(value)
    }

    /**
     * Must run before setupColorList, which attaches requireColorAdapter to the list;
     * onViewCreated keeps that order.
     */
    private fun setupColorAdapter() {
        colorAdapter = ColorAdapter()
        requireColorAdapter.setOnColorSelectedListener(createColorListener())
        requireColorAdapter.submitList(viewModel.getColorOptions())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupColorAdapter()
        setupColorList()
        setupKeywordList()
    }

    /**
     * Keywords wrap as chips through FlexboxLayoutManager; clicking one passes its position to
     * onKeywordItemClicked, which removes it.
     */
    private fun setupKeywordList() {
        keywordAdapter = KeywordAdapter(R.layout.item_filter_keyword)
        requireKeywordAdapter.setOnItemClickListener(createColorClickListener())

        val layoutManager = FlexboxLayoutManager(context)

        requireBinding.excludeKeywordsList.setLayoutManager(layoutManager)
        requireBinding.excludeKeywordsList.addItemDecoration(
            SpacingItemDecoration(
                resources
                    .getDimensionPixelSize(com.miririx.ui.R.dimen.padding_small_1)
            )
        )
        // With no item animator, keywords appear and disappear immediately as the list changes.
        requireBinding.excludeKeywordsList.setItemAnimator(null)
        requireBinding.excludeKeywordsList.adapter = requireKeywordAdapter
    }

    override fun setupObservers() {
        super.setupObservers()

        // Filter options arrive wrapped in an Event; onFilterOptionsLoaded reads the content
        // through peekContent.
        filterViewModel.filterOptions.observe(viewLifecycleOwner) { event -> onFilterOptionsLoaded(event) }

        // Only a changed unit moves the spinner: its listener hands the unit back to the view model.
        viewModel.getMeasurementLiveData().distinctUntilChanged().observe(viewLifecycleOwner) { unit -> onSortSelected(unit) }

        // Each size update resets the slider's bounds, value and label together.
        viewModel.getHeightLiveData().observe(viewLifecycleOwner, ::onMeasurementHeightSelected)
        viewModel.getWidthLiveData().observe(viewLifecycleOwner, ::onMeasurementWidthSelected)
        // The people, ethnicity, age, gender and count observers check the radio button at the
        // index the view model supplies.
        viewModel.getModelReleasedLiveData().observe(viewLifecycleOwner, ::onPeopleTypeChanged)
        viewModel.getEthnicityLiveData().observe(viewLifecycleOwner, ::onEthnicityTypeChanged)
        viewModel.getAgeLiveData().observe(viewLifecycleOwner, ::onAgeTypeChanged)
        viewModel.getGenderLiveData().observe(viewLifecycleOwner, ::onGenderTypeChanged)
        viewModel.getPeopleNumberLiveData().observe(viewLifecycleOwner, ::onNumPeopleTypeChanged)
        viewModel.getExcludeKeywordsLiveData().observe(viewLifecycleOwner) { keywords -> onKeywordsLoaded(keywords) }
    }

    private fun onAgeTypeChanged(ageTypeIndex: Int) {
        requireBinding.ageGroup.checkAt(ageTypeIndex)
    }

    private fun onEthnicityTypeChanged(ethnicityTypeIndex: Int) {
        requireBinding.ethnicityGroup.checkAt(ethnicityTypeIndex)
    }

    private fun onGenderTypeChanged(genderTypeIndex: Int) {
        requireBinding.genderGroup.checkAt(genderTypeIndex)
    }

    /**
     * The range is set before the value so that the new value is placed within the new bounds. The
     * label text is read back from the slider rather than taken from sizeInfo, so it shows what
     * the slider actually holds.
     */
    private fun onMeasurementHeightSelected(sizeInfo: MeasurementSizeInfo) {
        SliderHelper.setValueFrom(requireBinding.minHeightSlider, sizeInfo.sizeRange.range.lower)
        SliderHelper.setValueTo(requireBinding.minHeightSlider, sizeInfo.sizeRange.range.upper)
        SliderHelper.setValue(requireBinding.minHeightSlider, sizeInfo.value)
        requireBinding.minHeightLabel.text =
            formatNumber(SliderHelper.getValueInt(requireBinding.minHeightSlider))
    }

    /**
     * Mirrors the height handler for the width slider and its label.
     */
    private fun onMeasurementWidthSelected(sizeInfo: MeasurementSizeInfo) {
        SliderHelper.setValueFrom(requireBinding.minWidthSlider, sizeInfo.sizeRange.range.lower)
        SliderHelper.setValueTo(requireBinding.minWidthSlider, sizeInfo.sizeRange.range.upper)
        SliderHelper.setValue(requireBinding.minWidthSlider, sizeInfo.value)
        requireBinding.minWidthLabel.text =
            formatNumber(SliderHelper.getValueInt(requireBinding.minWidthSlider))
    }

    private fun onNumPeopleTypeChanged(numPeopleTypeIndex: Int) {
        requireBinding.numPeopleGroup.checkAt(numPeopleTypeIndex)
    }

    /**
     * toTriState turns the nullable flag into a radio index, so null, true and false each select a
     * button.
     */
    private fun onPeopleTypeChanged(isModelRelease: Boolean?) {
        requireBinding.peopleGroup.checkAt(
            viewModel.toTriState(
                isModelRelease
            )
        )
    }

    /**
     * The column count comes from integer resources chosen by phone or tablet and portrait or
     * landscape, with the same spacing dimension used for both axes.
     */
    private fun setupColorList() {
        requireBinding.colorFilterList.setAdapter(requireColorAdapter)
        requireBinding.colorFilterList.setLayoutManager(
            GridLayoutFactory.getGridLayoutManager(
                requireContext(), R.dimen.image_search_filters_colors_item_spacing,
                R.dimen.image_search_filters_colors_item_spacing,
                R.integer.search_filters_colors_phone_portrait_span_count,
                R.integer.search_filters_colors_phone_landscape_span_count,
                R.integer.search_filters_colors_tablet_portrait_span_count,
                R.integer.search_filters_colors_tablet_landscape_span_count
            )
        )
    }

    /**
     * Every group is driven from the loaded options, but the category spinner index comes from the
     * view model's findCategoryIndex rather than from data.
     */
    override fun onDataLoaded(data: ImageFilterOptions) {
        requireBinding.sortByGroup.checkAt(viewModel.offsetIndex(data.sortById, false))
        requireBinding.imageTypeGroup.checkAt(
            viewModel.offsetIndex(
                data.imageTypeId,
                true
            )
        )
        requireBinding.orientationGroup.checkAt(
            viewModel.offsetIndex(
                data.orientationId,
                true
            )
        )
        // Only two positions are used here. With a selected country the second button is checked,
        // otherwise the first.
        requireBinding.artistsGroup.checkAt(
            if (data.hasSelectedCountry) 1 else 0
        )
        requireBinding.usageGroup.checkAt(
            viewModel.offsetIndex(
                data.licenseTypeId,
                true
            )
        )
        requireBinding.categorySpinner.setSelection(viewModel.findCategoryIndex())
        requireBinding.safeSearchSwitch.isChecked = data.isSafeSearch
    }

    /**
     * Reported against the search-filters screen for the image media type, with the
     * VIEWED_SCREEN_DISABLED event.
     */
    override fun getAnalyticsContext(): ScreenAnalyticsContext {
        return ScreenAnalyticsContext(
            AnalyticsScreen.SEARCH_FILTERS, MediaTypeEnum.IMAGE.getName(),
            AnalyticsEvent.VIEWED_SCREEN_DISABLED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to container; the fragment returns it for the framework to add.
        binding = ImageSearchFiltersBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Posting defers positioning until the slider has laid out, so its x and width are current
     * when the label is placed.
     */
    private fun updateLabelPosition(label: TextView, slider: Slider, value: Float) {
        slider.post { positionValueLabel(label, value, slider) }
    }

    private fun createColorListener(): CategoryClickListener {
        return CategoryClickListener { index: Int -> onColorSelected(index) }
    }

    /**
     * The text is read before the field is cleared, so the pending keyword is still added when
     * filters are applied.
     */
    override fun onFilterApplied() {
        val keyword = ViewVisibilityHelper.getTextOrEmpty(requireBinding.excludeKeywords)
        requireBinding.excludeKeywords.setText("")
        viewModel.addExcludeKeywords(keyword)
    }

    private fun createKeywordFocusListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            this.onKeywordFocusChanged(
                v,
                hasFocus
            )
        }
    }

    private fun createKeywordEditorListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            this.onKeywordEditorAction(
                v,
                actionId,
                event
            )
        }
    }

    /**
     * Despite the listener's name, clicks go to keyword removal.
     */
    private fun createColorClickListener(): OnItemClickListener {
        return OnItemClickListener { item: Int -> onKeywordItemClicked(item) }
    }

    /**
     * The spinner's index is passed through unchanged as the measurement index.
     */
    private fun createSortSpinnerListener(): OnItemSelectedListener {
        return object : OnItemSelectedListener {
            override fun onIndexSelected(index: Int) {
                viewModel.setMeasurementIndex(index)
            }
        }
    }

    private fun createHeightSliderListener(): Slider.OnChangeListener {
        return Slider.OnChangeListener { slider, value, fromUser ->
            handleMinHeightChanged(slider, value, fromUser)
        }
    }

    private fun createWidthSliderListener(): Slider.OnChangeListener {
        return Slider.OnChangeListener { slider, value, fromUser ->
            handleMinWidthChanged(slider, value, fromUser)
        }
    }

    private fun onSortSelected(sortSelected: MeasurementUnit) {
        // The spinner position is the unit's place in the list, so the two lists must match.
        requireBinding.measurementSpinner.setSelection(sortSelected.ordinal)
    }

    /**
     * The list is copied with toList before the adapter receives it.
     */
    private fun onKeywordsLoaded(keywords: List<String>?) {
        requireKeywordAdapter.setItems(keywords!!.toList())
    }

    private fun onFilterOptionsLoaded(event: Event<SearchFilters>) {
        // Options that are not ImageFilterOptions are ignored.
        val filterOptions = event.peekContent() as? ImageFilterOptions ?: return
        viewModel.applyFilterOptions(filterOptions)
    }

    /**
     * The clicked index goes to setContributorCountry, matching the 0 and 1 positions used by
     * onDataLoaded.
     */
    private fun onCountryFilterChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setContributorCountry(requireBinding.artistsGroup.indexOfRadioButton(button!!))
    }

    private fun onEthnicityChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setPeopleEthnicity2(requireBinding.ethnicityGroup.indexOfRadioButton(button!!))
    }

    private fun onAgeChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setPeopleAge2(requireBinding.ageGroup.indexOfRadioButton(button!!))
    }

    private fun onGenderChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setPeopleGender2(requireBinding.genderGroup.indexOfRadioButton(button!!))
    }

    private fun onPeopleChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setPeopleNumber2(requireBinding.numPeopleGroup.indexOfRadioButton(button!!))
    }

    private fun onSafeSearchChanged(isChecked: Boolean) {
        viewModel.setSafeSearch2(isChecked)
    }

    private fun onImageTypeChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setImageType2(requireBinding.imageTypeGroup.indexOfRadioButton(button!!))
    }

    private fun onOrientationChecked(parent: ViewGroup?, button: RadioButton?) {
        viewModel.setOrientation2(requireBinding.orientationGroup.indexOfRadioButton(button!!))
    }

    private fun onColorSelected(index: Int) {
        viewModel.setColorIndex(index)
    }

    private fun onKeywordItemClicked(item: Int) {
        viewModel.removeExcludeKeyword(item)
    }

    /**
     * Runs for drags and for programmatic setValue alike. The Float is truncated with toInt, so
     * 1280.7 becomes 1280, shows as "1,280", and 1280 is sent to setMinHeight2.
     */
    private fun handleMinHeightChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        val valueView = requireBinding.minHeightLabel
        val rawValue = value.toInt()
        valueView.text = formatNumber(rawValue)
        // Repositions the label for the new value after the text changes, since its width feeds
        // the centering.
        updateLabelPosition(requireBinding.minHeightLabel, slider, value)
        viewModel.setMinHeight2(rawValue)
    }

    /**
     * Same steps as handleMinHeightChanged, for the width slider.
     */
    private fun handleMinWidthChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        val valueView = requireBinding.minWidthLabel
        val rawValue = value.toInt()
        valueView.text = formatNumber(rawValue)
        updateLabelPosition(requireBinding.minWidthLabel, slider, value)
        viewModel.setMinWidth2(rawValue)
    }

    /**
     * On blur the current text, which may be empty, is passed to addExcludeKeywords, but the field
     * is not cleared here.
     */
    private fun onKeywordFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val keyword: String = ViewVisibilityHelper.getTextOrEmpty(requireBinding.excludeKeywords)
            viewModel.addExcludeKeywords(keyword)
        }
    }

    private fun onKeywordEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Because && binds tighter than ||, this accepts either IME Done, or action id 0 together
        // with a key-down event; returning true consumes the action.
        return if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 0 && event != null && event.action == KeyEvent.ACTION_DOWN) {
            val keyword: String = ViewVisibilityHelper.getTextOrEmpty(requireBinding.excludeKeywords)
            viewModel.addExcludeKeywords(keyword)
            // The field is cleared before clearFocus, so the focus-loss handler that follows reads
            // empty text instead of re-adding the same keyword.
            requireBinding.excludeKeywords.setText("")
            requireBinding.excludeKeywords.clearFocus()
            KeyboardUtils.hideKeyboard(requireContext(), requireBinding.excludeKeywords)
            true
        } else {
            false
        }
    }
}

// Centers the label above the slider thumb, clamped to the slider's horizontal bounds.
private fun positionValueLabel(label: TextView, value: Float, slider: Slider) {
    val labelWidth: Int = label.width
    // This is the value's fraction along the range; with valueFrom 0, valueTo 4000 and value 1000
    // it is 0.25.
    val sliderPos = (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom)
    // The fraction is scaled over the track between the side paddings, then shifted left by half
    // the label. With x 16, padding 24, width 400 and a label width of 60, this gives 16 + 24 +
    // 0.25 × 352 − 30 = 98.
    val pos = (slider.x + slider.trackSidePadding
            + sliderPos * (slider.width - slider.trackSidePadding * 2) - labelWidth / 2)
    // The right limit is the slider's right edge in the parent's coordinates.
    val max = slider.x + slider.width
    // A label that would pass the right edge is pulled back to end at max, and one that would
    // start left of the slider starts at slider.x; otherwise the centered position is kept.
    label.x = if (pos + labelWidth > max) (max - labelWidth) else (if (pos < slider.x) slider.x else pos)
}
