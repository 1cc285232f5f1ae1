/*
 * Picks what to refresh from a loaded cart's payment terms. Immediate terms refresh the offers
 * with an enabled flag, and deferred terms refresh them disabled with the deferred date. With no
 * terms, the waiting options are emptied in the stored state and the mapped ui model is pushed.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.Cart
import app.model.PackageOffer

/**
 * Updates the offers, or the ui state when the [Cart] has no payment terms.
 */
internal class StateLambda(
    private val viewModel: DalriTroViewModel,
    private val list: List<PackageOffer>,
    private val forceEnabled: Boolean,
) : suspend (Cart) -> Unit {
    override suspend fun invoke(state: Cart) {
        when (val paymentTerms = state.paymentTerms) {
            is Cart.PaymentTerms.ImmediateTerms -> {
                // A null package offer counts as disabled, so a null offer with forceEnabled false
                // gives false, and forceEnabled true always gives true.
                val offerEnabled = (state.packageOffer?.isEnabled() ?: false) || forceEnabled
                val retryDelay = DalriTroViewModel.DELAY
                viewModel.updateOffers(list, offerEnabled, null)
            }
            is Cart.PaymentTerms.DeferredTerms -> {
                val retryDelay = DalriTroViewModel.DELAY
                viewModel.updateOffers(list, false, paymentTerms.dateTime)
            }
            null -> {
                viewModel.uiModel.update(
                    viewModel.settingsViewModel.toUiModel(
                        viewModel.uiState.copy(
                            waitingOptions = emptyList()
                        ).also {
                            viewModel.uiState = it
                        }
                    )
                )
            }
        }
    }
}
