package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.MyCollection

/**
 * The user's collections that hold media of one type, at most count of them.
 */
interface MyCollectionSource {
    suspend fun getCollectionsByMediaType(mediaType: MediaTypeEnum, count: Int): List<MyCollection>
}
