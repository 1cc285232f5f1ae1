/*
 * Maps an ErrorResult through the view model's error mapper into a UI model and shows it with
 * showError.
 */
package dalritro

import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel

class RecapCityUpdateLambda(
    private val viewModel: DalriTroViewModel
) {
    suspend operator fun invoke(errorResult: ErrorResult) {
        viewModel.showError(viewModel.errorMapper.toUiModel(errorResult))
    }
}
