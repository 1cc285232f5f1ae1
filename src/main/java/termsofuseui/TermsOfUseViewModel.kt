package termsofuseui

import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.provider.FetchTermsOfUseUseCase
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the terms-of-use screen shows: nothing yet, the terms, or that they could not be had. */
sealed class TermsOfUseUiState {
    data object Loading : TermsOfUseUiState()
    data class Content(val version: String, val content: String) : TermsOfUseUiState()
    data object Error : TermsOfUseUiState()
}

/** The terms-of-use screen: fetches the current terms (text and version) once it is built. */
class TermsOfUseViewModel(
    logger: Logger,
    private val fetchTermsOfUse: FetchTermsOfUseUseCase,
) : BaseViewModel<Unit, Unit>(logger) {

    private val mutableUiState = MutableStateFlow<TermsOfUseUiState>(TermsOfUseUiState.Loading)
    val uiState: StateFlow<TermsOfUseUiState> = mutableUiState

    init {
        viewModelScope.launch {
            mutableUiState.value = fetchTermsOfUse(Unit).fold(
                { TermsOfUseUiState.Content(it.termsOfUse.version, it.termsOfUse.content) },
                { TermsOfUseUiState.Error },
            )
        }
    }
}
