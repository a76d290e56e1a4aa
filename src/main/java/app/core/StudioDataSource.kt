/*
 * Declares every studio API call the app makes as an abstract suspend function and leaves the
 * transport to a subclass. By return type, the calls fall into three kinds. Plain models succeed
 * or throw. DataResult or DataState wrappers carry a failure instead of throwing.
 * retrofit2.Response hands the caller the raw reply. The protected execute helper turns any
 * throwing block into a DataResult, so a subclass can build the wrapped methods from the same
 * calls that back the plain ones. SimilarImagesUseCase, for one, switches to its IO dispatcher
 * before calling.
 */
package app.core

import com.miririx.api.studio.enums.RecentSearchType
import com.miririx.api.studio.models.ImageSearchResults
import com.miririx.api.studio.models.MyCollection
import com.miririx.api.studio.models.ReverseImageSearchResult
import com.miririx.api.studio.models.Subscription
import com.miririx.api.studio.models.TermsOfServiceAgreement
import com.miririx.api.studio.models.VideoSearchResults
import com.miririx.api.studio.models.request.AddItemToFolderRequest
import com.miririx.api.studio.models.request.AutocompleteRequest
import com.miririx.api.studio.models.request.CmsEntryGetRequest
import com.miririx.api.studio.models.request.CollectionGetRequest
import com.miririx.api.studio.models.request.ContentDirectorsChoicesListRequest
import com.miririx.api.studio.models.request.CreateMyCollectionRequest
import com.miririx.api.studio.models.request.CreateOrderRequest
import com.miririx.api.studio.models.request.DeleteFolderItemsRequest
import com.miririx.api.studio.models.request.ImageGetRequest
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.api.studio.models.request.ImageSimilarListRequest
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.api.studio.models.request.LicenseEligibilityRequest
import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.api.studio.models.request.MyCollectionSearchRequest
import com.miririx.api.studio.models.request.OrderCheckoutRequest
import com.miririx.api.studio.models.request.OrderGetRequest
import com.miririx.api.studio.models.request.ProductsListRequest
import com.miririx.api.studio.models.request.RecentImageListRequest
import com.miririx.api.studio.models.request.RecentVideoListRequest
import com.miririx.api.studio.models.request.SubscriptionListRequest
import com.miririx.api.studio.models.request.UserLicensesListRequest
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.api.studio.models.request.VideoSearchRequest
import com.miririx.api.studio.models.response.CheckOutOrderResponse
import com.miririx.api.studio.models.response.CmsEntryCollectionResponse
import com.miririx.api.studio.models.response.CmsEntryListResponse
import com.miririx.api.studio.models.response.CollectionGetResponse
import com.miririx.api.studio.models.response.ContentDirectorsChoiceListResponse
import com.miririx.api.studio.models.response.ContributorAutocompleteResponse
import com.miririx.api.studio.models.response.CreateOrderResponse
import com.miririx.api.studio.models.response.ImageGetResponse
import com.miririx.api.studio.models.response.ImageSimilarListResponse
import com.miririx.api.studio.models.response.LicenseCreateResponse
import com.miririx.api.studio.models.response.LicenseEligibilityResponse
import com.miririx.api.studio.models.response.LicenseListResponse
import com.miririx.api.studio.models.response.MyCollectionHoldingListResponse
import com.miririx.api.studio.models.response.OrderGetResponse
import com.miririx.api.studio.models.response.ProductListResponse
import com.miririx.api.studio.models.response.RecentSearchesResponse
import com.miririx.api.studio.models.response.SearchAutocompleteResponse
import com.miririx.api.studio.models.response.VideoGetResponse
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.ui.models.ReverseImageSearchRequest
import retrofit2.Response

/**
 * The studio API as the app's repositories and view models read it. Methods that return a
 * DataState or DataResult report failures in it; the others throw what the call throws (an
 * HTTP error as retrofit2.HttpException).
 */
abstract class StudioDataSource {

    /** Runs block and wraps its value as Success, or what it throws as Error. */
    protected suspend fun <T> execute(block: suspend () -> T): DataResult<T> = try {
        // For example, a block returning 5 gives Success(5), and one throwing IOException gives an
        // Error holding that exception. Any Throwable from the block, not only an Exception,
        // becomes an Error.
        DataResult.Success(block())
    } catch (error: Throwable) {
        DataResult.Error(error)
    }

    /**
     * Image and video search take their own request types and return separate result models.
     */
    abstract suspend fun searchImages(request: ImageSearchRequest): ImageSearchResults

    abstract suspend fun searchVideos(request: VideoSearchRequest): VideoSearchResults

    /**
     * Both reverse searches take the same ReverseImageSearchRequest and return the same result
     * list; only the media searched differs.
     */
    abstract suspend fun reverseImageSearch(request: ReverseImageSearchRequest): List<ReverseImageSearchResult>

