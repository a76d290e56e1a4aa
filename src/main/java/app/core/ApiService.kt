/*
 * Each service interface is created once, when ApiService is built, and then shared; the image-url
 * service uses the public API host.
 */
package app.core

/**
 * The remote APIs the app calls, made from the ApiClient's Retrofit clients. Download urls are
 * absolute, so that service is made on the studio client.
 */
class ApiService(apiClient: ApiClient) {
    val studioApi: StudioApi = apiClient.studio.create(StudioApi::class.java)
    val authApi: AuthApi = apiClient.accounts.create(AuthApi::class.java)
    val imageUrlApi: ImageUrlApi = apiClient.publicApi.create(ImageUrlApi::class.java)
    val downloadUrlService: DownloadUrlService = apiClient.studio.create(DownloadUrlService::class.java)
}
