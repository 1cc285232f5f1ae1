/*
 * Runs the view model's use case with a Unit input and passes the collected data to a StateLambda
 * carrying the same offer list and force flag.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import kotlinx.coroutines.CoroutineScope
import domain.collectData
import app.model.PackageOffer

/**
 * Loads the cart and updates the ui state with [StateLambda].
 */
internal class LoadOptionsLambda(
    private val viewModel: DalriTroViewModel,
    private val list: List<PackageOffer>,
    private val forceEnabled: Boolean,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        viewModel.useCase.execute(Unit).collectData(
            block = StateLambda(viewModel, list, forceEnabled)
        )
    }
}
