/*
 * Declares the studio backend's HTTP calls as a Retrofit service. Retrofit builds the
 * implementation, resolves each relative path against its base URL, and turns path, query,
 * multipart and body arguments into a request. Every method is a suspend function, so the parsed
 * body is returned from the coroutine. Methods typed with a model throw on a non-2xx status. Those
 * returning Response instead give the status back for the caller to check.
 */
package app.core

import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum
import com.miririx.api.studio.models.BaseRequest
import com.miririx.api.studio.models.ReverseImageSearchResult
import com.miririx.api.studio.models.TermsOfServiceAgreement
import com.miririx.api.studio.models.request.AddItemToFolderRequest
import com.miririx.api.studio.models.request.CreateMyCollectionRequest
import com.miririx.api.studio.models.request.CreateOrderRequest
import com.miririx.api.studio.models.request.DeleteFolderItemsRequest
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.api.studio.models.request.OrderCheckoutRequest
import com.miririx.api.studio.models.request.UpdateMyCollectionRequest
import com.miririx.api.studio.models.response.CheckOutOrderResponse
import com.miririx.api.studio.models.response.CmsEntryCollectionResponse
import com.miririx.api.studio.models.response.CmsEntryListResponse
import com.miririx.api.studio.models.response.CollectionGetResponse
import com.miririx.api.studio.models.response.ContentDirectorsChoiceListResponse
import com.miririx.api.studio.models.response.ContributorAutocompleteResponse
import com.miririx.api.studio.models.response.CreateMyCollectionResponse
import com.miririx.api.studio.models.response.CreateOrderResponse
import com.miririx.api.studio.models.response.GetMyCollectionResponse
import com.miririx.api.studio.models.response.ImageGetResponse
import com.miririx.api.studio.models.response.ImageSearchResponse
import com.miririx.api.studio.models.response.ImageSimilarListResponse
import com.miririx.api.studio.models.response.LicenseCreateResponse
import com.miririx.api.studio.models.response.LicenseEligibilityResponse
import com.miririx.api.studio.models.response.LicenseListResponse
import com.miririx.api.studio.models.response.ListRecentImagesResponse
import com.miririx.api.studio.models.response.MyCollectionHoldingListResponse
import com.miririx.api.studio.models.response.MyCollectionsResponse
import com.miririx.api.studio.models.response.OrderGetResponse
import com.miririx.api.studio.models.response.ProductListResponse
import com.miririx.api.studio.models.response.RecentSearchesResponse
import com.miririx.api.studio.models.response.SearchAutocompleteResponse
import com.miririx.api.studio.models.response.SubscriptionListResponse
import com.miririx.api.studio.models.response.VideoGetResponse
import com.miririx.api.studio.models.response.VideoSearchResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

/**
 * getImage and getSimilarImages both GET images/{id}, and getCmsEntries and getCmsEntryCollections
 * share one CMS path. In each pair only the model the body is parsed into differs, so the caller's
 * query map has to ask for a body that fits that model.
 */
interface StudioApi {

    /* -- Videos endpoints -- */

    @GET("videos/{id}")
    suspend fun getVideo(
        @Path("id") videoId: String,
        @QueryMap queryParams: Map<String, String>
    ): VideoGetResponse

    /**
     * Each map entry becomes one query parameter, so the caller builds all filters and paging.
     * Values are non-null Strings because Retrofit rejects a null QueryMap value.
     */
    @GET("search")
    suspend fun searchVideos(
        @QueryMap queryMap: Map<String, String>,
    ): VideoSearchResponse

    @GET("user/recent-videos")
    suspend fun getRecentVideos(
        @Query("type") type: RecentMediaSourceTypeEnum,
        @Query("language") language: String,
        @Query("include") include: List<String>,
        @Query("fields[videos]") videoFields: List<String>
    ): VideoSearchResponse

    /**
     * There is no return value, so any response body is ignored. A non-2xx status still surfaces
     * as an exception from the call.
     */
    @POST("user/recent-videos/clear")
    suspend fun clearRecentVideos()

