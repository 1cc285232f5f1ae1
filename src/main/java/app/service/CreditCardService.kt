/*
 * A StateFlow of unspecified type, beside two suspending calls that return nothing.
 */
package app.service

import kotlinx.coroutines.flow.StateFlow

interface CreditCardService {
    fun cardFlow(): StateFlow<*>
    suspend fun deleteCard()
    suspend fun loadCards()
}
