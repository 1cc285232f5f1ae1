/*
 * Loads the coffee interstitial text into uiState and later emits a single close event. All the
 * work runs once, from init, inside viewModelScope, so it stops when the view model is cleared.
 * DialogHost renders uiState and dismisses the dialog on each event.
 */
package app.ui.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.AddressListEvent
import event.Event
import app.coroutines.launchDelayed
import livedata.sendEvent as emit
import app.log.Logger
import app.result.collectResult
import app.usecase.FetchInfoUseCase
import app.usecase.RefreshUseCase
import base.BaseViewModel
import kotlinx.coroutines.launch
import java.time.Duration

class CoffeeInterstitialViewModel(
    hasShownCoffeeInterstitial: RefreshUseCase,
    getCoffeeInterstitialInfo: FetchInfoUseCase,
    mapper: DalroRaViewModel,
    logger: Logger,
) : BaseViewModel<Any, AddressListEvent>(logger) {

    private val mutableUiState = MutableLiveData<CoffeePromptUiModel>()
    val uiState: LiveData<CoffeePromptUiModel> = mutableUiState

    private val mutableEvents = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = mutableEvents

    init {
        viewModelScope.launch {
            // This runs before the info fetch, and its result is not used.
            hasShownCoffeeInterstitial.execute(Unit)
            val info = getCoffeeInterstitialInfo.execute(Unit)
            // uiState is set only inside this callback, so if the callback never runs, uiState
            // stays empty and the host draws nothing.
            info.collectResult { model ->
                mutableUiState.setValue(
                    CoffeePromptUiModel(
                        title = model.info.title,
                        hint = model.info.hint,
                    ),
                )
            }
            // Emit the close event once the display timeout has elapsed.
            val timer =
                launchDelayed(timeout.toMillis()) {
                    mutableEvents.emit(Unit)
                }
            // This suspends until the delayed emit has finished. The timer starts only after both
            // use cases return, so the five seconds count from when the content is ready.
            timer.join()
        }
    }

    private companion object {
        /**
         * Five seconds, passed on as 5000 ms.
         */
        val timeout = Duration.ofSeconds(5)
    }
}
