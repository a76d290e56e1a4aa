/*
 * Fetches the account from the remote data source on the injected IO dispatcher and keeps only its
 * visitorId and visitId, returning them as a Visitor.
 */
package app.core

import com.miririx.api.accounts.models.Visitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * VisitorRepository coordinates access to visitor api
 */
class VisitorRepository(
    private val remoteDataSource: AccountContract,
    private val ioDispatcher: CoroutineDispatcher
) : VisitorProvider {
    override suspend fun fetchVisitor() = withContext(ioDispatcher) {
        remoteDataSource.fetchAccount().let { visitorResponse ->
            Visitor(visitorResponse.visitorId, visitorResponse.visitId)
        }
    }
}
