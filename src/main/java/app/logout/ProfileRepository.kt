package app.logout

import app.log.Logger
import app.service.UserAuthRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the account list's [ListUsersUseCase] on every call. */
class ProfileRepository(
    private val logger: Provider<Logger>,
    private val userRepository: Provider<UserAuthRepository>,
) : Factory<ListUsersUseCase> {
    override fun get(): ListUsersUseCase = ListUsersUseCase(logger.get(), userRepository.get())
}
