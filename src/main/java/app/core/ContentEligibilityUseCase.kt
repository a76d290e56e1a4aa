/*
 * The answer is the studio API model, which ContentEligibilityMapper.map turns into the UI model.
 * That mapper also accepts null.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.ContentEligibility

/**
 * What stands between the user and a licence for one media item: terms, subscriptions with
 * credits, earlier licences.
 */
interface ContentEligibilityUseCase {
    suspend fun fetchLicenseEligibility(id: String, type: MediaTypeEnum): ContentEligibility?
}
