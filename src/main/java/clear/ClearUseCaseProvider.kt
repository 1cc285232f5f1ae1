package clear

import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider
import repository.ClearRepository

/** Builds the use case that clears the app's data (a new environment starts from nothing). */
class ClearUseCaseProvider(
    private val logger: Provider<Logger>,
    private val clearRepository: Provider<ClearRepository>,
) : Factory<ClearUseCase> {
    override fun get(): ClearUseCase = ClearUseCase(logger.get(), clearRepository.get())
}
