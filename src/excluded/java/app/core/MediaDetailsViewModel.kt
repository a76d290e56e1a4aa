package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.SubscriptionListRequest
import com.miririx.common.R
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Media2
import com.miririx.ui.models.Subscription
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

abstract class MediaDetailsViewModel: BaseViewModel3() {
    private var isReady = false
    private var isPremium = false
    private var isCustomerView = false
    private var isTrackingEnabled = false
    fun createAnalyticsContext(): ScreenAnalyticsContext =
        ScreenAnalyticsContext(AnalyticsScreen.ASSET_DETAILS, getMediaType().name)
    abstract fun getSourceId(): String
    abstract fun getScreenName(): String
    abstract fun getMediaType(): MediaTypeEnum
    abstract fun getSubscriptionRepository(): SubscriptionGateway
    abstract fun getSearchRepository(): MediaViewedEventManager
    abstract suspend fun fetchMedia(mediaId: String, tracking: Boolean): Media2
    abstract fun getDispatcher(): CoroutineDispatcher
    abstract fun getTracker(): DownloadManager
    abstract fun getAnalytics(): AnalyticsManager

    private val keywordsLiveData = MutableLiveData<List<String>>()
    open fun getKeywordsLiveData(): LiveData<List<String>> = keywordsLiveData

    private var mediaDetails: Media2? = null
    open fun getMediaDetails(): Media2? = mediaDetails

    private var viewMode: ViewMode = ViewMode.NORMAL
    open fun getViewMode(): ViewMode = viewMode

    private var mediaId: String = ""

    open fun getMediaId(): String{
        return mediaId
    }

    private val relatedMediaLiveData = MutableLiveData<List<Media2>>()
    /**
     * Returns an empty list until media has been loaded.
     */
    open fun getRelatedMedia() = getRelatedMediaLiveData().value.orEmpty()
    open fun getRelatedMediaLiveData(): LiveData<List<Media2>> = relatedMediaLiveData

    private val sameModelLiveData = MutableLiveData<List<Media2>>()
    open fun getSameModel() = getSameModelLiveData().value.orEmpty()
    open fun getSameModelLiveData(): LiveData<List<Media2>> = sameModelLiveData

    private val similarMediaLiveData = MutableLiveData<List<Media2>>()
    open fun getSimilarMedia() = getSimilarMediaLiveData().value.orEmpty()
    open fun getSimilarMediaLiveData(): LiveData<List<Media2>> = similarMediaLiveData

    private val buttonLiveData = MutableLiveData<Int>()

    abstract fun getPurchaseState(): PurchaseStateProvider

    open fun getPriceLiveData() = getPurchaseState().getPriceLiveData()

    fun isReady() = isReady

    fun isPremium() = isPremium

    fun isCustomerView() = isCustomerView

    private var isFavorite: Boolean? = false
    open fun isFavorite() = isFavorite


    open fun canDownload(): Boolean = getPurchaseState().canDownload()

    open fun loadSubscriptions() {
        viewModelScope.launch {
            try {
                val subsResponse = getSubscriptionRepository().getSubscriptions(
                        SubscriptionListRequest(
                                expand = mutableListOf("product")
                        )
                )

                val subscriptions = SubscriptionsUtils.toSubscriptions(subsResponse).filter {
                    // Keeps only active subscriptions whose redeemable media type matches this
                    // screen. A null type never matches.
                    it.isActive && it.redeemableFor?.mediaType != null && it.redeemableFor?.mediaType == getMediaType()
                }

                // The list is replaced in place because getButtonLabel reads this same instance.
                this@MediaDetailsViewModel.subscriptions.run {
                    clear()
                    addAll(subscriptions)
                }
            } catch(t: Throwable) {
                // After a failure no subscriptions are kept, so the button falls back to the
                // purchase label.
                this@MediaDetailsViewModel.subscriptions.clear()
            } finally {
                // The label is recomputed on both paths, even when loading subscriptions failed.
                updateButtonLabel()
            }
        }
    }

   open  fun loadMedia(mediaId: String, tracking: Boolean) {

        // Repeat calls for the current id are ignored. reload() clears the id first so that it can
        // bypass this check.
        if ( getMediaId() == mediaId) {
            return
        }

        isTrackingEnabled = tracking

        // The id is stored before the fetch starts, so a second call with the same id is dropped
        // while this load is still running.
        setMediaId(mediaId)

        setLoading()

        viewModelScope.launch(getDispatcher()) {
            try {
                // This starts its own coroutine and is not awaited. The subscription list and
                // button label may update before or after the media arrives.
                loadSubscriptions()
                mediaDetails = fetchMedia(mediaId, tracking)
                (getMediaDetails() as DetailedMedia).applyMediaDetails()
                setSuccess(getMediaDetails())
            } catch (t: Throwable) {
                setError(t)
            }
        }
    }

    open fun setMediaId(mediaId: String) {
        this.mediaId = mediaId
    }

    open fun setViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
    }

    fun setReady(isReady: Boolean) {
        this.isReady = isReady
    }

    fun setPremium(isPremium: Boolean) {
        this.isPremium = isPremium
    }

    fun setCustomerView(isCustomerView: Boolean) {
        this.isCustomerView = isCustomerView
    }

    open fun setFavorite(isFavorite: Boolean?) {
        this.isFavorite = isFavorite
    }

    private fun DetailedMedia.applyMediaDetails() {
        keywordsLiveData.value = keywords.orEmpty()

        sameModelLiveData.value = sameModel
        similarMediaLiveData.value = getSimilarMedia()
        relatedMediaLiveData.value = getRelatedMedia()
    }

    open fun loadRelated() {
        val mediaId = getMediaId()
        // An empty id means no media has been requested yet.
        if(mediaId.isEmpty()) return
        viewModelScope.launch {
            getSearchRepository().onMediaViewed(mediaId, getMediaType())
        }
    }

    private fun updateButtonLabel() {
        buttonLiveData.value = getButtonLabel()
    }

    private val subscriptions = ArrayList<Subscription>()

    /**
     * The download label needs two things: the purchase state must allow downloading, and at least
     * one matching subscription must exist.
     */
    open fun getButtonLabel(): Int = when {
        !canDownload() -> R.string.common_purchase
        subscriptions.isNotEmpty() -> com.miririx.consumer.R.string.common_download
        else -> R.string.common_purchase
    }

    open fun getButtonLiveData(): LiveData<Int> = buttonLiveData

    open fun reload() {
        val media = getMediaId()
        // The id is cleared so that loadMedia's same-id check does not skip the refetch.
        setMediaId("")
        loadMedia(media, isTrackingEnabled)
    }

    open fun getContributor(): Contributor? {
        return (getMediaDetails() as DetailedMedia?)?.contributor
    }


    /**
     * For example, "anna" gives "A". A missing contributor, a null name or a blank name gives "?".
     */
    open fun getContributorInitial() = getContributor()?.displayName?.takeUnless(String::isBlank)?.uppercase(Locale.getDefault())?.substring(0, 1) ?: "?"


    open fun onTrackView() {
        val media = getMediaDetails() ?: return
        val assetId = media.assetId()
        val screenName = getScreenName()
        // Throws NullPointerException if the loaded media has no asset id.
        getTracker().assetPreview(assetId!!, screenName)
        getAnalytics().trackAssetView(media, createAnalyticsContext())
    }
}
