package app.login

import app.log.Logger
import app.logout.LoginSyncUseCase
import app.service.UserAuthRepository
import app.sync.UserLoginWithSynchronizationCoordinator
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a [LoginSyncUseCase] on every call. */
class LoginSyncUseCaseFactory(
    private val logger: Provider<Logger>,
    private val userRepository: Provider<UserAuthRepository>,
    private val coordinator: Provider<UserLoginWithSynchronizationCoordinator>,
) : Factory<LoginSyncUseCase> {
    override fun get(): LoginSyncUseCase = LoginSyncUseCase(logger.get(), userRepository.get(), coordinator.get())
}
