/*
 * One suspending call that takes the licences to request and a direct-download flag and returns
 * the API's LicenseCreateResponse.
 */
package app.core

import com.miririx.api.studio.models.LicenseContent
import com.miririx.api.studio.models.response.LicenseCreateResponse

/**
 * Licenses the content (or downloads it again) and answers with its download urls.
 */
interface LicenseCreateUseCase {
    suspend fun createLicense(isDirectDownload: Boolean, licenses: List<LicenseContent>): LicenseCreateResponse
}
