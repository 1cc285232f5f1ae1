/*
 * Drives the card authentication screen. On creation and on Retry it fetches the authentication
 * page, shows Loading, and then shows Content or Error through viewState. Completion, failure and
 * close actions become one ScreenResult on result. The fetch outcome is folded into
 * SwitchingCallback for success and CardAuthenticationCallback for failure, both with kind 0.
 * Those callbacks write mutableViewState and read uiMapper and errorUiMapper from outside this
 * class, so those members must not be private.
 */
package app.cardauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.error.ErrorMessageMapper
import event.AddressListEvent
import app.log.Logger
import app.log.logWarning
import app.usecase.GetAuthenticationPageUseCase
import kotlinx.coroutines.launch

class CardAuthenticationViewModel(
    val logger: Logger,
    val getAuthenticationPage: GetAuthenticationPageUseCase,
    val uiMapper: AuthenticationUiMapper,
    val errorUiMapper: ErrorMessageMapper,
    val args: CardAuthenticationArgs
) : BaseViewModel<Action, AddressListEvent>(logger) {

    /**
     * This is written here and by the kind-0 callbacks, and exposed read-only as viewState.
     */
    val mutableViewState = MutableLiveData<ViewState>()

    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * It stays null until the first publishResult. That null is what lets publishResult accept
     * exactly one result.
     */
    val mutableResult = MutableLiveData<ScreenResult>()

    val result: LiveData<ScreenResult> = mutableResult

    init {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // fetch outcome.
        mutableViewState.value = ViewState.Loading
        viewModelScope.launch {
            getAuthenticationPage.execute(args).fold(
                SwitchingCallback(this@CardAuthenticationViewModel, 0),
                CardAuthenticationCallback(this@CardAuthenticationViewModel, 0)
            )
        }
    }

    fun onAction(action: Action) {
        when (action) {
            // Retry repeats the init fetch without touching result, so the screen can still end
            // with its single result afterwards.
            Action.Retry -> {
                mutableViewState.value = ViewState.Loading
                viewModelScope.launch {
                    getAuthenticationPage.execute(args).fold(
                        SwitchingCallback(this@CardAuthenticationViewModel, 0),
                        CardAuthenticationCallback(this@CardAuthenticationViewModel, 0)
                    )
                }
            }
            is Action.CardAuthenticationCompleted -> {
                // This path leaves card and amount at their null defaults.
                publishResult(
                    ScreenResult.Success(
                        bookingId = action.response.bookingId,
                        clientReference = action.response.clientReference,
                        taxiPakId = action.response.taxiPakId,
                        delay = action.response.delay,
                        vehicleAttributes = action.response.vehicle?.let {
                            ScreenResult.Success.VehicleAttributes(
                                taxiCode = it.taxiCode,
                                brand = it.brand,
                                color = it.color
                            )
                        }
                    )
                )
            }
            is Action.CardAuthenticationFailure -> {
                publishResult(
                    ScreenResult.Error(
                        errorId = action.response.errorId,
                        message = action.response.message
                    )
                )
            }
            // Close yields Cancel only if no result was published before.
            Action.Close -> publishResult(ScreenResult.Cancel)
        }
    }

    fun publishResult(value: ScreenResult) {
        // The first value wins. For example, if Success is published and a later Close follows,
        // the Close only logs a warning and result stays Success.
        if (mutableResult.value == null) {
            mutableResult.value = value
        } else {
            logger.logWarning(message = "Screen result already set. Ignoring out of lifecycle new value : $value")
        }
    }

    interface ViewModelFactory {
        /**
         * Builds a view model bound to args, which both the initial fetch and Retry reuse.
         */
        fun create(args: CardAuthenticationArgs): CardAuthenticationViewModel
    }
}
