/*
 * Maps the StudioDataSource operations onto calls to the StudioApi held in studioGsonService,
 * turning each request into path ids, query maps from toQueryMap, BaseRequest bodies or multipart
 * parts. Results come back in three shapes: some are returned as the service gives them, some are
 * wrapped in DataState by local try/catch blocks, and some go through the inherited execute
 * helper. Search and recent-video results are repackaged from the service's items and meta fields
 * into ImageSearchResults or VideoSearchResults. The class holds no state of its own besides the
 * service reference, so its methods need no particular call order.
 */
package app.core

import com.miririx.api.studio.enums.RecentSearchType
import com.miririx.api.studio.models.BaseRequest
import com.miririx.api.studio.models.ImageSearchResults
import com.miririx.api.studio.models.MyCollection
import com.miririx.api.studio.models.ReverseImageSearchResult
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
import com.miririx.api.studio.models.request.UpdateMyCollectionRequest
import com.miririx.api.studio.models.request.UserLicensesListRequest
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.api.studio.models.request.VideoSearchRequest
import com.miririx.common.models.DataState
import com.miririx.ui.models.ReverseImageSearchRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Every override reaches the network only through the StudioApi passed in here.
 */
class StudioRepository(val studioGsonService: StudioApi) : StudioDataSource() {

    /**
     * Only the name is sent, with a null name sent as an empty string, and on success the caller
     * gets back the same collection object it passed in rather than anything read from the
     * response.
     */
    override suspend fun updateMyCollection(collection: MyCollection) = try {
        val request = BaseRequest(
            UpdateMyCollectionRequest(
                name = collection.name.orEmpty()
            )
        )
        // A collection with a null id throws here, and the catch below turns that into
        // DataState.Error.
        val response = studioGsonService.updateCollection(collection.id!!, request)
        // An error body produces an Error holding a bare Throwable, so the HTTP status and error
        // text are not passed on to the caller.
        if (response.errorBody() != null) DataState.Error(Throwable())
        else DataState.Success(collection)
    } catch (error: Throwable) {
        DataState.Error(error)
    }

    /**
     * Uploads the image as a multipart form field named "image" and lets any failure propagate as
     * an exception instead of a DataState.
     */
    override suspend fun reverseImageSearchVideos(request: ReverseImageSearchRequest): List<ReverseImageSearchResult> {
        // The part is always labelled image/jpeg, whatever format the bytes are in.
        val media = "image/jpeg".toMediaType()
        // Null fileContents sends an empty body instead of failing.
        val fileRequestBody = (request.fileContents ?: ByteArray(0)).toRequestBody(media)
        // The File is used only for its name, so "/tmp/shots/cat.png" yields the part filename
        // "cat.png"; the file itself is never read.
        val filePath = File(request.imageFilePath)
        val file =
            MultipartBody.Part.createFormData("image", filePath.name, fileRequestBody)
        return studioGsonService.reverseImageSearchVideos(file)
    }

    /**
     * Copies the service's items into media and its meta into pagination.
     */
    override suspend fun searchVideos(request: VideoSearchRequest): VideoSearchResults {
        val results = studioGsonService.searchVideos(request.toQueryMap())
        return VideoSearchResults(
            media = results.items,
            pagination = results.meta,
        )
    }

    /**
     * A success with no body yields DataState.Success(null), because Retrofit's body() is null in
     * that case.
     */
    override suspend fun addItemToFolder(id: String, request: AddItemToFolderRequest) = try {
        val viewModel = studioGsonService.addItemsToCollection(id, request)
        if (viewModel.errorBody() != null) DataState.Error(Throwable())
        else DataState.Success(viewModel.body())
    } catch (error: Throwable) {
        DataState.Error(error)
    }

    /**
     * The order id goes in the path while the whole request, id included, is sent as well.
     */
    override suspend fun checkoutOrder(request: OrderCheckoutRequest) =
        studioGsonService.checkoutOrder(request.id, request)

