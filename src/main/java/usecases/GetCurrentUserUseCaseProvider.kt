package usecases

import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.service.UserAuthRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Each get builds a new GetCurrentUserUseCase from the current logger and user repository. */
class GetCurrentUserUseCaseProvider(
    private val loggerProvider: Provider<Logger>,
    private val userRepositoryProvider: Provider<UserAuthRepository>,
) : Factory<GetCurrentUserUseCase> {
    override fun get() = GetCurrentUserUseCase(loggerProvider.get(), userRepositoryProvider.get())
}
