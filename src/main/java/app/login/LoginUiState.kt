package app.login

/**
 * What the login screen shows: the two fields with their errors, whether connecting is possible,
 * the loading state, and whether the data synchronization failed after login.
 */
data class LoginUiState(
    val login: String,
    val password: String,
    val loginError: String?,
    val passwordError: String?,
    val isConnectEnabled: Boolean,
    val isLoading: Boolean,
    val showSynchronizationDataError: Boolean = false,
)
