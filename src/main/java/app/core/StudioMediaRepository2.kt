/*
 * Fetches the user's licensed videos and recently viewed videos from a studio data source, running
 * each call on the injected IO dispatcher. Requests are built here, either from fixed paging and
 * filter values or from the current locale's language. Refreshing clears the source's recent
 * videos.
 */
package app.core

import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum
import com.miririx.api.studio.enums.SortOrderEnum
import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.request.RecentVideoListRequest
import com.miririx.api.studio.models.request.UserLicensesListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class StudioMediaRepository2(
    private val studioDataSource: StudioDataSource,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher
): RecentVideosUseCase {
    override suspend fun getLicensedVideos(): List<Video> {
        val request = UserLicensesListRequest(
            orderBy = SortOrderEnum.NEWEST,
            mediaTypes = MediaTypeEnum.VIDEO,
            page = 1,
            perPage = 10,
            contentProvider = ContentProviderEnum.SHUTTERSTOCK_MEDIA,
            include = arrayListOf("media-item"),
            exclude = arrayListOf("")
        )
        // Items with no media item are dropped, and so are items whose media item is not a Video.
        // The list can therefore hold fewer than the ten requested.
        return withContext(ioDispatcher) {
            studioDataSource.getUserLicenses(request).items.mapNotNull {
                it.mediaItem
            }.filterIsInstance(Video::class.java)
        }
    }

    private fun buildRecentVideoRequest(type: RecentMediaSourceTypeEnum): RecentVideoListRequest {
        return RecentVideoListRequest(type, localeProvider.language)
    }

    override suspend fun refreshStudioData() {
        withContext(ioDispatcher) {
            studioDataSource.clearRecentVideos()
        }
    }

    override suspend fun getRecentVideos(): List<Video> = withContext(ioDispatcher) {
        // If the source returns a null media list, the result is an empty list.
        studioDataSource.getRecentVideos(buildRecentVideoRequest(RecentMediaSourceTypeEnum.RECENT_VIEWS)).media.orEmpty()
    }
}