    abstract suspend fun reverseImageSearchVideos(request: ReverseImageSearchRequest): List<ReverseImageSearchResult>

    /**
     * Single-item lookups by request object, one for each media kind.
     */
    abstract suspend fun getImageById(request: ImageGetRequest): ImageGetResponse

    abstract suspend fun getVideoById(request: VideoGetRequest): VideoGetResponse

    /**
     * SimilarImagesUseCase reads only the items of this response.
     */
    abstract suspend fun getSimilarImages(request: ImageSimilarListRequest): ImageSimilarListResponse

    /**
     * Keyword autocomplete takes a request; contributor autocomplete takes only the query string.
     */
    abstract suspend fun autocomplete(request: AutocompleteRequest): SearchAutocompleteResponse

    abstract suspend fun autocompleteContributors(query: String): ContributorAutocompleteResponse

    abstract suspend fun getRecentSearches(): RecentSearchesResponse

    /**
     * Returns the whole retrofit2.Response, so the caller reads success from its status code; type
     * may be null.
     */
    abstract suspend fun clearRecentSearches(type: RecentSearchType?): Response<Unit?>

    /**
     * Recent images and videos come back as the same result types as searches, so their lists can
     * be shown with the same models.
     */
    abstract suspend fun getRecentImages(request: RecentImageListRequest): ImageSearchResults

    /**
     * Clearing returns nothing: it completes or throws.
     */
    abstract suspend fun clearRecentImages()

    abstract suspend fun getRecentVideos(request: RecentVideoListRequest): VideoSearchResults

    abstract suspend fun clearRecentVideos()

    /**
     * Collection lookups and creation report failure inside DataResult rather than throwing.
     */
    abstract suspend fun searchMyCollections(request: MyCollectionSearchRequest): DataResult<List<MyCollection>>

    abstract suspend fun getMyCollection(id: String): DataResult<MyCollection>

    abstract suspend fun createMyCollection(request: CreateMyCollectionRequest): DataResult<MyCollection>

    /**
     * Updating, deleting and changing folder contents report through DataState instead; deletions
     * carry no value on success.
     */
    abstract suspend fun updateMyCollection(collection: MyCollection): DataState<MyCollection>

    abstract suspend fun deleteCollection(id: String): DataState<Unit?>

    abstract suspend fun getMyCollectionHoldings(request: MyCollectionHoldingsRequest): DataState<MyCollectionHoldingListResponse>

    /**
     * Adding and removing items take the folder id separately from the request.
     */
    abstract suspend fun addItemToFolder(id: String, request: AddItemToFolderRequest): DataState<Unit?>

    abstract suspend fun deleteFolderItems(id: String, request: DeleteFolderItemsRequest): DataState<Unit?>

    /**
     * Returns the plain response and throws on failure, unlike the collection methods above.
     */
    abstract suspend fun getCollectionById(request: CollectionGetRequest): CollectionGetResponse

    abstract suspend fun getContentDirectorsChoices(request: ContentDirectorsChoicesListRequest): ContentDirectorsChoiceListResponse

    /**
     * Both CMS calls take the same CmsEntryGetRequest but return different response shapes.
     */
    abstract suspend fun getCmsEntry(request: CmsEntryGetRequest): CmsEntryCollectionResponse

    abstract suspend fun getCmsEntryField(request: CmsEntryGetRequest): CmsEntryListResponse

    abstract suspend fun checkLicenseEligibility(request: LicenseEligibilityRequest): LicenseEligibilityResponse

    /**
     * Three license-creation calls take an id and a LicenseCreateRequest each and differ only in
     * name here.
     */
    abstract suspend fun createLicense(id: String, request: LicenseCreateRequest): LicenseCreateResponse

    abstract suspend fun createLicenseByKey(id: String, request: LicenseCreateRequest): LicenseCreateResponse

    abstract suspend fun createLicenseForUser(id: String, request: LicenseCreateRequest): LicenseCreateResponse

    abstract suspend fun getUserLicenses(request: UserLicensesListRequest): LicenseListResponse

    /**
     * Accepting the terms returns the raw Response, like clearRecentSearches.
     */
    abstract suspend fun acceptTermsOfService(): Response<Unit?>

    abstract suspend fun getTermsOfService(): TermsOfServiceAgreement

    /**
     * The only subscription call, wrapped in DataResult.
     */
    abstract suspend fun getSubscriptions(request: SubscriptionListRequest): DataResult<List<Subscription>>

    abstract suspend fun getProducts(request: ProductsListRequest): ProductListResponse

    /**
     * The order calls each take their own request type and return plain responses that throw on
     * failure.
     */
    abstract suspend fun createOrder(request: CreateOrderRequest): CreateOrderResponse

    abstract suspend fun getOrder(request: OrderGetRequest): OrderGetResponse

    abstract suspend fun checkoutOrder(request: OrderCheckoutRequest): CheckOutOrderResponse
}
