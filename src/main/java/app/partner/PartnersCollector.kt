/*
 * Forwards each emitted user to the repository's runSync, labelled "Partners".
 */
package app.partner

import kotlinx.coroutines.flow.FlowCollector
import app.model.User

internal class PartnersCollector(private val repository: PartnerRepository) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        repository.runSync(value, "Partners")
    }
}
