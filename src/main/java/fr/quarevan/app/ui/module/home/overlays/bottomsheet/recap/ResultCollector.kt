/*
 * Reacts to results from the date selection and payment choice sheets and ignores any other value.
 * A selected date is applied to the state and the recap refreshed, but only while a cart is being
 * edited. A payment result is mapped to the cart's payment choice model and, when it differs from
 * the current choice, applied in a new coroutine on the view model's scope.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.Cart
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult as SelectDateResult
import dalritro.RecapFareUpdater
import kotlinx.coroutines.flow.FlowCollector
import logging.LogTags
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Collects the results of the date selection and payment choice bottom sheets.
 */
internal class ResultCollector(
    private val viewModel: DalriTroViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is SelectDateResult.DateSelected -> {
                // Without an editing cart the date result is dropped with no log.
                if (viewModel.uiState.editingCart != null) {
                    val recap = viewModel
                    recap.updateState(
                        recap.uiState,
                        false,
                        RecapFareUpdater(value, 0)
                    )
                    viewModel.refreshRecap()
                }
            }
            is PaymentChoiceSheet -> {
                val cart = viewModel.uiState.cart
                if (cart != null) {
                    val payment = when (value) {
                        is PaymentChoiceSheet.Selected -> Cart.PaymentChoice.Selected(
                            value.id,
                            value.label,
                            value.type,
                            value.details,
                        )
                        is PaymentChoiceSheet.Default -> Cart.PaymentChoice.Default
                    }
                    // The equality check keeps the update from relaunching when the user picks the
                    // choice already on the cart; only a debug log is written, and a null cart
                    // drops the result.
                    if (cart.paymentChoice == payment) {
                        viewModel.logger.debugTagged(LogTags.tagOf(viewModel), "handleOnPaymentChoiceResult : Payment choice doesn't change")
                    } else {
                        viewModel.viewModelScope.launch(
                            block = PaymentChoiceCoroutine(viewModel, cart, payment),
                        )
                    }
                }
            }
        }
    }
}