    @Multipart
    @POST("videos/reverse-image-search")
    suspend fun reverseImageSearchVideos(
        @Part file: MultipartBody.Part
    ): List<ReverseImageSearchResult>

    /* -- Images endpoints -- */

    @GET("images/{id}")
    suspend fun getImage(
        @Path("id") imageId: String,
        @QueryMap queryParams: Map<String, String>
    ): ImageGetResponse

    @GET("images/search")
    suspend fun searchImages(
        @QueryMap queryMap: Map<String, String>
    ): ImageSearchResponse

    /**
     * Same multipart contract and result type as reverseImageSearchVideos, under the images path.
     */
    @Multipart
    @POST("images/reverse-image-search")
    suspend fun reverseImageSearchImages(
        @Part file: MultipartBody.Part
    ): List<ReverseImageSearchResult>

    /* -- My Collections endpoints -- */

    @GET("dam/folders/search")
    suspend fun searchCollections(@QueryMap queryParams: Map<String, String>): MyCollectionsResponse

    @GET("dam/folders/{folderId}")
    suspend fun getCollection(@Path("folderId") collectionId: String): GetMyCollectionResponse

    /**
     * The payload is wrapped in BaseRequest before it is serialized. updateCollection does the
     * same.
     */
    @POST("dam/folders")
    suspend fun createCollection(
        @Body requestBody: BaseRequest<CreateMyCollectionRequest>
    ): CreateMyCollectionResponse

    /**
     * Returning Response<Unit?> means a 4xx or 5xx does not throw. The caller checks isSuccessful
     * or code(), and the body may be null.
     */
    @PUT("dam/folders/{folderId}")
    suspend fun updateCollection(
        @Path("folderId") collectionId: String,
        @Body requestBody: BaseRequest<UpdateMyCollectionRequest>
    ): Response<Unit?>

    @DELETE("dam/folders/{folderId}")
    suspend fun deleteCollection(@Path("folderId") collectionId: String): Response<Unit?>

    @GET("dam/holdings/search")
    suspend fun searchCollectionHoldings(
        @QueryMap queryParams: Map<String, String>
    ): MyCollectionHoldingListResponse

    @POST("dam/folders/{folderId}/items")
    suspend fun addItemsToCollection(
        @Path("folderId") folderId: String,
        @Body request: AddItemToFolderRequest
    ): Response<Unit?>

    /**
     * Removal is a POST to an items/delete sub-path, with the items in the body, rather than an
     * HTTP DELETE.
     */
    @POST("dam/folders/{folderId}/items/delete")
    suspend fun deleteCollectionItems(
        @Path("folderId") folderId: String,
        @Body request: DeleteFolderItemsRequest
    ): Response<Unit?>

    /* -- Autocomplete endpoints -- */

    @GET("autocomplete")
    suspend fun autocompleteSearch(@QueryMap queryParams: Map<String, String>): SearchAutocompleteResponse


    /**
     * Sends the raw text as a single q parameter, unlike autocompleteSearch, which takes a
     * caller-built map.
     */
    @GET("contributor-autocomplete")
    suspend fun autocompleteContributors(
        @Query("q") query: String
    ): ContributorAutocompleteResponse

    /* -- User endpoints -- */

    @GET("user/recent-searches")
    suspend fun getRecentSearches(
        @Query("filter[activity_type]") activityType: String?
    ): RecentSearchesResponse

    /**
     * A null recentSearchType makes Retrofit leave out the type parameter rather than send it
     * empty. The nullable filters of getRecentSearches and getSubscriptions behave the same way.
     */
    @POST("user/recent-searches/clear")
    suspend fun clearRecentSearches(@Query("type") recentSearchType: String?): Response<Unit?>

    /**
     * Unlike getRecentVideos, the result is wrapped in Response, so a failed status is returned,
     * not thrown, and body() is then null.
     */
    @GET("user/recent-images")
    suspend fun getRecentImages(
        @Query("type") type: RecentMediaSourceTypeEnum,
        @Query("language") language: String,
        @Query("include") include: List<String>,
        @Query("fields[images]") imageFields: List<String>
    ): Response<ListRecentImagesResponse>

