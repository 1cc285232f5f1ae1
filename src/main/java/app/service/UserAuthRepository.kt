package app.service

import Ck.X_2
import app.logout.ContactValidationUseCase
import app.model.AccountLabelType
import app.model.Credentials
import app.model.User
import app.model.UserAddress
import app.model.Version
import fr.quarevan.app.data.model.config.LoginConfigPart

/**
 * Some calls return ServiceState-wrapped results. The others return nothing to the caller.
 */
interface UserAuthRepository {
    suspend fun findUserByEmail(email: String)
    suspend fun registerUser(user: User): ServiceState<String>
    suspend fun submitOnboarding(user: User, label: String, labelType: AccountLabelType): ServiceState<User>
    suspend fun deleteAccount(accountId: String)
    suspend fun updateUserInfo(version: Version?)
    suspend fun verifyCredentials(credentials: Credentials)
    suspend fun loadUserCount()
    fun userStateFlow(): X_2<*>
    suspend fun checkLogin()
    suspend fun loginWithProvider(request: ContactValidationUseCase.Request)
    /**
     * This setter accepts null, and currentInitialUser() is nullable too. Both are synchronous.
     */
    fun setInitialUser(initialUser: InitialUser?)
    suspend fun updateAddress(user: User, index: Int)
    fun currentInitialUser(): InitialUser?
    suspend fun requestPasswordReset(email: String)
    suspend fun changePassword(credentials: Credentials)
    suspend fun createAccount(email: String, user: User)
    suspend fun validateUser(user: User): ServiceState<LoginToValidate>
    suspend fun clearSession()

    /**
     * validateUser returns this: the user, its LoginConfigPart and its saved addresses.
     */
    data class LoginToValidate(val user: User, val loginConfigPart: LoginConfigPart, val userAddresses: List<UserAddress>)

    /**
     * Equality and hashCode, generated for the data class, compare both id and credentials.
     */
    data class InitialUser(val id: String, val credentials: Credentials)

}
