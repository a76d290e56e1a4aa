/*
 * Serves collection lookups on ioDispatcher. execute forwards a by-id request straight to the data
 * source. getCollectionsByMediaType searches the user's collections, filters them by media type
 * and passes the filtered list with count to MyCollectionPicker.pick.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.models.MyCollection
import com.miririx.api.studio.models.request.CollectionGetRequest
import com.miririx.api.studio.models.request.MyCollectionSearchRequest
import com.miririx.api.studio.models.response.CollectionGetResponse
import com.miririx.common.models.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 从 Studio 数据源获取 collection 列表，并按媒体类型过滤。
 */
class MyCollectionRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : MyCollectionSource, GetCollectionByIdUseCase {

    override suspend fun execute(request: CollectionGetRequest): CollectionGetResponse = withContext(ioDispatcher) {
        studioDataSource.getCollectionById(request)
    }

    override suspend fun getCollectionsByMediaType(
        mediaType: MediaTypeEnum,
        count: Int
    ): List<MyCollection> = withContext(ioDispatcher) {
        // Only the first page of 50 collections where the user is owner or editor is searched, so
        // collections beyond that page are never considered.
        val request = MyCollectionSearchRequest(
            roles = listOf(RoleEnum.OWNER, RoleEnum.EDITOR),
            page = 1,
            pageSize = 50
        )
        // Any result other than DataResult.Success makes this cast throw, so a failed search
        // reaches the caller as an exception.
        val result = studioDataSource.searchMyCollections(request) as DataResult.Success<List<MyCollection>>
        val list = result.data.filter { collection ->
            when (mediaType) {
                // IMAGE keeps collections that have at least one image; every other media type is
                // checked against videoCount.
                MediaTypeEnum.IMAGE -> collection.imageCount > 0
                else -> collection.videoCount > 0
            }
        }
        MyCollectionPicker.pick(list, count)
    }
}