    @DELETE("user/recent-images")
    suspend fun clearRecentImages()

    @GET("licensees/current/eligibility")
    suspend fun getLicenseEligibility(
        @QueryMap queryParams: Map<String, String>
    ): LicenseEligibilityResponse

    /**
     * Sends a POST with no body or parameters. Only the returned status tells the caller whether
     * it worked.
     */
    @POST("user/tos")
    suspend fun acceptTermsOfService(): Response<Unit?>

    /**
     * Shares the user/tos path with acceptTermsOfService; only the HTTP method tells them apart.
     */
    @GET("user/tos")
    suspend fun getTermsOfService(): TermsOfServiceAgreement

    @GET("user/licenses")
    suspend fun getLicenses(@QueryMap queryMap: Map<String, String>): LicenseListResponse

    /**
     * licenseName fills the path. relicenseLicensee and redownloadLicense take the same
     * LicenseCreateRequest body and LicenseCreateResponse model, and differ only in the last path
     * segment.
     */
    @POST("licensees/{licenseName}/license")
    suspend fun createLicense(
        @Path("licenseName") licenseName: String,
        @Body request: LicenseCreateRequest
    ): LicenseCreateResponse

    @POST("licensees/{licenseName}/relicense")
    suspend fun relicenseLicensee(
        @Path("licenseName") licenseName: String,
        @Body request: LicenseCreateRequest
    ): LicenseCreateResponse

    @POST("licensees/{licenseName}/redownload")
    suspend fun redownloadLicense(
        @Path("licenseName") licenseName: String,
        @Body request: LicenseCreateRequest
    ): LicenseCreateResponse

    /* -- Images endpoints -- */

    @GET("images/{id}")
    suspend fun getSimilarImages(
        @Path("id") imageId: String,
        @QueryMap queryParams: Map<String, String>
    ): ImageSimilarListResponse

    @GET("content-directors-choices")
    suspend fun getContentDirectorsChoices(
        @QueryMap queryParams: Map<String, String>
    ): ContentDirectorsChoiceListResponse

    /* -- CMS endpoints -- */

    @GET("cms-entry/content-type/{contentType}/{fieldName}/{fieldValue}")
    suspend fun getCmsEntries(
        @Path("contentType") contentType: String,
        @Path("fieldName") fieldName: String,
        @Path("fieldValue") fieldValue: String,
        @QueryMap queryParams: Map<String, String>
    ): CmsEntryListResponse

    @GET("cms-entry/content-type/{contentType}/{fieldName}/{fieldValue}")
    suspend fun getCmsEntryCollections(
        @Path("contentType") contentType: String,
        @Path("fieldName") fieldName: String,
        @Path("fieldValue") fieldValue: String,
        @QueryMap queryParams: Map<String, String>
    ): CmsEntryCollectionResponse

    /* -- Collection endpoints -- */

    @GET("collections/{collectionId}")
    suspend fun getCollectionDetails(
        @Path("collectionId") collectionId: String,
        @QueryMap queryParams: Map<String, String>
    ): CollectionGetResponse

    /* -- Subscription endpoints -- */

    @Headers("cache-control: private, no-cache")
    @GET("user/subscriptions")
    suspend fun getSubscriptions(
        @Query("expiring_after") expiringAfter: String?,
        @Query("filter[debitable]") debitableProductId: String?,
        @Query("include") include: List<String>,
        @Query("fields[subscriptions]") subscriptionFields: List<String>
    ): SubscriptionListResponse
    /* -- Product endpoints -- */

    @GET("products")
    suspend fun getProducts(
        @QueryMap queryParams: Map<String, String>
    ): ProductListResponse


    /* -- Order endpoints -- */

    @POST("orders/{id}/checkout")
    suspend fun checkoutOrder(
        @Path("id") id: String,
        @Body request: OrderCheckoutRequest
    ): CheckOutOrderResponse

    @GET("orders/{id}")
    suspend fun getOrder(@Path("id") id: String): OrderGetResponse

    @POST("orders")
    suspend fun createOrder(@Body request: CreateOrderRequest): CreateOrderResponse
}
