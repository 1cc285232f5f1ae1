/*
 * On an error result, marks the session as having no taxi and clears the price loading flag. It
 * then publishes the updated state to uiModels and, after that, shows the mapped error.
 */
package dalritro

import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel

class RecapErrorHandler(val viewModel: DalriTroViewModel) : (ErrorResult) -> Unit {
    override fun invoke(error: ErrorResult) {
        viewModel.session.taxiAvailable = false
        val state = viewModel.state.copy(isPriceLoading = false)
        viewModel.state = state
        viewModel.uiModels.setValue(viewModel.uiModelMapper.map(state))
        viewModel.showError(viewModel.errorUiModelMapper.map(error))
    }
}
