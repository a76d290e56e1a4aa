/*
 * status returns the agreement as the data source gives it, and lets its errors propagate. accept
 * turns any non-2xx response into an HttpException, so callers meet both kinds of failure as
 * thrown exceptions.
 */
package app.core

import com.miririx.api.studio.models.TermsOfServiceAgreement
import retrofit2.HttpException

/**
 * The user's agreement to the licence terms of service: status reads it (a 404 means none is on
 * record), accept records it.
 */
class TermsOfServiceUseCase(private val studioDataSource: StudioDataSource) {

    suspend fun status(): TermsOfServiceAgreement = studioDataSource.getTermsOfService()

    suspend fun accept() {
        val response = studioDataSource.acceptTermsOfService()
        if (!response.isSuccessful) throw HttpException(response)
    }
}
