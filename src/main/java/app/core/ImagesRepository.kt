/*
 * Suspending, so it must be called from a coroutine. It returns a non-null Image.
 */
package app.core

import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.request.ImageGetRequest

/**
 * One image with its details.
 */
interface ImagesRepository {
    suspend fun getImage(request: ImageGetRequest): Image
}
