package app.logout

import app.log.Logger
import app.service.UserAuthRepository
import javax.inject.Provider

/** The graph's factory of [GetCurrentUserUseCase]: a new use case on every get. */
class LocaleHolder(
    private val logger: Provider<Logger>,
    private val userRepository: Provider<UserAuthRepository>,
) : Provider<GetCurrentUserUseCase> {
    override fun get() = GetCurrentUserUseCase(logger.get(), userRepository.get())
}
