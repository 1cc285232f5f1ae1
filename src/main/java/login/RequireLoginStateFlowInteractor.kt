package login

import app.log.Logger
import app.model.ConnectionState
import app.service.UserAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import usecase.UseCase

/**
 * The login state of the app, following the user repository's connection state: a connected user
 * is [LoginState.LoggedIn], no user [LoginState.LoggedOut], and [LoginState.Pending] while the
 * stored session is being read.
 */
class RequireLoginStateFlowInteractor(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, Flow<LoginState>>(logger) {

    override suspend fun run(request: Unit): Flow<LoginState> =
        userRepository.userStateFlow()
            .map { state ->
                when (state) {
                    is ConnectionState.Connected -> LoginState.LoggedIn(state.user)
                    is ConnectionState.Disconnected -> LoginState.LoggedOut
                    ConnectionState.Initializing -> LoginState.Pending
                }
            }
            .distinctUntilChanged()
}
