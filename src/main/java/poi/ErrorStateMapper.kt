/*
 * Turns an ErrorResult into PoiUiState.Error, taking the message from the generic error mapper
 * held by PoiResourceMapper.
 */
package poi

import app.error.ErrorResult

class ErrorStateMapper(
    private val mapper: PoiResourceMapper
) : (ErrorResult) -> PoiUiState {
    override fun invoke(result: ErrorResult): PoiUiState {
        return PoiUiState.Error(
            errorMessage = mapper.genericErrorUiMapper.toUiModel(result).message
        )
    }
}
