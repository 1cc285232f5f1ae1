/*
 * Runs the current credit card lookup once, ignoring a success and passing any failure to the view
 * model's onError.
 */
package fr.quarevan.app.ui.module.g7connect

import usecase.handle

internal class G7ConnectInitialLoad(private val viewModel: G7ConnectViewModel) {
    suspend operator fun invoke() {
        viewModel
            .getUserCurrentCreditCardInteractor
            .execute(Unit)
            .handle(
                onSuccess = {},
                onFailure = viewModel::onError,
            )
    }
}
