/*
 * Fetches the license eligibility of one piece of content by wrapping its id and media type in a
 * request to the studio data source and returning the response item.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.ContentEligibility
import com.miririx.api.studio.models.request.LicenseEligibilityRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LicenseEligibilityRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : ContentEligibilityUseCase {


    override suspend fun fetchLicenseEligibility(
        id: String,
        type: MediaTypeEnum
    ): ContentEligibility? {
        // The request runs on the injected dispatcher, and a null item in the response reaches the
        // caller as null.
        return withContext(ioDispatcher) {
            val request = LicenseEligibilityRequest(type, id)
            val eligibilityResponse = studioDataSource.checkLicenseEligibility(request)
            return@withContext eligibilityResponse.item
        }
    }
}
