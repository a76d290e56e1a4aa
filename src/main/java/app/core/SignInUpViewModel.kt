/*
 * Builds the browser authorize URLs, takes the code out of a returning redirect link and exchanges
 * it through the login repository, publishing loading, success or error state. The user and the
 * login status are read straight from UserManager.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.accounts.constants.ApiConstants
import com.miririx.api.accounts.http.UrlBuilder
import com.miririx.common.models.User
import com.miririx.consumer.utils.LoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-in and sign-up in the browser: the accounts site's authorize page, which sends the browser
 * back to the app's redirect url with a code (a view intent MainActivity hands to parseDeepLink
 * and openDeepLink); the code is exchanged for the user, whom the login repository stores. The
 * state is loading while that runs, then success with the user or the failure.
 */
class SignInUpViewModel(
    private val loginRepository: LoginRepository,
    private val userManager: UserManager,
) : BaseViewModel3() {

    /** Every user set or cleared. */
    val user: LiveData<User?> get() = userManager.getAuthStore()

    val isLoggedIn: Boolean get() = userManager.isLoggedIn()

    fun userLiveData(): LiveData<User?> = user

    /**
     * A plain field, kept only as long as this view model instance lives.
     */
    private var pending: PendingNavigation? = null

    /** Where to go once signed in; null when nowhere. */
    val pendingNavigation: PendingNavigation? get() = pending

    fun setPendingNavigation(navigation: PendingNavigation?) {
        pending = navigation
    }

    fun getSignInUrl(): String = authorizeUrl("login")

    fun getSignUpUrl(): String = authorizeUrl("signup")

    /**
     * The two URLs differ only in the type argument; the environment is read from LoginUtil at
     * call time.
     */
    private fun authorizeUrl(type: String): String =
        UrlBuilder.buildOAuthAuthorizeUrl(LoginUtil.getLoginEnvironment(), ApiConstants.URL_OAUTH_AUTHORIZE, type, "", REDIRECT_URL)

    /**
     * The code of a sign-in redirect (REDIRECT_URL with a code parameter); null for any other
     * link.
     */
    fun parseDeepLink(url: String): String? {
        if (!url.startsWith(REDIRECT_URL)) return null
        // For example REDIRECT_URL plus ?code=abc gives abc; an empty code, a link without code or
        // any url not starting with REDIRECT_URL gives null.
        return Uri.parse(url).getQueryParameter("code")?.takeIf { it.isNotEmpty() }
    }

    /** Exchanges the code of a sign-in redirect for the signed-in user. */
    fun openDeepLink(code: String) {
        // Set before launching, so observers see loading before the exchange starts.
        setLoading()
        viewModelScope.launch {
            try {
                // The exchange runs on the IO dispatcher; setSuccess and setError run back in
                // viewModelScope's context.
                setSuccess(withContext(Dispatchers.IO) { loginRepository.login(code) })
            } catch (e: Exception) {
                setError(e)
            }
        }
    }

    companion object {
        /** Where the authorize page sends the browser back to: MainActivity's view intent filter. */
        const val REDIRECT_URL = "miririx://signin"
    }
}
