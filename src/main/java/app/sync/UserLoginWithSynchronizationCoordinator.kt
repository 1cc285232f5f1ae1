package app.sync

import app.account.LoginRepository
import app.model.ConnectionState
import app.model.Credentials
import app.model.User
import app.partner.LoginConfigurationRepository
import app.service.UserAuthRepository

/**
 * Signs a user in against the backend, keeps the account as the connected one, then brings its
 * minimal data up to date. A failure of the login (wrong credentials, network) is thrown as it
 * comes ([app.error.ApiErrors]); nothing is stored then.
 */
class UserLoginWithSynchronizationCoordinator(
    private val loginRepository: LoginRepository,
    private val userRepository: UserAuthRepository,
    private val synchronizeMinimalData: SynchronizeMinimalDataUseCase,
    private val loginConfigurationRepository: LoginConfigurationRepository,
) {

    suspend fun login(credentials: Credentials): User {
        // The account last used on the device keeps its local-only data (e.g. its saved
        // reference) when it logs in again.
        val previousUser = when (val state = userRepository.userStateFlow().value) {
            is ConnectionState.Connected -> state.user
            is ConnectionState.Disconnected -> state.lastConnected
            ConnectionState.Initializing -> null
        }
        val response = loginRepository.login(credentials, previousUser)
        loginConfigurationRepository.saveLoginConfiguration(response.user, response.loginConfigPart)
        userRepository.registerUser(response.user)
        synchronizeMinimalData.execute(Unit)
        return response.user
    }
}
