/*
 * Declares a flow observed per user id and a suspending save of a UserIdUpdate.
 */
package app.address

import app.partner.UserIdUpdate
import kotlinx.coroutines.flow.Flow

interface AddressFlowDao {
    fun observeByUserId(userId: String): Flow<*>

    suspend fun save(entity: UserIdUpdate)
}
