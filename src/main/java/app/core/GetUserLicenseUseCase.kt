/*
 * Suspending call that returns the licences for one UserLicensesListRequest, as a non-null list.
 */
package app.core

import com.miririx.api.studio.models.License
import com.miririx.api.studio.models.request.UserLicensesListRequest

/**
 * One page of the user's licences.
 */
interface GetUserLicenseUseCase {
    suspend fun listLicenses(request: UserLicensesListRequest): List<License>
}
