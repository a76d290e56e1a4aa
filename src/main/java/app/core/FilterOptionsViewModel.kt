/*
 * Keeps an editable ImageFilterOptions for an image search filter screen and mirrors its picker
 * state into LiveData fields that the getters hand out. applyFilterOptions stores a copy of
 * incoming options and resyncs every LiveData from it, while each individual setter changes one
 * field of the held options and, for most, its matching LiveData. The ethnicity, age, gender,
 * image type and orientation setters shift the picker index down by one before the enum lookup, so
 * index 0 looks up id -1. Minimum sizes are held in the current measurement unit and converted
 * through per-unit dots-per-unit factors, and switching unit rescales, snaps and clamps them
 * against the companion size ranges.
 */
package app.core

import android.util.Range
import androidx.lifecycle.MutableLiveData
import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.FilterColorEnum
import com.miririx.ui.enums.FilterGenderEnum
import com.miririx.ui.enums.FilterImageTypeEnum
import com.miririx.ui.enums.FilterOrientationEnum
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.SearchFilters

open class FilterOptionsViewModel(private val localeProvider: LocaleProvider,
                             private val categoryListUseCase: CategoryListUseCase,
                             private val resourcesProvider: ResourceProvider)
    : FilterViewModelBase() {

    /**
     * Minimum sizes in the unit held by measurement; applyMeasurement replaces them with the
     * snapped, clamped values.
     */
    private var minWidth = 0
    private var minHeight = 0

    /**
     * Unit the sizes above are expressed in; calculateSize reads it as the source unit, so it must
     * change only after the sizes are converted.
     */
    private var measurement = MeasurementUnit.PIXELS

    /**
     * Built once on first use, so the selected flags written by setColorIndex persist on the same
     * ColorItem objects.
     */
    private val colorItemsLazy: Lazy<List<ColorItem>> = lazy { loadColorItems() }

    /**
     * Working keyword list; applyFilterOptions replaces its contents but keeps the same instance.
     */
    private val excludeKeywords = mutableListOf<String>()

    private var filterOptions: ImageFilterOptions = ImageFilterOptions()

    override fun getResourcesProvider(): ResourceProvider = resourcesProvider

    private val modelReleasedLiveData = MutableLiveData<Boolean>()

    override fun setFilterOptions(filterOptions: ImageFilterOptions) {
        this.filterOptions = filterOptions
    }

    private val heightLiveData = MutableLiveData<MeasurementSizeInfo>()

    private val measurementLiveData = MutableLiveData<MeasurementUnit>()

    private val peopleNumberLiveData = MutableLiveData<Int>()

    private val genderLiveData = MutableLiveData<Int>()

    private val ageLiveData = MutableLiveData<Int>()

    private val ethnicityLiveData = MutableLiveData<Int>()

    private val widthLiveData = MutableLiveData<MeasurementSizeInfo>()

    private val excludeKeywordsLiveData = MutableLiveData<List<String>>()

    override fun resetFilters() {
        applyFilterOptions(ImageFilterOptions())
    }

    override fun onModelReleaseChanged(modelReleaseIndex: Int) {
        super.onModelReleaseChanged(modelReleaseIndex)

        modelReleasedLiveData.value = filterOptions.isModelReleased

        // Any value other than true, including null, resets the four people pickers to their first
        // entry.
        if (filterOptions.isModelReleased != true) {
            setPeopleEthnicity2(0)
            setPeopleAge2(0)
            setPeopleGender2(0)
            setPeopleNumber2(0)
        }
    }

    open fun applyFilterOptions(filterOptions: ImageFilterOptions) {
        // A copy is stored so the setters don't change the caller's object, and it must be stored
        // first because setColorIndex writes into the held options.
        setFilterOptions(filterOptions.copy())
        setColorIndex(indexOfColor(filterOptions.color))
        // Sizes are read before applyMeasurement, which rescales and clamps them and posts width
        // and height.
        updateMinSizes()
        applyMeasurement(filterOptions.measurement ?: MeasurementUnit.PIXELS)

        modelReleasedLiveData.value = filterOptions.isModelReleased

        peopleNumberLiveData.value = filterOptions.peopleNumber ?: 0

        genderLiveData.value =
                offsetIndex(filterOptions.peopleGenderId, true)

        ageLiveData.value =
                offsetIndex(filterOptions.peopleAgeId, true)

        ethnicityLiveData.value =
                offsetIndex(filterOptions.peopleEthnicityId, true)

        excludeKeywords.clear()
        // A null keyword list leaves the working list empty.
        excludeKeywords.addAll(filterOptions.excludeKeywords ?: mutableListOf())

        excludeKeywordsLiveData.value = excludeKeywords

        onFilterOptionsApplied(filterOptions)
    }

    override fun applyFilterOptionsBase(filterOptions: SearchFilters) {
        applyFilterOptions(filterOptions as ImageFilterOptions)
    }

    override fun getFilterOptions() = filterOptions

    override fun getFilterOptionsSnapshot(): ImageFilterOptions {
        // The base snapshot gets a copy of the keyword list, so later edits here leave the
        // returned options unchanged.
        val options = super.getFilterOptionsSnapshot() as ImageFilterOptions
        options.excludeKeywords = excludeKeywords.toList()
        return options
    }

    override fun getColorOptions(): List<ColorItem> = getColorItems()

    override fun getCategoryListUseCase(): CategoryListUseCase = categoryListUseCase

    override fun setContributorCountry(index: Int) {
        getFilterOptions().contributorCountries =
            if (index == 0) {
                null
            } else {
                mutableListOf(localeProvider.getLocale().country)
            }
    }

    override fun setPeopleEthnicity2(index: Int) {
        // The picker's first entry maps to fromId(-1). Any value found also reports model
        // release index 1.
        val value = EthnicityEnum.fromId(index - 1)
        getFilterOptions().peopleEthnicity = value
        ethnicityLiveData.value = index

        if (value != null) {
            onModelReleaseChanged(1)
        }
    }

    override fun addExcludeKeywords(excludeKeyword: String) {
        // Input is split on commas and trimmed, and entries that are empty or already in the list
        // are dropped; e.g. " cat, dog ,," on an empty list adds cat and dog.
        excludeKeyword.split(",").map { it.trim() }.filter { it.isNotEmpty() && !excludeKeywords.contains(it) }.let {
            if (it.isNotEmpty()) {
                excludeKeywords.addAll(it)
            }
        }

        // The working list itself is posted here, while removeExcludeKeyword posts a copy.
        excludeKeywordsLiveData.value = excludeKeywords
    }

    override fun setImageType2(index: Int) {
        // Index 0 looks up id -1; a match is wrapped in a one-element list, and no match stores
        // null.
        getFilterOptions().imageType = FilterImageTypeEnum.findById(index - 1)?.let { mutableListOf(it) }
    }

    override fun removeExcludeKeyword(position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException.
        excludeKeywords.removeAt(position)

        excludeKeywordsLiveData.value = excludeKeywords.toList()
    }

    override fun setMeasurementIndex(index: Int) {
        // An index that maps to no unit falls back to pixels.
        val measurement = MeasurementUnit.fromIndex(index) ?: MeasurementUnit.PIXELS

        getFilterOptions().measurement = measurement

        applyMeasurement(measurement)
    }

    override fun setOrientation2(index: Int) {
        // Same one-step shift as the people pickers; a failed lookup stores null.
        getFilterOptions().orientation = FilterOrientationEnum.findById(index - 1)
    }

    override fun setPeopleAge2(index: Int) {
        val value = AgeEnum.fromId(index - 1)
        getFilterOptions().peopleAge = value

        ageLiveData.value = index

        if (value != null) {
            onModelReleaseChanged(1)
        }
    }

    override fun setPeopleNumber2(index: Int) {
        // Here the index is the count itself, with 0 meaning no filter, so only a non-zero count
        // triggers the model release callback.
        getFilterOptions().peopleNumber = if (index == 0) null else index

        peopleNumberLiveData.value = index

        if (getFilterOptions().peopleNumber != null) {
            onModelReleaseChanged(1)
        }
    }

    override fun setPeopleGender2(index: Int) {
        val value = FilterGenderEnum.fromId(index - 1)

        getFilterOptions().peopleGender = value

        genderLiveData.value = index

        if (value != null) {
            onModelReleaseChanged(1)
        }
    }

    override fun setSafeSearch2(safeSearch: Boolean) {
        getFilterOptions().isSafeSearch = safeSearch
    }

    override fun setColorIndex(index: Int) {
        // All flags are cleared first so the chosen item ends up as the only one selected.
        getColorItems().forEach { item ->
            item.selected = false
        }

        getColorItems()[index].selected = true
        // Index 0 is the leading no-color item, so choosing it writes a null color.
        getFilterOptions().color = getColorItems()[index].color
    }

    override fun setMinHeight2(height: Int) {
        // Kept in the current unit, and the pixel field receives the value converted to pixels.
        minHeight = height
        getFilterOptions().minHeight = height
        getFilterOptions().minHeightPx = toPixels(measurement, height)
    }

    override fun setMinWidth2(width: Int) {
        minWidth = width
        getFilterOptions().minWidth = width
        // E.g. in CM_150_DPI a width of 20 stores 20 and round(59.05512 × 20) = 1181 px.
        getFilterOptions().minWidthPx = toPixels(measurement, width)
    }

    private fun updateMinSizes() {
        // Missing sizes become 0.
        minHeight = getFilterOptions().minHeight ?: 0
        minWidth = getFilterOptions().minWidth ?: 0
    }

    private fun applyMeasurement(measurement: MeasurementUnit) {
        // Width is checked against the minSizeRanges entry and height against the maxSizeRanges
        // entry; getValue throws NoSuchElementException for a unit absent from either map.
        val minHeightRange = minSizeRanges.getValue(measurement)
        val minWidthRange = maxSizeRanges.getValue(measurement)

        measurementLiveData.value = measurement

        widthLiveData.value = calculateSize(measurement, minWidth, minHeightRange)
        heightLiveData.value = calculateSize(measurement, minHeight, minWidthRange)
        // The posted values are read back so the stored sizes match what was snapped and clamped.
        minWidth = widthLiveData.value!!.value
        minHeight = heightLiveData.value!!.value

        // Set last because calculateSize converts from this.measurement, the unit the sizes were
        // still in.
        this.measurement = measurement
    }

    // Converts a size from the current unit to the given one, snaps it to the range step and clamps it to the range.
    private fun calculateSize(measurement: MeasurementUnit, px: Int, measurementSizeRange: SizeRange): MeasurementSizeInfo {
        // E.g. PIXELS 1234 to IN_300_DPI gives 1234 px, then round(1234 / 300) = 4, and step 1
        // keeps 4; IN_300_DPI 60 to PIXELS with the width range gives 18000 px, snapped to 18000,
        // then clamped to 16000.
        var value = Math.round(fromPixels(toPixels(this.measurement, px), measurement).toFloat() / measurementSizeRange.step) * measurementSizeRange.step

        if (value > measurementSizeRange.range.upper) {
            value = measurementSizeRange.range.upper
        } else if (value < measurementSizeRange.range.lower) {
            value = measurementSizeRange.range.lower
        }

        return MeasurementSizeInfo(measurementSizeRange, value)
    }

    private fun toPixels(measurement: MeasurementUnit, value: Int): Int {
        // Rounds to the nearest pixel, e.g. 2 in CM_300_DPI gives round(236.22048) = 236.
        return Math.round(measurement.getDpiFactor() * value)
    }

    private fun fromPixels(px: Int, measurement: MeasurementUnit): Int {
        // Inverse of toPixels, also rounded, e.g. 236 px in CM_300_DPI gives round(1.998) = 2.
        return Math.round(px / measurement.getDpiFactor())
    }

    /**
     * Returns 0 for no color, the position in getColorItems (counting the leading no-color entry)
     * for a match, and -1 when nothing matches.
     */
    private fun indexOfColor(color: FilterColorEnum?): Int {
        if (color == null) {
            return 0
        }

        getColorItems().forEachIndexed { index, item ->
            if (item.color == color) {
                return index
            }
        }

        return -1
    }
    override fun getAgeLiveData(): MutableLiveData<Int> {
        return ageLiveData
    }

    override fun getWidthLiveData(): MutableLiveData<MeasurementSizeInfo> {
        return widthLiveData
    }

    override fun getEthnicityLiveData(): MutableLiveData<Int> {
        return ethnicityLiveData
    }

    override fun getExcludeKeywordsLiveData(): MutableLiveData<List<String>> {
        return excludeKeywordsLiveData
    }

    override fun getGenderLiveData(): MutableLiveData<Int> {
        return genderLiveData
    }

    override fun getHeightLiveData(): MutableLiveData<MeasurementSizeInfo> {
        return heightLiveData
    }

    override fun getMeasurementLiveData(): MutableLiveData<MeasurementUnit> {
        return measurementLiveData
    }

    override fun getPeopleNumberLiveData(): MutableLiveData<Int> {
        return peopleNumberLiveData
    }

    override fun getModelReleasedLiveData(): MutableLiveData<Boolean> {
        return modelReleasedLiveData
    }

    // The first entry stands for no color filter and starts selected.
    private fun loadColorItems(): List<ColorItem> {
        val colorItems = FilterColorEnum.displayValues().map { ColorItem(it, false) }.toMutableList()
        colorItems.add(0, ColorItem(null, true))
        return colorItems
    }

    fun getColorItems(): List<ColorItem> = colorItemsLazy.value

    companion object {
        /**
         * Keys cover all seven units; step is the granularity calculateSize snaps to, e.g. 100 for
         * pixels or 5 for CM_50_DPI.
         */
        val minSizeRanges = mapOf(
                MeasurementUnit.PIXELS to SizeRange(Range(0, 16000), 100),
                MeasurementUnit.IN_300_DPI to SizeRange(Range(0, 50), 1),
                MeasurementUnit.IN_150_DPI to SizeRange(Range(0, 100), 1),
                MeasurementUnit.IN_50_DPI to SizeRange(Range(0, 320), 5),
                MeasurementUnit.CM_300_DPI to SizeRange(Range(0, 135), 1),
                MeasurementUnit.CM_150_DPI to SizeRange(Range(0, 270), 5),
                MeasurementUnit.CM_50_DPI to SizeRange(Range(0, 800), 5)
        )

        val maxSizeRanges = mapOf(
                MeasurementUnit.PIXELS to SizeRange(Range(0, 12000), 100),
                MeasurementUnit.IN_300_DPI to SizeRange(Range(0, 40), 1),
                MeasurementUnit.IN_150_DPI to SizeRange(Range(0, 80), 1),
                MeasurementUnit.IN_50_DPI to SizeRange(Range(0, 240), 5),
                MeasurementUnit.CM_300_DPI to SizeRange(Range(0, 100), 1),
                MeasurementUnit.CM_150_DPI to SizeRange(Range(0, 200), 5),
                MeasurementUnit.CM_50_DPI to SizeRange(Range(0, 600), 5)
        )

        /**
         * Throws NullPointerException for a unit missing from dpiFactors.
         */
        private fun MeasurementUnit.getDpiFactor(): Float = dpiFactors[this]!!

        /**
         * Dots per unit; each centimetre entry is its inch DPI divided by 2.54, e.g. 300 / 2.54 ≈
         * 118.11.
         */
        private val dpiFactors = mapOf(
                MeasurementUnit.PIXELS to 1f,
                MeasurementUnit.IN_300_DPI to 300f,
                MeasurementUnit.IN_150_DPI to 150f,
                MeasurementUnit.IN_50_DPI to 50f,
                MeasurementUnit.CM_300_DPI to 118.11024f,
                MeasurementUnit.CM_150_DPI to 59.05512f,
                MeasurementUnit.CM_50_DPI to 19.68504f
        )
    }
}
