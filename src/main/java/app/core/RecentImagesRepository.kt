/*
 * Fetches a user's recently viewed or recently licensed images and clears them, running every data
 * source call on the injected dispatcher. Both fetches build the same request, differing only in
 * the source type and tagged with the current language.
 */
package app.core

import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.request.RecentImageListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecentImagesRepository(
    private val studioDataSource: StudioDataSource,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher
) : RecentImagesSource {

    override suspend fun refresh() {
        withContext(ioDispatcher) {
            studioDataSource.clearRecentImages()
        }
    }

    override suspend fun fetchRecentViews(): List<Image> {
        return withContext(ioDispatcher) {
            val request = createRequest(RecentMediaSourceTypeEnum.RECENT_VIEWS)
            // A null media list comes back as an empty list.
            studioDataSource.getRecentImages(request).media ?: emptyList()
        }
    }

    override suspend fun fetchRecentLicenses(): List<Image> {
        return withContext(ioDispatcher) {
            val request = createRequest(RecentMediaSourceTypeEnum.RECENT_LICENSES)
            studioDataSource.getRecentImages(request).media ?: emptyList()
        }
    }

    private fun createRequest(source: RecentMediaSourceTypeEnum): RecentImageListRequest {
        // The language is read on each call, so a locale change applies from the next request.
        return RecentImageListRequest(source, localeProvider.language)
    }
}
