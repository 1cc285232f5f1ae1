/*
 * Two suspending calls: one returns an enum of unspecified type, the other turns an Environment
 * into an AccountState.
 */
package app.service

import app.model.Environment

interface AccountSource {
    suspend fun loadAccountState(): Enum<*>
    suspend fun syncAccount(environment: Environment): AccountState

}
