package app.logout

import app.log.Logger
import app.service.UserAuthRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the account list's [SortUsersUseCase] on every call. */
class PreferenceRepository(
    private val logger: Provider<Logger>,
    private val userRepository: Provider<UserAuthRepository>,
) : Factory<SortUsersUseCase> {
    override fun get(): SortUsersUseCase = SortUsersUseCase(logger.get(), userRepository.get())
}
