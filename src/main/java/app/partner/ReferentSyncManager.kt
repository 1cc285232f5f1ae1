/*
 * Keeps the stored Referent of the connected user in line with the remote one. start collects the
 * user state flow, reduced to users of connected states, and calls runSync for each new user id.
 * sync fetches the remote Referent, then saves it locally or deletes the local copy.
 * loadProfileData reads only the local store.
 */
package app.partner

import app.account.ReferentRepository
import app.error.ErrorResult
import app.log.Logger
import app.model.User
import app.partner.sync.ReferentRepository as ReferentDbDataSource
import app.partner.sync.deleteReferent
import app.partner.sync.getReferent
import app.partner.sync.saveReferent
import app.log.logWarning
import app.model.Referent
import app.service.ProfileRepository
import app.service.UserAuthRepository
import tracing.Tracer
import data.flow.collectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/*
Synchronisation between sources of Referent
*/
class ReferentSyncManager(
    logger: Logger,
    private val remoteDataSource: ReferentRepository,
    private val dbDataSource: ReferentDbDataSource,
    private val userRepository: UserAuthRepository,
    private val tracer: Tracer,
    private val coroutineScope: CoroutineScope
) : Composer(logger), ProfileRepository {

    override fun start() {
        // Runs until coroutineScope is cancelled. Disconnected states are dropped before the id
        // check, so the sequence connected A, disconnected, connected A triggers only one sync.
        coroutineScope.launch {
            // connected states only, mapped to their user, repeated users skipped
            ReferentFlow(
                ValueFlow(SuccessFlow(userRepository.userStateFlow()))
                    .distinctUntilChangedBy { it.id }
            ).collect { user ->
                runSync(user, "Referent")
            }
        }
    }

    override suspend fun loadProfileData(): Referent? {
        val user = userRepository.userStateFlow().collectState()
        return dbDataSource.getReferent(user.id)
    }

    override suspend fun sync(user: User) {
        try {
            tracer.startTrace("sync_referent")

            val remoteReferent = remoteDataSource.fetchReferent(user)

            if (remoteReferent == null) {
                // A null remote result deletes the stored Referent, so no stale copy remains.
                dbDataSource.deleteReferent(user.id)
            } else {
                dbDataSource.saveReferent(user.id, remoteReferent)
            }
        } catch (e: ErrorResult) {
            // Only ErrorResult is caught here; other exceptions propagate, and the finally block
            // still stops the trace.
            logger.logWarning(
                e,
                "Error during Referent update. Non essential data.\n We can ignore it."
            )
        } finally {
            tracer.stopTrace("sync_referent")
        }
    }
}
