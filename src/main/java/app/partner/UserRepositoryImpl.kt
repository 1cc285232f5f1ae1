package app.partner

import app.account.LoginRepository
import app.error.ApiException
import app.log.Logger
import app.logout.ContactValidationUseCase
import app.model.AccountLabelType
import app.model.ConnectionState
import app.model.Credentials
import app.model.User
import app.model.Version
import app.model.parseVersion
import app.partner.sync.UserByLoginFinder
import app.partner.sync.UserCleanupLambda
import app.partner.sync.UserMappingLambda
import app.partner.sync.UserRepository
import app.service.UserAuthRepository
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.model.AccountLabel
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The accounts signed in on the device and the connected one, kept in the legacy ORMLite database
 * through [store] (logins, passwords and cards encrypted at rest by the store's mappers).
 *
 * At start the state is [ConnectionState.Initializing] while the stored accounts are read; then
 * the account that connected last is [ConnectionState.Connected] (so that the splash can sign it
 * in again silently), or [ConnectionState.Disconnected] when none is stored.
 */
class UserRepositoryImpl(
    private val store: UserRepository,
    private val loginRepository: LoginRepository,
    private val logger: Logger,
    ioContext: CoroutineContext,
) : UserAuthRepository {

    private val state = ConnectionStates()

    @Volatile
    private var initialUser: UserAuthRepository.InitialUser? = null

    init {
        CoroutineScope(SupervisorJob() + ioContext).launch {
            val restored = try {
                UserMappingLambda(store).invoke().maxByOrNull { it.lastConnection?.toInstant() ?: Instant.MIN }
                    ?.let { ConnectionState.Connected(it) }
                    ?: ConnectionState.Disconnected()
            } catch (e: Exception) {
                logger.errorWithArgs(e, "Unable to read the stored accounts")
                ConnectionState.Disconnected()
            }
            // A login that ended before the accounts were read keeps its state.
            state.compareAndSet(ConnectionState.Initializing, restored)
        }
    }

    override fun userStateFlow(): StateFlow<ConnectionState> = state

    /** Stores [user] (replacing the account with the same id) as the connected one. */
    override suspend fun registerUser(user: User) {
        store.saveUser(user)
        state.value = ConnectionState.Connected(user)
    }

    override suspend fun findUserByEmail(email: String): User =
        UserByLoginFinder(store, email).find()
            ?: throw ApiException.forOperation(UserOrmLite::class.java, ApiException.ErrorOperation.GET, "login = $email")

    override suspend fun deleteAccount(userId: String): User = findUserByEmail(userId)

    /** Gives the account its label ([AccountLabel.sortOrder] is the kind: 1, 2 or 3) and stores it. */
    override suspend fun submitOnboarding(user: User, label: String, labelType: AccountLabelType) {
        user.accountLabel = AccountLabel(user.key).apply {
            title = label
            sortOrder = labelType.ordinal + 1
        }
        save(user)
    }

    /** Keeps [version] as the terms of use the connected user accepted, now. */
    override suspend fun updateUserInfo(version: Version?) {
        val user = connectedUser() ?: return
        user.cgu = User.CguAcceptance(version?.toString(), ZonedDateTime.now())
        save(user)
    }

    override suspend fun loadUserCount(): Version? = connectedUser()?.cgu?.version?.parseVersion()

    /** Signs in with [credentials] against the backend; throws its error when they are refused. */
    override suspend fun verifyCredentials(credentials: Credentials) {
        loginRepository.login(credentials, null)
    }

    /** The connected user is signed out; the stored accounts stay. */
    override suspend fun checkLogin() {
        connectedUser()?.let { state.value = ConnectionState.Disconnected(it) }
    }

    /** Sends the validated contact details and options to the backend, then keeps them on the connected user. */
    override suspend fun loginWithProvider(fromUserUpdate: ContactValidationUseCase.Request): User {
        val user = checkNotNull(connectedUser()) { "Connected state is required" }
        loginRepository.updateProfile(user, fromUserUpdate)
        user.userName = user.userName.copy(email = fromUserUpdate.email, phoneNumber = fromUserUpdate.phone)
        fromUserUpdate.notifyOptionId?.let { id -> user.notifyOptions.forEach { it.enabled = it.key == id } }
        fromUserUpdate.waitingOptionId?.let { id -> user.waitOpts.forEach { it.enabled = it.key == id } }
        save(user)
        return user
    }

    override fun setInitialUser(initialUser: UserAuthRepository.InitialUser?) {
        this.initialUser = initialUser
    }

    override fun currentInitialUser(): UserAuthRepository.InitialUser? = initialUser

    /** Keeps the account's place in the account list. */
    override suspend fun updateAddress(user: User, newAddressPosition: Int) {
        user.order = newAddressPosition
        save(user)
    }

    override suspend fun deleteUser(user: User) {
        loginRepository.deleteAccount(user)
    }

    /** Removes the stored account with this login; the connected one is then signed out. */
    override suspend fun requestPasswordReset(email: String?) {
        val user = UserByLoginFinder(store, email ?: return).find() ?: return
        UserCleanupLambda(store, user.key).invoke()
        val current = state.value
        if (current is ConnectionState.Connected && current.user.key == user.key) {
            state.value = ConnectionState.Disconnected(current.user)
        }
    }

    /** Keeps the new password of the stored account with the credentials' login. */
    override suspend fun changePassword(credentials: Credentials) {
        val user = findUserByEmail(credentials.username)
        user.password = credentials.password
        save(user)
    }

    /** Stores [user] as an account signed in under the login [email]. */
    override suspend fun createAccount(email: String, user: User) {
        user.login = email
        store.saveUser(user)
    }

    /** Signs [user] in again with its stored credentials and gives back what the backend answered. */
    override suspend fun validateUser(user: User): UserAuthRepository.LoginToValidate {
        val response = loginRepository.login(Credentials(user.login, user.password), user)
        return UserAuthRepository.LoginToValidate(response.user, response.loginConfigPart, response.userAddresses)
    }

    override suspend fun clearSession(): List<User> = UserMappingLambda(store).invoke()

    private fun connectedUser(): User? = (state.value as? ConnectionState.Connected)?.user

    /** Stores [user]; the connected state follows when it is the connected account. */
    private suspend fun save(user: User) {
        store.saveUser(user)
        val current = state.value
        if (current is ConnectionState.Connected && current.user.key == user.key) {
            state.value = ConnectionState.Connected(user)
        }
    }
}

/**
 * The connection state, as a MutableStateFlow keeps it, except that a [ConnectionState.Connected]
 * equal to the held one but carrying another user object replaces it and is handed on:
 * SubscriberAccount.equals leaves out the loyalty programme, the connect right, the cards…, so
 * the user the backend answers at a silent login is "equal" to the stored one.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class ConnectionStates : StateFlow<ConnectionState> {
    private val updates = MutableSharedFlow<ConnectionState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(ConnectionState.Initializing) }

    override val replayCache: List<ConnectionState> get() = updates.replayCache

    override var value: ConnectionState
        get() = updates.replayCache.single()
        @Synchronized set(new) {
            val old = value
            if (old != new || (old as? ConnectionState.Connected)?.user !== (new as? ConnectionState.Connected)?.user) {
                updates.tryEmit(new)
            }
        }

    override suspend fun collect(collector: FlowCollector<ConnectionState>): Nothing = updates.collect(collector)

    @Synchronized
    fun compareAndSet(expect: ConnectionState, update: ConnectionState): Boolean =
        (value == expect).also { if (it) value = update }
}
