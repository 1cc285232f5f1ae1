/*
 * Composable entry that renders the payment-card authentication page from the view model's form
 * state. It turns each UI callback into an AddAccountAction dispatched through the fragment's view
 * model. Pressing done on the login field validates, exactly like the validate button.
 */
package fr.quarevan.app.ui.module.user.add

import app.ui.account.AddAccountUiModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import login.PaymentCardAuthenticationPage

class AddAccountContentLambda(
    private val fragment: AddAccountFragment,
    private val formStateProvider: State<AddAccountUiModel>,
) {
    @Composable
    operator fun invoke() {
        // Reading value during composition subscribes this call to the State, so each new form
        // model recomposes the page.
        val state = formStateProvider.value
        PaymentCardAuthenticationPage(
            state = state,
            onForgotPasswordClick = { fragment.viewModel.dispatch(AddAccountAction.ForgotPassword) },
            onValidateClick = { fragment.viewModel.dispatch(AddAccountAction.Validate) },
            onAcknowledgeErrorDialog = { fragment.viewModel.dispatch(AddAccountAction.OnAcknowledgeErrorDialog) },
            onChangeLogin = { fragment.viewModel.dispatch(AddAccountAction.OnChangeLogin(it)) },
            onChangePassword = { fragment.viewModel.dispatch(AddAccountAction.OnChangePassword(it)) },
            onLoginDone = { fragment.viewModel.dispatch(AddAccountAction.Validate) },
            null,
        )
    }
}
