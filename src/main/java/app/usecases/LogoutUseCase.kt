package app.usecases

import app.log.Logger
import app.service.UserAuthRepository

/**
 * The logout use case that the home/map Dagger factory (MultiProviderFactory, kind 1) builds from
 * the logger and the user repository; its callers use only the constructor.
 */
class LogoutUseCase(
    private val logger: Logger,
    private val userAuthRepository: UserAuthRepository
)
