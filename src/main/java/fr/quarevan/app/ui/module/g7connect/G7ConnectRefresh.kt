/*
 * Reloads the user and the current credit card in parallel in the view model's scope, merges both
 * results into the view model state, and pushes the mapped UI model into stateFlow. Because each
 * result goes through getOrNull, a failed lookup sets its state fields to null rather than keeping
 * the earlier values. The payment checks that follow read the state only after this merge.
 */
package fr.quarevan.app.ui.module.g7connect

import androidx.lifecycle.viewModelScope
import fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevel
import interactor.async
import model.PaymentMethod

internal class G7ConnectRefresh(private val viewModel: G7ConnectViewModel) {
    suspend operator fun invoke() {
        val promiseUser = viewModel.getCurrentUserInteractor async viewModel.viewModelScope
        val promisePaymentDetails = viewModel.getUserCurrentCreditCardInteractor async viewModel.viewModelScope

        val paymentDetails = promisePaymentDetails.await().getOrNull()
        val receivedCreditCard = promisePaymentDetails.await().getOrNull()
        val receivedUser = promiseUser.await().getOrNull()

        viewModel.state =
            viewModel.state.copy(
                user = receivedUser?.user,
                paymentMethod = receivedCreditCard?.creditCardDetails,
                paymentDetails = paymentDetails?.details,
            )
        val currentUiModel = viewModel.uiMapper.toUiModel(viewModel.state)
        viewModel.stateFlow.value = currentUiModel

        val state = viewModel.state
        // Only the ACCESS service level opens the payment choice when no credit card details are
        // known; VAN, OTHER and an unknown level leave the screen as it is.
        if (state.paymentDetails !is PaymentMethod.Details.CreditCardDetails || state.paymentMethod == null) {
            when (state.serviceLevel) {
                G7ConnectServiceLevel.ACCESS -> {
                    viewModel.updateState(viewModel.state, true) { viewModel.openPaymentChoice() }
                }
                G7ConnectServiceLevel.VAN, G7ConnectServiceLevel.OTHER, null -> Unit
            }
        }
    }
}
