/*
 * Suspending lookup of one item by id and media type; the result is typed only as Parcelable, so
 * the caller must know the concrete type from mediaType.
 */
package app.core

import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum

/**
 * One image or video with its details, as the UI model of its type.
 */
interface GetMediaDetailsUseCase {
    suspend fun fetchMedia(id: String, mediaType: MediaTypeEnum): Parcelable
}
