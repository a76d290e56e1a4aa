/*
 * Fits the generic FilterOptionsHolder to images: each holder hook (resources, category lookup,
 * state, media type, change and refresh) is routed to an abstract image-specific method that the
 * concrete view model supplies. The remaining members are per-control setters taking an option
 * index and the LiveData the sheet binds each control to. The ImageFilterOptions returned by
 * getFilterOptions is the state that the snapshot, the refresh and the success state all read.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.SearchFilters

/**
 * What the image filter sheet (ImageFilterFragment) asks of its view model: the options being
 * edited with a setter per control and live data per control's state, on the filter holder's
 * categories, sort, licence and model release.
 */
abstract class FilterViewModelBase : FilterOptionsHolder() {

    /**
     * Backs the holder's getResources.
     */
    abstract fun getResourcesProvider(): ResourceProvider

    /**
     * Backs the holder's getSearchRepository.
     */
    abstract fun getCategoryListUseCase(): CategoryListUseCase

    abstract override fun getFilterOptions(): ImageFilterOptions

    /**
     * Receives every options change the holder reports through onFilterOptionsChanged.
     */
    abstract fun applyFilterOptionsBase(filterOptions: SearchFilters)

    abstract fun resetFilters()

    abstract fun setFilterOptions(filterOptions: ImageFilterOptions)

    abstract fun getColorOptions(): List<ColorItem>

    abstract fun setContributorCountry(index: Int)

    abstract fun setPeopleEthnicity2(index: Int)

    abstract fun setPeopleAge2(index: Int)

    abstract fun setPeopleNumber2(index: Int)

    abstract fun setPeopleGender2(index: Int)

    abstract fun addExcludeKeywords(excludeKeyword: String)

    abstract fun removeExcludeKeyword(position: Int)

    abstract fun setImageType2(index: Int)

    abstract fun setMeasurementIndex(index: Int)

    abstract fun setOrientation2(index: Int)

    abstract fun setSafeSearch2(safeSearch: Boolean)

    abstract fun setColorIndex(index: Int)

    abstract fun setMinHeight2(height: Int)

    abstract fun setMinWidth2(width: Int)

    abstract fun getAgeLiveData(): MutableLiveData<Int>

    abstract fun getWidthLiveData(): MutableLiveData<MeasurementSizeInfo>

    abstract fun getEthnicityLiveData(): MutableLiveData<Int>

    abstract fun getExcludeKeywordsLiveData(): MutableLiveData<List<String>>

    abstract fun getGenderLiveData(): MutableLiveData<Int>

    abstract fun getHeightLiveData(): MutableLiveData<MeasurementSizeInfo>

    abstract fun getMeasurementLiveData(): MutableLiveData<MeasurementUnit>

    abstract fun getPeopleNumberLiveData(): MutableLiveData<Int>

    abstract fun getModelReleasedLiveData(): MutableLiveData<Boolean>

    /** 0 clears the model-release filter, 1 asks for model-released images, 2 for others. */
    open fun onModelReleaseChanged(modelReleaseIndex: Int) = setModelReleasedIndex(modelReleaseIndex)

    /** A copy of the options as edited so far, to be applied to a search. */
    override fun getFilterOptionsSnapshot(): SearchFilters = getFilterOptions().copy()

    /** The sheet shows the options now in force. */
    fun onFilterOptionsApplied(filterOptions: ImageFilterOptions) = setSuccess(filterOptions)

    /**
     * Both this and getSearchRepository only forward to the abstract providers above, so a
     * subclass supplies each dependency once.
     */
    override fun getResources(): ResourceProvider = getResourcesProvider()

    override fun getSearchRepository(): CategoryListUseCase = getCategoryListUseCase()

    /**
     * Returns getFilterOptions() directly; unlike getFilterOptionsSnapshot, no copy is made here.
     */
    override fun getFilterOptionsState(): SearchFilters = getFilterOptions()

    /**
     * Fixed for every subclass: this sheet always filters images.
     */
    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.IMAGE

    /**
     * Changes reported by the holder go straight to applyFilterOptionsBase.
     */
    override fun onFilterOptionsChanged(filterOptions: SearchFilters) = applyFilterOptionsBase(filterOptions)

    /**
     * A refresh republishes the current options as the success state instead of loading anything.
     */
    override fun refresh() = onFilterOptionsApplied(getFilterOptions())
}
