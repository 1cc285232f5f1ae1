package app.service

import app.logout.ContactValidationUseCase
import app.model.AccountLabelType
import app.model.ConnectionState
import app.model.Credentials
import app.model.User
import app.model.UserAddress
import app.model.Version
import fr.quarevan.app.data.model.config.LoginConfigPart
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user and the accounts stored on the device.
 */
interface UserAuthRepository {
    suspend fun findUserByEmail(email: String): User
    suspend fun registerUser(user: User)
    /** Closes the account on the backend. */
    suspend fun deleteUser(user: User)
    suspend fun submitOnboarding(user: User, label: String, labelType: AccountLabelType)
    /** The stored account with this login. */
    suspend fun deleteAccount(userId: String): User
    suspend fun updateUserInfo(version: Version?)
    suspend fun verifyCredentials(credentials: Credentials)
    /** The terms-of-use version the user agreed to; null when none. */
    suspend fun loadUserCount(): Version?
    fun userStateFlow(): StateFlow<ConnectionState>
    suspend fun checkLogin()
    /** Updates the user's contact details and gives back the updated user. */
    suspend fun loginWithProvider(fromUserUpdate: ContactValidationUseCase.Request): User
    /**
     * This setter accepts null, and currentInitialUser() is nullable too. Both are synchronous.
     */
    fun setInitialUser(initialUser: InitialUser?)
    suspend fun updateAddress(user: User, newAddressPosition: Int)
    fun currentInitialUser(): InitialUser?
    suspend fun requestPasswordReset(email: String?)
    suspend fun changePassword(credentials: Credentials)
    suspend fun createAccount(email: String, user: User)
    suspend fun validateUser(user: User): LoginToValidate
    /** Every account stored on the device. */
    suspend fun clearSession(): List<User>

    /**
     * validateUser returns this: the user, its LoginConfigPart and its saved addresses.
     */
    data class LoginToValidate(val user: User, val loginConfigPart: LoginConfigPart, val userAddresses: List<UserAddress>)

    /**
     * Equality and hashCode, generated for the data class, compare both userId and credentials.
     */
    data class InitialUser(val userId: String, val credentials: Credentials)

}