    override suspend fun clearRecentImages() = studioGsonService.clearRecentImages()

    /**
     * The enum is sent by its constant name.
     */
    override suspend fun clearRecentSearches(type: RecentSearchType?) =
        studioGsonService.clearRecentSearches(type?.name)

    override suspend fun clearRecentVideos() = studioGsonService.clearRecentVideos()

    override suspend fun autocompleteContributors(query: String) = studioGsonService.autocompleteContributors(query)

    /**
     * Wraps the request in BaseRequest and hands only the item field of the reply to execute.
     */
    override suspend fun createMyCollection(request: CreateMyCollectionRequest) =
        execute {
            studioGsonService.createCollection(BaseRequest(request)).item
        }

    override suspend fun createOrder(request: CreateOrderRequest) = studioGsonService.createOrder(request)

    override suspend fun acceptTermsOfService() = studioGsonService.acceptTermsOfService()

    /**
     * Same error-body and catch handling as addItemToFolder, with the collection id in the path.
     */
    override suspend fun deleteFolderItems(id: String, request: DeleteFolderItemsRequest) =
        try {
            val viewModel = studioGsonService.deleteCollectionItems(id, request)
            if (viewModel.errorBody() != null) DataState.Error(Throwable())
            else DataState.Success(viewModel.body())
        } catch (error: Throwable) {
            DataState.Error(error)
        }

    /**
     * Same handling as addItemToFolder; only the id is sent.
     */
    override suspend fun deleteCollection(id: String) = try {
        val viewModel = studioGsonService.deleteCollection(id)
        if (viewModel.errorBody() != null) DataState.Error(Throwable())
        else DataState.Success(viewModel.body())
    } catch (error: Throwable) {
        DataState.Error(error)
    }

    /**
     * The id fills the path and the rest of the request becomes query parameters.
     */
    override suspend fun getCollectionById(request: CollectionGetRequest) =
        studioGsonService.getCollectionDetails(request.id, request.toQueryMap())

    override suspend fun getContentDirectorsChoices(request: ContentDirectorsChoicesListRequest) =
        studioGsonService.getContentDirectorsChoices(request.toQueryMap())

    override suspend fun getImageById(request: ImageGetRequest) =
        studioGsonService.getImage(request.imageId, request.toQueryMap())

    /**
     * Only the item field of the reply is passed to execute.
     */
    override suspend fun getMyCollection(id: String) = execute {
        studioGsonService.getCollection(id).item
    }

    override suspend fun getProducts(request: ProductsListRequest) =
        studioGsonService.getProducts(request.toQueryMap())

    /**
     * The video id fills the path and the rest of the request becomes query parameters.
     */
    override suspend fun getVideoById(request: VideoGetRequest) =
        studioGsonService.getVideo(request.id, request.toQueryMap())

    /**
     * Builds the same multipart part as reverseImageSearchVideos and differs only in the endpoint.
     * Keep the two in step.
     */
    override suspend fun reverseImageSearch(request: ReverseImageSearchRequest): List<ReverseImageSearchResult> {
        val media = "image/jpeg".toMediaType()
        val fileRequestBody = (request.fileContents ?: ByteArray(0)).toRequestBody(media)
        val filePath = File(request.imageFilePath)
        val file =
            MultipartBody.Part.createFormData("image", filePath.name, fileRequestBody)
        // Exceptions from the service propagate to the caller here too.
        return studioGsonService.reverseImageSearchImages(file)
    }


    /**
     * Copies items into media and meta into pagination, as searchVideos does.
     */
    override suspend fun searchImages(request: ImageSearchRequest): ImageSearchResults {
        val results = studioGsonService.searchImages(request.toQueryMap())
        return ImageSearchResults(
            media = results.items,
            pagination = results.meta,
        )
    }

    override suspend fun createLicense(id: String, request: LicenseCreateRequest) =
        studioGsonService.createLicense(id, request)

    override suspend fun searchMyCollections(request: MyCollectionSearchRequest) = execute {
        studioGsonService.searchCollections(request.toQueryMap()).items
    }

