/*
 * Builds one license request from the given contents and sends it to one of three data-source
 * endpoints. The account scope comes from the current user, and the network call runs on the IO
 * dispatcher.
 */
package app.core

import com.miririx.api.studio.models.LicenseContent
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.api.studio.models.response.LicenseCreateResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Creates licenses through the studio data source, picking the endpoint from the download type
 * and whether the first license carries a subscription id.
 */
class LicenseCreator(
    private val studioDataSource: StudioDataSource,
    private val userManager: UserManager,
    private val ioDispatcher: CoroutineDispatcher) : LicenseCreateUseCase {

    override suspend fun createLicense(isDirectDownload: Boolean, licenses: List<LicenseContent>): LicenseCreateResponse {
        // Only the first license's subscription id is checked; an empty list gives null.
        val licenseSubId = licenses.firstOrNull()?.subscriptionId
        // Throws NullPointerException if there is no current user.
        val user = userManager.getCurrentUser(false)!!
        // Premier users use their organization scope, so organizationId 42 gives
        // "organization-42"; every other user gets "current".
        val accountScope: String = if (user.isPremier) "organization-${user.organizationId}" else "current"

        val createLicenseRequest = LicenseCreateRequest(
            shouldRelicense = isDirectDownload,
            content = licenses
        )

        // Only the data-source call is moved to the IO dispatcher; the user lookup and request
        // building run in the caller's context.
        return withContext(ioDispatcher) {
            // A direct download always wins, even when a subscription id is present.
            when {
                isDirectDownload -> studioDataSource.createLicenseByKey(accountScope, createLicenseRequest)
                licenseSubId == null -> studioDataSource.createLicenseForUser(accountScope, createLicenseRequest)
                else -> studioDataSource.createLicense(accountScope, createLicenseRequest)
            }
        }
    }
}
