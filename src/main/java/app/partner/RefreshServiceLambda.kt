/*
 * Clears the partner database first, so a logged-out or sessionless user leaves it empty.
 * Otherwise the fetched levels are saved, and an ApiException from saving is rethrown as
 * DatabaseException.
 */
package app.partner

import app.error.ErrorMapper
import app.error.ApiException
import app.model.User

internal class RefreshServiceLambda(
    val service: PoiSyncRepository,
    val request: User
) {
    suspend fun invoke() {
        service.partnerDbDataSource.clear()
        if (request.isLoggedOut || !request.hasSession) return
        val levels = service.remoteDataSource.fetchLevels(request)
        try {
            service.partnerDbDataSource.saveLevels(levels)
        } catch (ex: ApiException) {
            throw ErrorMapper.DatabaseException(ex.localizedMessage)
        }
    }
}
