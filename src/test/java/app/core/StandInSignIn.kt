package app.core

import com.miririx.api.accounts.http.UrlBuilder
import com.miririx.consumer.utils.LoginUtil
import java.net.HttpURLConnection
import java.net.URL

/**
 * Signs in as a person would: the stand-in's sign-in page (built by the app's own url builder)
 * sends back a code, which the app's login repository exchanges for the user.
 */
suspend fun signInThroughStandIn(network: NetworkComponent) {
    val page = UrlBuilder.buildOAuthAuthorizeUrl(LoginUtil.getLoginEnvironment(), "%s/oauth/authorize", "", "", "miririx://signin")
    val connection = URL(page).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    // substringAfter keeps everything after the first "code=", and keeps the whole header when
    // there is none.
    network.loginRepository().login(connection.getHeaderField("Location").substringAfter("code="))
}
