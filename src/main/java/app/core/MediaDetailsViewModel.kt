/*
 * Base view model for a media detail screen. loadMedia fetches the item through the subclass's
 * fetchMedia on ioDispatcher and posts its keywords and media lists to LiveData. It reports
 * loading, success or error through the base class. At the same time, loadSubscriptions fetches
 * the active subscriptions for this media type and recomputes the button label, which depends on
 * both the purchase state and those subscriptions. reload clears mediaId so that loadMedia's
 * same-id check lets the fetch run again.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.SubscriptionListRequest
import com.miririx.common.R
import com.miririx.common.models.User
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Media2
import com.miririx.ui.models.Subscription
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

abstract class MediaDetailsViewModel: BaseViewModel3() {
    var isReady = false
    var isPremium = false
    var isCustomerView = false
    private var isTrackingEnabled = false
    // Set while a download or comp download waits for the user to sign in.
    var isDownloadPending = false
    var isCompDownloadPending = false
    fun createAnalyticsContext(): ScreenAnalyticsContext =
        ScreenAnalyticsContext(AnalyticsScreen.ASSET_DETAILS, mediaType.getName())
    abstract val mediaType: MediaTypeEnum
    abstract val userManager: UserManager
    abstract val userSubscriptionRepository: SubscriptionGateway
    abstract val mediaViewedEventManager: MediaViewedEventManager
    abstract suspend fun fetchMedia(mediaId: String, tracking: Boolean): Media2
    abstract val ioDispatcher: CoroutineDispatcher
    abstract val downloadManager: DownloadManager
    abstract val analyticsManager: AnalyticsManager
    /** The website link of the media, which sharing sends. */
    abstract val consumerUrl: String

    val userLiveData: LiveData<User?> get() = userManager.getAuthStore()
    val isLoggedIn: Boolean get() = userManager.isLoggedIn()

    private val _keywordsLiveData = MutableLiveData<List<String>>()
    open val keywordsLiveData: LiveData<List<String>> get() = _keywordsLiveData

    var mediaDetails: Media2? = null
        private set

    open var viewMode: PreviewState = PreviewState.NORMAL

    open var mediaId: String = ""

    private val _relatedMediaLiveData = MutableLiveData<List<Media2>>()
    open fun getRelatedMedia(): List<Media2> = relatedMediaLiveData.value.orEmpty()
    open val relatedMediaLiveData: LiveData<List<Media2>> get() = _relatedMediaLiveData

    private val _sameModelLiveData = MutableLiveData<List<Media2>>()
    open fun getSameModel() = sameModelLiveData.value.orEmpty()
    open val sameModelLiveData: LiveData<List<Media2>> get() = _sameModelLiveData

    private val _similarMediaLiveData = MutableLiveData<List<Media2>>()
    open fun getSimilarMedia() = similarMediaLiveData.value.orEmpty()
    open val similarMediaLiveData: LiveData<List<Media2>> get() = _similarMediaLiveData

    private val _buttonLiveData = MutableLiveData<Int>()

    open fun getPurchaseState(): PurchaseStateProvider = purchaseState

    /**
     * Lazy, so the abstract userManager is read only on first use, after the subclass has been
     * constructed.
     */
    private val purchaseState by lazy { UserPurchaseState(userManager) }

    open fun getPriceLiveData() = getPurchaseState().getPriceLiveData()

    open var isFavorite: Boolean? = false


    open fun canDownload(): Boolean = getPurchaseState().canDownload()

    open fun loadSubscriptions() {
        // Launches in viewModelScope's own context, even when called from loadMedia's IO
        // coroutine. This means the direct value assignment in updateButtonLabel runs there and
        // not on ioDispatcher.
        viewModelScope.launch {
            try {
                val subsResponse = userSubscriptionRepository.getSubscriptions(
                        SubscriptionListRequest(
                                expand = mutableListOf("product")
                        )
                )

                // Keeps only active subscriptions that are redeemable for this screen's mediaType;
                // any with a null redeemableFor or null mediaType are dropped.
                val subscriptions = SubscriptionsUtils.toSubscriptions(subsResponse).filter {
                    it.isActive && it.redeemableFor?.mediaType != null && it.redeemableFor?.mediaType == mediaType
                }

                this@MediaDetailsViewModel.subscriptions.run {
                    clear()
                    addAll(subscriptions)
                }
            } catch(t: Throwable) {
                // On failure the list is emptied, so the button falls back to the purchase label.
                this@MediaDetailsViewModel.subscriptions.clear()
            } finally {
                // Runs on success and on failure, so the label always reflects the latest
                // subscription result.
                updateButtonLabel()
            }
        }
    }

   open  fun loadMedia(mediaId: String, tracking: Boolean) {

        // A repeated call for the current id does nothing; reload clears the id to force a new
        // fetch.
        if (this.mediaId == mediaId) {
            return
        }

        isTrackingEnabled = tracking

        // The id is stored before the fetch. A call with the same id during loading, or after a
        // failed load, is therefore ignored until reload.
        this.mediaId = mediaId

        setLoading()

        viewModelScope.launch(ioDispatcher) {
            try {
                // loadSubscriptions returns at once after launching its own coroutine, so
                // subscriptions and media load at the same time.
                loadSubscriptions()
                mediaDetails = fetchMedia(mediaId, tracking)
                (mediaDetails as DetailedMedia).applyMediaDetails()
                setSuccess(mediaDetails)
            } catch (t: Throwable) {
                setError(t)
            }
        }
    }

    private fun DetailedMedia.applyMediaDetails() {
        // Loaded off the main thread, so the lists are posted.
        _keywordsLiveData.postValue(keywords.orEmpty())

        _sameModelLiveData.postValue(sameModel)
        _similarMediaLiveData.postValue(getSimilarMedia())
        _relatedMediaLiveData.postValue(getRelatedMedia())
    }

    open fun loadRelated() {
        // The id is captured now, so the coroutine reports the item that was current when this was
        // called. An empty id means nothing has been loaded.
        val mediaId = mediaId
        if(mediaId.isEmpty()) return
        viewModelScope.launch {
            mediaViewedEventManager.onMediaViewed(mediaId, mediaType)
        }
    }

    private fun updateButtonLabel() {
        _buttonLiveData.value = getButtonLabel()
    }

    private val subscriptions = ArrayList<Subscription>()

    /**
     * Shows the download label only when canDownload is true and at least one matching
     * subscription is loaded. For example, canDownload true with no subscriptions gives
     * common_purchase.
     */
    open fun getButtonLabel(): Int = when {
        !canDownload() -> R.string.common_purchase
        subscriptions.isNotEmpty() -> com.miririx.consumer.R.string.common_download
        else -> R.string.common_purchase
    }

    open val buttonLiveData: LiveData<Int> get() = _buttonLiveData

    open fun reload() {
        val media = mediaId
        mediaId = ""
        loadMedia(media, isTrackingEnabled)
    }

    open fun getContributor(): Contributor? {
        return (mediaDetails as DetailedMedia?)?.contributor
    }


    /**
     * Returns the first character of the uppercased display name, e.g. "anna" gives "A". It
     * returns "?" when there is no contributor, or when the name is null or blank.
     */
    open fun getContributorInitial() = getContributor()?.displayName?.takeUnless(String::isBlank)?.uppercase(Locale.getDefault())?.substring(0, 1) ?: "?"


    /**
     * Does nothing until mediaDetails is loaded. After that it requires a non-null media id,
     * because of the !! below.
     */
    open fun onTrackView() {
        val media = mediaDetails ?: return
        val assetId = media.id
        val screenName = AnalyticsScreen.ASSET_DETAILS.getNativeScreenName()
        downloadManager.assetPreview(assetId!!, screenName)
        analyticsManager.trackAssetView(media, createAnalyticsContext())
    }
}