    /**
     * Unlike getRecentVideos, this call returns a Retrofit Response, so the individual fields are
     * passed as named arguments.
     */
    override suspend fun getRecentImages(request: RecentImageListRequest): ImageSearchResults {
        val result = studioGsonService.getRecentImages(
            type = request.type,
            language = request.language,
            include = request.include,
            imageFields = request.imageFields,
        )
        // When the response has no body, as on an HTTP error, media becomes null; pagination is
        // always null here.
        return ImageSearchResults(result.body()?.items, null)
    }

    /**
     * The service returns the parsed body directly, so items and meta are read without a null
     * check.
     */
    override suspend fun getRecentVideos(request: RecentVideoListRequest): VideoSearchResults {
        val result = studioGsonService.getRecentVideos(
            type = request.type,
            language = request.language,
            include = request.include,
            videoFields = request.videoFields,
        )
        return VideoSearchResults(
            media = result.items,
            pagination = result.meta,
        )
    }

    override suspend fun getUserLicenses(request: UserLicensesListRequest) =
        studioGsonService.getLicenses(request.toQueryMap())

    /**
     * The request's expand value is sent as the include parameter, and only the items list reaches
     * execute.
     */
    override suspend fun getSubscriptions(request: SubscriptionListRequest) = execute {
        studioGsonService.getSubscriptions(
            expiringAfter = request.expiringAfter,
            debitableProductId = request.debitableProductId,
            include = request.expand,
            subscriptionFields = request.subscriptionFields,
        ).items
    }

    /**
     * Calls getCmsEntryCollections, while getCmsEntryField below calls getCmsEntries with the same
     * arguments; the content type is sent by its enum constant name.
     */
    override suspend fun getCmsEntry(request: CmsEntryGetRequest) = studioGsonService.getCmsEntryCollections(
        contentType = request.contentType.name,
        fieldName = request.fieldName,
        fieldValue = request.fieldValue,
        queryParams = request.toQueryMap(),
    )

    override suspend fun getCmsEntryField(request: CmsEntryGetRequest) = studioGsonService.getCmsEntries(
        contentType = request.contentType.name,
        fieldName = request.fieldName,
        fieldValue = request.fieldValue,
        queryParams = request.toQueryMap(),
    )

    override suspend fun checkLicenseEligibility(request: LicenseEligibilityRequest) =
        studioGsonService.getLicenseEligibility(request.toQueryMap())

    override suspend fun getOrder(request: OrderGetRequest) = studioGsonService.getOrder(request.id)

    override suspend fun getTermsOfService() = studioGsonService.getTermsOfService()

    /**
     * There is no error-body check, so any reply that does not throw is reported as Success.
     */
    override suspend fun getMyCollectionHoldings(request: MyCollectionHoldingsRequest) = try {
        val results = studioGsonService.searchCollectionHoldings(request.toQueryMap())
        DataState.Success(results)
    } catch (error: Throwable) {
        DataState.Error(error)
    }

    /**
     * Maps to the service's redownloadLicense endpoint.
     */
    override suspend fun createLicenseForUser(id: String, request: LicenseCreateRequest) =
        studioGsonService.redownloadLicense(id, request)

    /**
     * Maps to the service's relicenseLicensee endpoint.
     */
    override suspend fun createLicenseByKey(id: String, request: LicenseCreateRequest) =
        studioGsonService.relicenseLicensee(id, request)

    /**
     * Passes null, the same value clearRecentSearches forwards when no type is given.
     */
    override suspend fun getRecentSearches() = studioGsonService.getRecentSearches(null)

    override suspend fun autocomplete(request: AutocompleteRequest) =
        studioGsonService.autocompleteSearch(request.toQueryMap())

    /**
     * The image id fills the path and the rest of the request becomes query parameters.
     */
    override suspend fun getSimilarImages(request: ImageSimilarListRequest) =
        studioGsonService.getSimilarImages(request.imageId, request.toQueryMap())

}
