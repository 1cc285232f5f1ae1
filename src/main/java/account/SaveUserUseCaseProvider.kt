package account

import app.log.Logger
import app.logout.SaveUserUseCase
import app.service.UserAuthRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Each get builds a new SaveUserUseCase from the current logger and user repository. */
class SaveUserUseCaseProvider(
    private val loggerProvider: Provider<Logger>,
    private val userRepositoryProvider: Provider<UserAuthRepository>,
) : Factory<SaveUserUseCase> {
    override fun get() = SaveUserUseCase(loggerProvider.get(), userRepositoryProvider.get())
}
