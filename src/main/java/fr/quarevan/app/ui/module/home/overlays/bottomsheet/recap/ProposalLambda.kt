/*
 * Asks the view model's pre-order manager to create a pre-order and update the given cart. It
 * passes a cart callback built from the point list and a failure callback tied to the view model
 * and the proposal stage; the cart may be null.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.Cart
import handlers.PreOrderCartLambda
import handlers.PreOrderFailureLambda
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * Creates pre-order and update cart upon proposal.
 *
 * @see createPreOrderAndUpdateCart
 */
internal class ProposalLambda(
    private val viewModel: DalriTroViewModel,
    private val cart: Cart?,
    private val list: ArrayList<PointUi>,
    private val stage: DalriTroViewModel.UiState.ProposalStage,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        val manager = viewModel.preOrderManager
        val cartLambda = PreOrderCartLambda(list)
        val failureLambda = PreOrderFailureLambda(viewModel, stage)
        manager.createPreOrderAndUpdateCart(cart, null, cartLambda, failureLambda, false)
    }
}
