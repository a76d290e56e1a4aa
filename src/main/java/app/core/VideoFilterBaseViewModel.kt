/*
 * Adapts the filter holder to the video sheet. The holder's hooks for resources, the category
 * list, the current options, the media type and option changes are overridden here to forward to
 * abstract members that a subclass implements, and the media type is fixed to video.
 */
package app.core

import android.util.Range
import androidx.lifecycle.LiveData
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.SearchFilters
import com.miririx.ui.models.VideoFilterOptions

/**
 * What the video filter sheet (VideoFilterFragment) asks of its view model: the options being
 * edited, the video-only ones (contributor with its suggestions, resolution, frame rate,
 * duration), on the filter holder's categories, sort, licence and model release.
 */
abstract class VideoFilterBaseViewModel : FilterOptionsHolder() {

    abstract fun getCategoryListUseCase(): CategoryListUseCase

    abstract fun getResourcesProvider(): ResourceProvider

    abstract fun getSuggestions(): LiveData<List<String>?>

    abstract override fun getFilterOptions(): VideoFilterOptions

    abstract fun onOptionsChanged(options: SearchFilters?)

    abstract fun selectContributor(contributorName: String?)

    abstract fun setContributorName(contributorName: String)

    abstract fun getContributorName(): LiveData<String?>

    abstract fun setResolutionFilter(position: Int)

    abstract fun setFpsFilter(position: Int)

    abstract fun setDurationRange(durationRange: Range<Int>)

    abstract fun resetFilters()

    abstract fun applyFilterOptions(filterOptions: VideoFilterOptions)

    override fun getResources(): ResourceProvider = getResourcesProvider()

    override fun getSearchRepository(): CategoryListUseCase = getCategoryListUseCase()

    /**
     * getFilterOptions returns VideoFilterOptions, which is a SearchFilters, so the holder sees
     * the video options as its state.
     */
    override fun getFilterOptionsState(): SearchFilters = getFilterOptions()

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO

    /**
     * The holder's change callback goes straight to onOptionsChanged, so the subclass decides what
     * a change does.
     */
    override fun onFilterOptionsChanged(filterOptions: SearchFilters) = onOptionsChanged(filterOptions)

    /** The sheet shows the options now in force. */
    fun notifyOptionsChanged(options: VideoFilterOptions) = setSuccess(options)

    /**
     * refresh loads nothing; it publishes the current options again through setSuccess.
     */
    override fun refresh() = notifyOptionsChanged(getFilterOptions())
}
