package app.logout

import app.log.Logger
import app.service.UserAuthRepository
import usecase.UseCase

/**
 * Signs the connected user out: the user repository's state becomes disconnected. The accounts
 * stored on the device stay (removing one is [LoginSyncUseCase]'s job, clearing the data
 * `ClearUseCase`'s).
 */
class LogoutInteractor(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(request: Unit) {
        userRepository.checkLogin()
    }

    /** What the user chose to leave when asked to confirm the log-out. */
    enum class LogoutPreference { CURRENT_ACCOUNT }
}
