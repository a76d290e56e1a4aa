/*
 * A Retrofit service interface. Only fetchImageUrl carries an HTTP annotation: a GET on v2/user
 * that sends the given string as the Authorization header. A Call-returning method does nothing
 * until its Call is executed or enqueued.
 */
package app.core

import com.miririx.api.publicv2.models.GetUserResponse
import com.miririx.api.publicv2.models.ImageUrlRequest
import com.miririx.api.publicv2.models.ReleaseImageUrlRequest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The public API. Fetch calls are suspending; the others return a Call. fetchImageUrl reads the
 * profile of the user whose "Bearer <access token>" authorization it is given.
 */
interface ImageUrlApi {
    suspend fun fetchAllImageUrls(): Any?

    @GET("v2/user")
    suspend fun fetchImageUrl(@Header("Authorization") str: String): GetUserResponse

    fun releaseImageUrl(releaseImageUrlRequest: ReleaseImageUrlRequest): Call<Any>

    fun requestImageUrl(imageUrlRequest: ImageUrlRequest): Call<Any>
}
