package loyalty

import app.log.Logger
import app.service.PaymentRepository
import javax.inject.Provider

/** The graph's factory of [UserInfoUseCase]: a new use case on every get. */
class WalletApi(
    private val logger: Provider<Logger>,
    private val repository: Provider<PaymentRepository>,
) : Provider<UserInfoUseCase> {
    override fun get() = UserInfoUseCase(logger.get(), repository.get())
}
