/*
 * Subclasses write the protected flows and emit into the event flows, and the screen reads them
 * through the getters as read-only StateFlow and SharedFlow. Each dialog's flag is raised by its
 * opener and lowered by its dismiss or confirm handler or by resetState. The purchase testing
 * choice maps a label to a stored value by position in two string arrays. The flows read from
 * consumerPreferences are lazy because the abstract consumerPreferences and resourceProvider are
 * overridden in a subclass, whose properties are not yet set while this base class is constructed.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the More screen and what its rows do: the subclass fills the labels and answers
 * the settings, links and account; the dialogs it opens and the developer settings are kept here.
 * Links come out of linkEventsFlow as addresses, places to go out of navigationEventsFlow.
 */
abstract class BaseMoreViewModel : BaseViewModel3() {

    protected abstract val consumerPreferences: ConsumerPreferences
    protected abstract val resourceProvider: ResourceProvider

    /** Whether the day/night mode dialog is open. */
    protected val _isLoading = MutableStateFlow(false)
    protected val _isProcessing = MutableStateFlow(false)
    protected val _themeLabel = MutableStateFlow("")
    protected val _languageLabel = MutableStateFlow("")
    /**
     * Both toggles start on until a subclass writes what is stored.
     */
    protected val _analyticsEnabled = MutableStateFlow(true)
    protected val _notificationsEnabled = MutableStateFlow(true)
    protected val _showSignOutPrompt = MutableStateFlow(false)
    protected val _isNotPremier = MutableStateFlow(false)
    protected val _isSignedIn = MutableStateFlow(false)
    protected val _accountLabel = MutableStateFlow("")
    private val notificationsVisible = MutableStateFlow(true)
    private val iapTestingDialogVisible = MutableStateFlow(false)
    /**
     * Reads consumerPreferences at the first getIapTestingMode call, after the subclass is built,
     * and shows the stored value as its label.
     */
    private val iapTestingMode by lazy { MutableStateFlow(iapTestingLabel(consumerPreferences.iapTestingMode)) }
    private val developerSettingsVisible by lazy { MutableStateFlow(consumerPreferences.developerSettingsEnabled) }
    private val onboardingCarouselAlwaysShow by lazy { MutableStateFlow(consumerPreferences.alwaysShowOnboarding) }

    /**
     * Without replay, an event emitted while nothing collects is lost; the one-slot buffer lets
     * tryEmit succeed without waiting while a collector is still busy with the previous event.
     */
    protected val linkEventsFlow = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    protected val navigationEventsFlow = MutableSharedFlow<AboutItem?>(extraBufferCapacity = 1)

    abstract fun versionText(): String
    abstract fun copyrightText(): String
    abstract fun getThemeTitles(): List<String>
    abstract fun getLanguageCodes(): List<String>

    /** Opens the day/night mode dialog. */
    abstract fun showLoading()
    abstract fun onThemeSelected(selectedValue: String)
    abstract fun onLanguageSelected(selectedValue: String)
    abstract fun setAnalyticsEnabled(enabled: Boolean)
    abstract fun setNotificationsEnabled(enabled: Boolean)
    abstract fun openTermsOfService()
    abstract fun openPrivacyPolicy()
    abstract fun shareBlog()
    abstract fun contactUs()
    abstract fun openPlans()
    abstract fun openOpenSourceLibraries()
    abstract fun openPlayStore()
    abstract fun openFacebook()
    abstract fun openInstagram()
    abstract fun openLinkedIn()
    abstract fun openPinterest()
    abstract fun openTumblr()
    abstract fun openTwitter()
    abstract fun openVimeo()
    abstract fun openYouTube()
    abstract fun onAccountClicked()
    abstract fun signOut()

    fun getUrlEvents(): SharedFlow<String?> = linkEventsFlow
    fun getNavigationEvents(): SharedFlow<AboutItem?> = navigationEventsFlow

    /**
     * The account row's visibility follows _isNotPremier, not _isSignedIn.
     */
    fun getMyAccountVisible(): StateFlow<Boolean> = _isNotPremier
    fun getAccountLabel(): StateFlow<String> = _accountLabel
    fun getNotificationsVisible(): StateFlow<Boolean> = notificationsVisible
    fun getNotificationsEnabled(): StateFlow<Boolean> = _notificationsEnabled
    fun getDayNightMode(): StateFlow<String> = _themeLabel
    fun getDayNightModeDialogVisible(): StateFlow<Boolean> = _isLoading

    fun onDayNightModeDialogDismissed() {
        _isLoading.value = false
    }

    fun getSignOutDialogVisible(): StateFlow<Boolean> = _showSignOutPrompt

    fun onSignOutConfirmed() {
        _showSignOutPrompt.value = false
        signOut()
    }

    fun onSignOutDismissed() {
        _showSignOutPrompt.value = false
    }

    /** The developer section shows in debuggable builds only. */
    fun getDeveloperSettingsVisible(): StateFlow<Boolean> = developerSettingsVisible

    fun getIapTestingDialogVisible(): StateFlow<Boolean> = iapTestingDialogVisible
    fun getIapTestingMode(): StateFlow<String> = iapTestingMode

    /** The purchase testing modes by label, in the order of their stored values. */
    fun getIapTestingOptions(): List<String> = resourceProvider.getStringArray(com.miririx.consumer.R.array.more_iap_keys).toList()

    fun onIapTestingClick() {
        iapTestingDialogVisible.value = true
    }

    fun onIapTestingDialogDismissed() {
        iapTestingDialogVisible.value = false
    }

    /** Stores the value that stands at the chosen label's position. */
    fun onIapTestingSelected(label: String) {
        iapTestingDialogVisible.value = false
        val values = resourceProvider.getStringArray(com.miririx.consumer.R.array.more_iap_values)
        // Example: the label at index 2 stores values[2]; an unknown label gives index -1,
        // getOrNull returns null and nothing is stored, though the dialog is already closed.
        val value = values.getOrNull(getIapTestingOptions().indexOf(label)) ?: return
        consumerPreferences.iapTestingMode = value
        // The preference is written before the flow, so the shown label matches what is stored.
        iapTestingMode.value = label
    }

    fun getOnboardingCarouselAlwaysShow(): StateFlow<Boolean> = onboardingCarouselAlwaysShow

    fun onOnboardingCarouselAlwaysShowChange(alwaysShow: Boolean) {
        consumerPreferences.alwaysShowOnboarding = alwaysShow
        onboardingCarouselAlwaysShow.value = alwaysShow
    }

    /**
     * Closes the dialogs the screen has open.
     */
    protected fun resetState() {
        // Labels, toggles and developer settings are left as they are.
        _isLoading.value = false
        _showSignOutPrompt.value = false
        iapTestingDialogVisible.value = false
    }

    private fun iapTestingLabel(value: String): String {
        val values = resourceProvider.getStringArray(com.miririx.consumer.R.array.more_iap_values)
        // Example: a stored value missing from more_iap_values gives -1, which is coerced to 0, so
        // the first label shows; if there are no labels the result is an empty string.
        return getIapTestingOptions().getOrElse(values.indexOf(value).coerceAtLeast(0)) { "" }
    }
}
