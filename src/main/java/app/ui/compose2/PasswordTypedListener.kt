package app.ui.compose2

/** Forwards the typed password to the actions. */
class PasswordTypedListener(
    val actions: AboLoginActions
) : (String) -> Unit {
    /**
     * Every text change goes to onPasswordFieldChanged unchanged, including empty strings.
     */
    override fun invoke(password: String) {
        actions.onPasswordFieldChanged(password)
    }
}
