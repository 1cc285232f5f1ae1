package app.service

import Ck.X_2

/**
 * Unlike SessionService and LoginService, this interface is not Resettable.
 */
interface CreditCardService {
    fun cardFlow(): X_2<*>
    suspend fun deleteCard()
    suspend fun loadCards()
}
