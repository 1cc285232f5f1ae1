package loyalty

import app.service.PaymentRepository
import app.service.UserAuthRepository
import javax.inject.Provider

/** The graph's factory of [LastLoyaltyAlertUseCase]: a new use case on every get. */
class DiscountCodeProvider(
    private val loyaltyRepository: Provider<PaymentRepository>,
    private val userRepository: Provider<UserAuthRepository>,
) : Provider<LastLoyaltyAlertUseCase> {
    override fun get() = LastLoyaltyAlertUseCase(loyaltyRepository.get(), userRepository.get())
}
