/*
 * Add-account form state: the inputs, per-field and screen errors, and a loading flag.
 */
package app.ui.account

data class AddAccountUiModel(
    val login: String,
    val loginError: String?,
    val password: String,
    val passwordError: String?,
    val showLoading: Boolean,
    val screenError: String?,
)
