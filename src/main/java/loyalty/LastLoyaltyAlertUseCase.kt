package loyalty

import app.service.PaymentRepository
import app.service.UserAuthRepository
import data.flow.collectContent
import java.time.ZonedDateTime

/**
 * Records, for the signed-in user, that the loyalty alert was shown: with the voucher's creation
 * date when the user has a code (read back by the prompt's cooldown), or today's date when not
 * (read back by the points check). Without a signed-in user nothing is recorded.
 */
class LastLoyaltyAlertUseCase(
    private val loyaltyRepository: PaymentRepository,
    private val userRepository: UserAuthRepository,
) {

    sealed class Value {
        data object None : Value()
        data class WithDate(val date: ZonedDateTime) : Value()
    }

    suspend fun save(value: Value) {
        val user = userRepository.userStateFlow().collectContent() ?: return
        val email = user.email.orEmpty()
        when (value) {
            Value.None -> loyaltyRepository.createInvoice(email, ZonedDateTime.now())
            is Value.WithDate -> loyaltyRepository.scheduleInvoice(email, value.date)
        }
    }
}
