package app.partner

import app.model.ConnectionState
import app.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The accounts signed in on the device and the connected one.
 *
 * Accounts are kept for the life of the process: nothing is stored yet, so the app starts with no
 * connected user ([ConnectionState.Disconnected]). It becomes the implementation of
 * [app.service.UserAuthRepository] once the local user store (`app.partner.sync.UserRepository`,
 * ORMLite) compiles; the interface's other members come with their callers.
 */
class UserRepositoryImpl {

    private val accounts = LinkedHashMap<String, User>()

    private val state = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected())

    fun userStateFlow(): StateFlow<ConnectionState> = state.asStateFlow()

    /** Keeps [user] among the accounts (replacing the one with the same login) as the connected one. */
    suspend fun registerUser(user: User) {
        synchronized(accounts) {
            accounts[user.login] = user
        }
        state.value = ConnectionState.Connected(user)
    }
}
