package app.core

import com.miririx.consumer.constants.EnvironmentConstants

/**
 * Where the remote APIs are and the client credentials the app calls them with; by default
 * EnvironmentConstants' values when created (its hosts follow the host setting).
 */
class ApiConfiguration(
    val studioApiHost: String = EnvironmentConstants.HOST_STUDIO_API,
    val accountsHost: String = EnvironmentConstants.HOST_ACCOUNTS,
    val publicApiHost: String = EnvironmentConstants.HOST_PUBLIC_API,
    val clientId: String = EnvironmentConstants.OAUTH_CLIENT_ID,
    val clientSecret: String = EnvironmentConstants.OAUTH_SECRET,
    val dataDomeClientKey: String = EnvironmentConstants.DATA_DOM_KEY,
)
