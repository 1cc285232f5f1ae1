/*
 * Drives a bottom sheet where the user picks one of exactly two waiting options for an airport or
 * train station pickup. Construction checks the arguments and seeds a private State snapshot.
 * Every change goes through updateState, which rebuilds the whole UI model from that snapshot and
 * publishes it on state. onAction either switches the selected option or, on Validate, hands the
 * chosen BookingInfo to the shared result view model and closes the sheet. _state is the source of
 * truth, and mutableState is written only from it.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.log.Logger
import app.model.BookingInfo
import app.model.Poi

import base.BaseViewModel

import event.ShowMessage

import fr.quarevan.app.R
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesInput as BookingsUiMapper

import kotlinx.coroutines.launch

import waitingoption.WaitingOptionResultViewModel as ResultSharedViewModel

class SelectOrderWaitingOptionViewModel(
    logger: Logger,
    private val mapper: WaitingOptionMapper,
    args: SelectOrderWaitingOptionArgs,
    private val resultSharedViewModel: ResultSharedViewModel
) : BaseViewModel<WaitingOptionAction, BookingsUiMapper.CopyCode>(logger) {

    /**
     * The delayed options ui model
     */
    private val mutableState = MutableLiveData<SelectOrderWaitingOptionUiModel>()
    val state: LiveData<SelectOrderWaitingOptionUiModel> = mutableState

    /**
     * The minimal data needed to rebuild the UI model; selection is a single flag, where true
     * means firstOption.
     */
    private data class State(
        val isFirstOptionSelected: Boolean,
        val firstOption: BookingInfo,
        val secondOption: BookingInfo,
        val poiType: Poi.PoiType,
    )

    /**
     * Current view model snapshot state
     */
    private var _state: State? = null

    init {

        // Currently, this option only exists for airport and train station
        when (args.poiType) {
            Poi.PoiType.AIRPORT,
            Poi.PoiType.TRAIN_STATION -> {
                // OK (nothing to do)
            }
            else -> {
                // This throws IllegalStateException, so the view model cannot be built for any
                // other point-of-interest type.
                error("Select Order Waiting Option does not accept other Poi than Airport & TrainStation")
            }
        }

        if ( args.waitingOptions.size != 2) {
            TODO("display error and  quit the SelectOrderDelayFragment && add assertion for price and label")
        }

        val firstOption = args.waitingOptions[0]
        val secondOption = args.waitingOptions[1]
        val poiType = args.poiType
        val waitingOptions = args.waitingOptions
        val defaultSelectedRide = args.defaultSelectedWaitingOption
        // indexOf returns -1 when the default is not in the list, so -1 and 0 both select the
        // first option; a default equal to the second entry gives 1 and selects the second.
        val isFirstOptionSelected = (waitingOptions.indexOf(defaultSelectedRide) <= 0)


        updateState(
            State(
                isFirstOptionSelected,
                firstOption,
                secondOption,
                poiType
            )
        )
    }

    /**
     * Sets _state to newState, or to transform applied to newState when a transform is given, then
     * maps that snapshot into a fresh UI model; a null result fails checkNotNull with
     * IllegalStateException.
     */
    private fun updateState(newState: State?, transform: (State?.() -> State?)? = null) {

        _state = if (transform != null) newState.transform() else newState
        val currentState = checkNotNull(_state) { "State should not be null" }

        val resources = mapper.resources

        // Title and description are null for other types, but init already rejects those, so
        // construction never reaches these else branches.
        val title = when (currentState.poiType) {
            Poi.PoiType.AIRPORT -> resources.getString(R.string.home_delayed_order_select_delayed_airport_title)
            Poi.PoiType.TRAIN_STATION -> resources.getString(R.string.home_delayed_order_select_delayed_train_station_title)
            else -> null
        }

        val description = when (currentState.poiType) {
            Poi.PoiType.AIRPORT -> resources.getString(R.string.home_delayed_order_select_delayed_airport_description)
            Poi.PoiType.TRAIN_STATION -> resources.getString(R.string.home_delayed_order_select_delayed_train_station_description)
            else -> null
        }

        val firstOptionCopy = currentState.firstOption
        val firstOptionName = firstOptionCopy.label
        // The option's price is formatted into its value text, and a missing price shows as a
        // dash.
        val firstOptionTitle = resources.getString(
            R.string.home_delayed_order_select_delayed_hour_description,
            firstOptionCopy.price ?: "-"
        )
        val firstOption = mapper.createOption(
            name = firstOptionName,
            value = firstOptionTitle,
            isSelected = currentState.isFirstOptionSelected
        )


        val secondOptionCopy = currentState.secondOption
        val secondOptionName = secondOptionCopy.label
        val secondOptionTitle =
            resources.getString(R.string.home_delayed_order_select_delayed_hour_description, secondOptionCopy.price ?: "-")
        // The selection flags are complementary, so exactly one of the two options is marked as
        // selected.
        val secondOption = mapper.createOption(
            name = secondOptionName,
            value = secondOptionTitle,
            isSelected = !currentState.isFirstOptionSelected
        )


        mutableState.value = SelectOrderWaitingOptionUiModel(
            title,
            description,
            firstOption,
            secondOption
        )
    }

    fun onAction(action: WaitingOptionAction) {
        when (action) {
            is WaitingOptionAction.OnOptionSelected -> {
                val isFirstOptionSelected = action.isFirstOptionSelected

                // Choosing the option that is already selected shows a message, and the update
                // below still runs and republishes an identical model.
                if (_state?.isFirstOptionSelected == isFirstOptionSelected) {
                    whenShow(
                        ShowMessage(
                            R.id.home_delayed_order_select_delayed_already_selected_option
                        ),
                        null
                    )
                }

                // Does nothing if no snapshot exists yet.
                _state?.let { currentState ->
                    updateState(currentState) {
                        this?.copy(
                            isFirstOptionSelected = isFirstOptionSelected
                        )
                    }
                }
            }
            WaitingOptionAction.Validate -> {
                // Notify with the chosen option
                val currentState = _state ?: return

                val selectedOption = if (currentState.isFirstOptionSelected){
                    currentState.firstOption
                } else {
                    currentState.secondOption
                }

                // Launched in the shared view model's scope, so the coroutine follows that view
                // model's lifetime rather than this one, which is closed right after.
                resultSharedViewModel.viewModelScope.launch {
                    resultSharedViewModel.execute(ResultSharedViewModel.ReturnSelectedOption(selectedOption))
                }
                whenClose()
            }
        }
    }


    /**
     * Builds the view model from per-screen arguments and the shared result view model; the
     * implementation supplies the other constructor dependencies.
     */
    interface Factory {
        fun create(
            args: SelectOrderWaitingOptionArgs,
            resultSharedViewModel: ResultSharedViewModel
        ): SelectOrderWaitingOptionViewModel
    }
}
