/*
 * For each emitted user, checks that user's services in the repository's database source, then
 * refreshes the environment state, in that order.
 */
package app.partner

import kotlinx.coroutines.flow.FlowCollector
import app.model.User

internal class PartnerSyncCollector(private val repository: PartnerRepository) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        refreshPartners(value)
    }

    suspend fun refreshPartners(value: User) {
        repository.partnerDbDataSource.checkUserServices(value)
        repository.environmentState.refreshState(value)
    }
}
