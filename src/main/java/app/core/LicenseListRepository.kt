/*
 * Gives the licenses for a request by calling the studio data source and returning only the items
 * of its response.
 */
package app.core

import com.miririx.api.studio.models.License
import com.miririx.api.studio.models.request.UserLicensesListRequest

class LicenseListRepository(
    private val studioDataSource: StudioDataSource,
) : GetUserLicenseUseCase {

    override suspend fun listLicenses(request: UserLicensesListRequest): List<License> {
        return studioDataSource.getUserLicenses(request).items
    }
}
