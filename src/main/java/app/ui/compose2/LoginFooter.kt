package app.ui.compose2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/** Icon button that triggers the forgotten password action. */
class LoginFooter(val actions: AboLoginActions) {

    @Composable
    operator fun invoke() {
        // A click goes straight to onForgottenPassword. The icon comes from the shared iconLambda.
        IconButton(onClick = actions.onForgottenPassword, content = iconLambda)
    }
}
