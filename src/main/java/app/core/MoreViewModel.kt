/*
 * Backs the settings and about screen. It copies stored preferences and the current user into
 * state held by BaseMoreViewModel, writes the user's choices back to ConsumerPreferences, and
 * turns taps into analytics events plus link or navigation emissions. Property initializers and
 * the init block run in declaration order, so the version strings and the analytics context exist
 * before any handler runs. User state arrives two ways: from a collector on the auth store, and
 * from one direct read of the cached user at the end of init.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.core.TrackingEvent.EVENT_PARAM_VALUE_BLOG_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_CONTACT_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_FACEBOOK_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_INSTAGRAM_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_LINKEDIN_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_PINTEREST_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_PRIVACY_POLICY_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_TERMS_OF_SERVICE_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_TUMBLR_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_TWITTER_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_VIMEO_LINK
import app.core.TrackingEvent.EVENT_PARAM_VALUE_YOUTUBE_LINK
import com.miririx.common.R
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.User
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The context is used only while the object is built, to read package info, and is not kept.
 */
class MoreViewModel(
    context: Context,
    override val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    override val consumerPreferences: ConsumerPreferences,
    private val notificationsManager: ListenerHub,
    private val analyticsManager: AnalyticsManager,
    private val consumerUrlBuilder: ConsumerUrlBuilder,
    private val userManager: UserManager,
    private val damCollectionRepository: DamCollectionRepository
) : BaseMoreViewModel() {
    /**
     * Both values are read once here; if the package lookup fails, each becomes an empty string
     * instead of throwing.
     */
    private val appVersionName = getAppVersionName(context)
    private val appVersionCode = getAppVersionCode(context)
    /**
     * Passed to every tracking call below, so all events from this screen share one context.
     */
    private val analyticsContext = ScreenAnalyticsContext(AnalyticsScreen.MORE)

    init {
        updateInitialState()
        updateThemeLabel()
        updateLanguageLabel()

        // Each user the auth store emits, including null, rewrites the signed-in, premier and
        // account-label state through updateUserState.
        viewModelScope.launch {
            userManager.getAuthStore().asFlow().collect { user ->
                updateUserState(user)
            }
        }

        // Sets the user state at once from the cached user, without waiting for the collector to
        // receive its first value.
        updateUserState(userManager.getUser(tryRefresh = false))
    }

    /**
     * The version name and then the version code fill the format string, for example "2.3" and
     * "41".
     */
    override fun versionText(): String =
        resourceProvider.getFormattedString(R.string.common_version, appVersionName, appVersionCode)

    override fun copyrightText(): String =
        resourceProvider.getFormattedString(R.string.common_copyright, DateFormatter().format(Date()))

    override fun getThemeTitles(): List<String> = ThemeMode.entries.map { it.title }

    override fun getLanguageCodes(): List<String> = resourceProvider.languages.keys.toList()

    override fun showLoading() {
        _isLoading.value = true
    }

    /**
     * Clears the loading flag that showLoading sets. The label keeps the raw selected string, and
     * only the preference stores the parsed ThemeMode.
     */
    override fun onThemeSelected(selectedValue: String) {
        _isLoading.value = false
        val themeMode = ThemeMode.fromValue(selectedValue)
        _themeLabel.value = selectedValue
        consumerPreferences.theme = themeMode
    }

    override fun onLanguageSelected(selectedValue: String) {
        // If no key matches, first throws NoSuchElementException; if the matched value is not an
        // integer, toInt throws NumberFormatException. Either way, the steps after it do not run,
        // but resetState has already run.
        resetState()
        // Entries map selectable values to numeric language ids
        val code = resourceProvider.languages.entries.first { it.key == selectedValue }.value.toInt()
        LanguageSettings.applyLanguage(code)
        consumerPreferences.language = code
        // The numeric id is sent as its decimal string, so id 3 is tracked as "3".
        analyticsManager.trackLanguage(code.toString(), analyticsContext)
        _languageLabel.value = resourceProvider.getLanguageName(code)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        consumerPreferences.analyticsEnabled = enabled
        _analyticsEnabled.value = enabled
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // The listener hub is told first, then the preference is saved, then the visible state is
        // updated.
        notificationsManager.onVisibilityChanged(enabled)
        consumerPreferences.notificationsEnabled = enabled
        _notificationsEnabled.value = enabled
    }

    override fun openTermsOfService() {
        // The event is tracked before the localized URL is built; tryEmit does not suspend, so
        // this handler stays synchronous.
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_TERMS_OF_SERVICE_LINK, analyticsContext)
        val url = consumerUrlBuilder.termsOfServiceUrl(localeProvider.language)
        linkEventsFlow.tryEmit(url)
    }

    override fun openPrivacyPolicy() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_PRIVACY_POLICY_LINK, analyticsContext)
        val url = consumerUrlBuilder.privacyPolicyUrl(localeProvider.language)
        linkEventsFlow.tryEmit(url)
    }
    override fun shareBlog() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_BLOG_LINK, analyticsContext)
        val url = consumerUrlBuilder.blogUrl(localeProvider.language)
        linkEventsFlow.tryEmit(url)
    }

    override fun contactUs() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_CONTACT_LINK, analyticsContext)
        val url = consumerUrlBuilder.contactUrl(localeProvider.language)
        linkEventsFlow.tryEmit(url)
    }

    /**
     * The navigation handlers emit an AboutItem and track no analytics event.
     */
    override fun openPlans() {
        navigationEventsFlow.tryEmit(AboutItem.PLANS)
    }

    override fun openOpenSourceLibraries() {
        navigationEventsFlow.tryEmit(AboutItem.OPEN_SOURCE_LIBRARIES)
    }

    override fun openPlayStore() {
        navigationEventsFlow.tryEmit(AboutItem.PLAY_STORE)
    }

    override fun openFacebook() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_FACEBOOK_LINK, analyticsContext)
        // The social links are fixed URLs that do not depend on the locale, unlike the links built
        // by consumerUrlBuilder.
        linkEventsFlow.tryEmit("https://www.facebook.com/AcmePictures")
    }

    override fun openInstagram() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_INSTAGRAM_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://instagram.com/acmepictures")
    }

    override fun openLinkedIn() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_LINKEDIN_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://www.linkedin.com/company/acmepictures/")
    }

    override fun openPinterest() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_PINTEREST_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://www.pinterest.com/acmepictures/")
    }

    override fun openTumblr() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_TUMBLR_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://acmepictures.tumblr.example")
    }

    override fun openTwitter() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_TWITTER_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://twitter.com/AcmePictures")
    }

    override fun openVimeo() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_VIMEO_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://vimeo.com/acmepictures")
    }

    override fun openYouTube() {
        analyticsManager.trackEvent(EVENT_PARAM_VALUE_YOUTUBE_LINK, analyticsContext)
        linkEventsFlow.tryEmit("https://www.youtube.com/user/AcmePicturesInc")
    }

    override fun onAccountClicked() {
        val user = userManager.getUser(tryRefresh = false)
        // A null user and an anonymous user both go to sign-in; only a real account sees the
        // sign-out prompt.
        if (user == null || user.isAnonymous) {
            requestSignIn()
        } else {
            _showSignOutPrompt.value = true
        }
    }

    /**
     * Sets no state itself. The screen updates only through the auth-store collector in init, if
     * clearing the user makes the store emit.
     */
    override fun signOut() {
        damCollectionRepository.clear()
        userManager.clearUser()
    }

    /**
     * Sets processing to false and loads the analytics flag and the theme title from the stored
     * preferences.
     */
    private fun updateInitialState() {
        _isProcessing.value = false
        _analyticsEnabled.value = consumerPreferences.analyticsEnabled
        _themeLabel.value = consumerPreferences.theme.title
    }

    /**
     * Copies the stored notifications preference into its state flow.
     */
    private fun updateThemeLabel() {
        _notificationsEnabled.value = consumerPreferences.notificationsEnabled
    }

    private fun updateLanguageLabel() {
        _languageLabel.value = resourceProvider.getLanguageName(resourceProvider.currentLanguageCode)
    }

    private fun requestSignIn() {
        navigationEventsFlow.tryEmit(AboutItem.SIGN_IN)
    }

    /**
     * For example: null gives not-premier false, signed-in false and the sign-in label; a user
     * with isPremier null gives not-premier false, because null == false is false; isPremier false
     * gives not-premier true.
     */
    private fun updateUserState(user: User?) {
        val isAnonymous = user == null || user.isAnonymous
        // Only a signed-in user explicitly marked as not premier counts here
        _isNotPremier.value = if (isAnonymous) false else user!!.isPremier == false
        _isSignedIn.value = !isAnonymous
        // A signed-in user with no userName is shown as "user" in the sign-out label.
        val userName = if (!isAnonymous) user!!.userName ?: "user" else "user"
        _accountLabel.value = if (isAnonymous) resourceProvider.getString(R.string.common_sign_in)
        else resourceProvider.getFormattedString(R.string.common_sign_out_user, userName)
    }

    private fun getAppVersionCode(context: Context): String = try {
        // From API 28 (P) onward, longVersionCode is read; older releases use the int versionCode.
        // Both end up as strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        else @Suppress("DEPRECATION") context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    private fun getAppVersionName(context: Context): String = try {
        // A null versionName becomes "0", while a failed lookup becomes an empty string, so the
        // two cases stay apart.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
