package dalritro

import app.error.ErrorResult

class RecapCityUpdateLambda(
    private val viewModel: DalriTroViewModel
) {
    suspend operator fun invoke(errorResult: ErrorResult) {
        // Maps the error result to a displayable message before showing it.
        viewModel.showError(viewModel.errorMapper.map(errorResult))
    }
}
