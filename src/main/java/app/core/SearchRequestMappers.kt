/*
 * Converts the UI's search requests into the studio API's request types before a search goes out,
 * and turns an API page of video results back into the UI model. Each request mapper copies the
 * plain fields in order and converts the filter options separately; every enum is matched by its
 * constant name with enumValueOf, and category objects are reduced to their ids. A null filter
 * object or field stays null, so the API gets only what the user set.
 */
package app.core

import android.util.Range
import com.miririx.api.studio.models.ImageFilterOptions as ApiImageFilterOptions
import com.miririx.api.studio.models.VideoFilterOptions as ApiVideoFilterOptions
import com.miririx.api.studio.models.VideoSearchResults as ApiVideoSearchResults
import com.miririx.api.studio.models.request.ImageSearchRequest as ApiImageSearchRequest
import com.miririx.api.studio.models.request.VideoSearchRequest as ApiVideoSearchRequest
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.ImageSearchRequest
import com.miririx.ui.models.VideoFilterOptions
import com.miririx.ui.models.VideoPagination
import com.miririx.ui.models.VideoSearchRequest
import com.miririx.ui.models.VideoSearchResults

/**
 * The UI's image search request as the studio API takes it: the filters' enums are the API's
 * constants of the same names, categories go by id.
 */
object ImageSearchRequestMapper {
    @JvmStatic
    fun toApiRequest(request: ImageSearchRequest): ApiImageSearchRequest = ApiImageSearchRequest(
        request.query, request.language, request.country, request.filterOptions?.let(::toApiFilterOptions),
        request.page, request.perPage, request.detectQueryLanguage, request.recordActivity,
    )

    /**
     * enumValueOf throws IllegalArgumentException when a UI constant has no API constant of the
     * same name, so renaming a constant on one side breaks the mapping at run time; categories
     * without an id are dropped by mapNotNull, and the contributor country and model lists are
     * copied into new mutable lists.
     */
    private fun toApiFilterOptions(options: ImageFilterOptions) = ApiImageFilterOptions(
        categories = options.categories?.mapNotNull { it.id },
        color = options.color?.let { enumValueOf<com.miririx.api.studio.enums.FilterColorEnum>(it.name) },
        contributor = options.contributor,
        contributorCountries = options.contributorCountries?.toMutableList(),
        excludeKeywords = options.excludeKeywords,
        imageType = options.imageType?.map { enumValueOf<com.miririx.api.studio.enums.FilterImageTypeEnum>(it.name) },
        isModelReleased = options.isModelReleased,
        isSafeSearch = options.isSafeSearch,
        licenseType = options.licenseType?.let { enumValueOf<com.miririx.api.studio.enums.FilterLicenseTypeEnum>(it.name) },
        minHeightPx = options.minHeightPx,
        minWidthPx = options.minWidthPx,
        model = options.model?.toMutableList(),
        orientation = options.orientation?.let { enumValueOf<com.miririx.api.studio.enums.FilterOrientationEnum>(it.name) },
        peopleAge = options.peopleAge?.let { enumValueOf<com.miririx.api.studio.enums.AgeEnum>(it.name) },
        peopleEthnicity = options.peopleEthnicity?.let { enumValueOf<com.miririx.api.studio.enums.EthnicityEnum>(it.name) },
        peopleGender = options.peopleGender?.let { enumValueOf<com.miririx.api.studio.enums.FilterGenderEnum>(it.name) },
        peopleNumber = options.peopleNumber,
        sortBy = options.sortBy?.let { enumValueOf<com.miririx.api.studio.enums.FilterSortByEnum>(it.name) },
    )
}

/**
 * The UI's video search request as the studio API takes it, like ImageSearchRequestMapper.
 */
object VideoSearchRequestMapper {
    /**
     * SearchResultsViewModel calls this from Kotlin for every page it loads; a null filterOptions
     * is passed on as null.
     */
    @JvmStatic
    fun toApiRequest(request: VideoSearchRequest): ApiVideoSearchRequest = ApiVideoSearchRequest(
        request.query, request.language, request.country, request.filterOptions?.let(::toApiFilterOptions),
        request.page, request.perPage, request.detectQueryLanguage, request.recordActivity,
    )

    /**
     * duration becomes an android.util.Range built from the UI's lower and upper bounds; Range's
     * constructor throws when lower exceeds upper or either bound is null, so such a duration
     * fails here. fps, resolution, licenseType and sortBy follow the same name-matching rule as
     * the image mapper.
     */
    private fun toApiFilterOptions(options: VideoFilterOptions) = ApiVideoFilterOptions(
        categories = options.categories?.mapNotNull { it.id },
        contributor = options.contributor,
        contributorName = options.contributorName,
        duration = options.duration?.let { Range(it.lower, it.upper) },
        excludeKeywords = options.excludeKeywords,
        fps = options.fps?.let { enumValueOf<com.miririx.api.studio.enums.FilterFpsEnum>(it.name) },
        isModelReleased = options.isModelReleased,
        licenseType = options.licenseType?.let { enumValueOf<com.miririx.api.studio.enums.FilterLicenseTypeEnum>(it.name) },
        resolution = options.resolution?.let { enumValueOf<com.miririx.api.studio.enums.FilterResolutionEnum>(it.name) },
        sortBy = options.sortBy?.let { enumValueOf<com.miririx.api.studio.enums.FilterSortByEnum>(it.name) },
    )
}

/**
 * A page of video results as the UI shows it.
 */
fun ApiVideoSearchResults.toUiModel(): VideoSearchResults = VideoSearchResults(
    media?.let { VideoMapper.mapAllToUi(it) },
    pagination?.pagination?.let { VideoPagination(it.start, it.total) },
)
