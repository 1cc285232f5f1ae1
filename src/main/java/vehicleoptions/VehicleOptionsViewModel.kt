/*
 * Loads one vehicle and presents its options as a selectable list. The init load picks the
 * starting selection and renders. onAction then re-renders, changes the selection by code, or
 * emits the selected option's id as a CollectOptions event. All rendering goes through
 * updateState, which reads the stored vehicle and selection.
 */
package vehicleoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.Event
import kotlinx.coroutines.launch
import extensions.emit
import app.log.Logger
import app.model.CampaignRule
import app.model.Vehicle2
import event.AddressListEvent
import app.result.collectResult
import usecase.GetVehicleUseCase
import fr.quarevan.app.ui.module.home.map.EtaUiMapper

internal class VehicleOptionsViewModel(
    getVehicle: GetVehicleUseCase,
    logger: Logger,
    private val uiMapper: EtaUiMapper,
    private val args: VehicleOptionsArgs
) : BaseViewModel<VehicleOptionsAction, AddressListEvent>(logger) {

    interface Factory {
        fun create(args: VehicleOptionsArgs): VehicleOptionsViewModel
    }

    private var vehicle: Vehicle2? = null
    private var selectedOption: CampaignRule? = null

    private val mutableState = MutableLiveData<VehicleOptionsState>()
    val state: LiveData<VehicleOptionsState> = mutableState

    private val mutableEvents = MutableLiveData<Event<CollectOptions>>()
    val events: LiveData<Event<CollectOptions>> = mutableEvents

    /**
     * The selection starts at the option matching args.selectedOptionCode, else the first option,
     * else null when the vehicle has none.
     */
    init {
        viewModelScope.launch {
            val result = getVehicle(GetVehicleUseCase.VehicleRequest(args.vehicleId))

            collectResult(result) {
                vehicle = it.vehicle
                selectedOption = it.vehicle.options.firstOrNull { option ->
                    option.id == args.selectedOptionCode
                } ?: it.vehicle.options.firstOrNull()

                updateState(false)
            }
        }
    }

    fun onAction(action: VehicleOptionsAction) {
        when (action) {
            is VehicleOptionsAction.AddressListItem -> {
                // Re-renders with the current selection and no action label.
                updateState(false)
            }

            is VehicleOptionsAction.EmptyAddressList -> {
                // An unknown option code leaves selection and state unchanged.
                val selectedOption = vehicle?.options?.firstOrNull {
                    it.id == action.optionCode
                } ?: return
                this.selectedOption = selectedOption

                updateState(true)
            }

            is VehicleOptionsAction.UserListAction -> {
                // Nothing is emitted while no option is selected.
                selectedOption?.let {
                    mutableEvents.emit(CollectOptions(it.id))
                }
            }
        }
    }

    /**
     * showAction only adds the selected option's title as actionLabel; while vehicle is null,
     * options is an empty list.
     */
    private fun updateState(showAction: Boolean) {
        val copy = vehicle
        val selectedOptionCopy = selectedOption

        val actionLabel = if (showAction && selectedOptionCopy != null) {
            selectedOptionCopy.title
        } else null

        val options = copy?.options?.map { option ->
            // drawable resource for the option's type
            val icon = when (option.type.ordinal) {
                0, 1, 11 -> 2131232487
                2 -> 2131232482
                3 -> 2131232481
                4 -> 2131232479
                5 -> 2131232480
                6 -> 2131232484
                7 -> 2131232483
                8, 9 -> 2131232485
                10 -> 2131232486
                else -> throw NoWhenBranchMatchedException()
            }
            // Marks as selected each option whose id matches the current selection.
            VehicleOptionsState.Option(
                option.id, option.description,
                selectedOption?.id == option.id,
                icon
            )
        } ?: emptyList()

        mutableState.value = VehicleOptionsState(actionLabel, options)
    }
}
