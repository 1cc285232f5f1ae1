/*
 * Exposes whether the user is connected as a StateFlow, which stays false until the fetch-user
 * flow emits.
 */
package app.ui.rating

import androidx.lifecycle.viewModelScope
import app.logout.FetchUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger
import app.util.requireValue
import app.model.ConnectionState
import base.BaseViewModel

class LoginStateViewModel(
    requireLoginStateFlowInteractor: FetchUserUseCase,
    logger: Logger
) : BaseViewModel<Any, Any>(logger) {

    private val loginState = MutableStateFlow(false)
    val loginStateFlow = loginState.asStateFlow()

    /**
     * Collection runs in viewModelScope, so it follows every emitted connection state until the
     * view model is cleared. Any state other than Connected maps to false.
     */
    init {
        viewModelScope.launch {
            requireLoginStateFlowInteractor(Unit)
                .requireValue()
                .collect {
                    loginState.value = it is ConnectionState.Connected
                }
        }
    }
}
