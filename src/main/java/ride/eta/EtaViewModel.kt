/*
 * Loads the current user and each vehicle listed in the args, then requests ETAs for those
 * vehicles at the pickup address and turns the result into recap rows published through items.
 * Every state change goes through applyState, which replaces the private State snapshot and
 * rebuilds every row from it. Rows are therefore rebuilt twice during init: once with the vehicles
 * alone and again after the ETAs arrive. onAction never touches state and only emits one-shot
 * events for the detail or comparison screens.
 */
package ride.eta

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.EstimateEtasUseCase
import app.di.module.VehicleLookupUseCase
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.model.Coordinates
import app.model.EtaStatus
import app.model.User
import app.model.Vehicle2
import base.BaseViewModel
import app.ui.rating2.ViewEffect
import app.ui.recap.RecapAdapter.RecapItem
import event.Event
import livedata.sendEvent
import app.util.log.tag
import app.vehicle.comparison.VehicleComparisonArgs
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

class EtaViewModel(
    private val getVehicleInteractor: VehicleLookupUseCase,
    private val getCurrentUserInteractor: GetCurrentUserUseCase,
    private val getVehiclesEta: EstimateEtasUseCase,
    private val logger: Logger,
    private val uiMapper: EtaUiMapper,
    private val args: EtaArgs
) : BaseViewModel<EtaAction, ViewEffect>(logger) {
    private val itemsLiveData = MutableLiveData<List<RecapItem>>()
    val items: LiveData<List<RecapItem>> = itemsLiveData

    private val etasStatusLiveData = MutableLiveData<Event<EtaDetail>>()
    val etasStatus: LiveData<Event<EtaDetail>> = etasStatusLiveData

    private val selectedVehicleEventLiveData = MutableLiveData<Event<VehicleComparisonArgs>>()
    val selectedVehicleEvent: LiveData<Event<VehicleComparisonArgs>> = selectedVehicleEventLiveData

    /**
     * The initial snapshot has no user and no vehicles, so no rows appear until the init coroutine
     * applies its first update.
     */
    private var state = State(
        user = null,
        args = args,
        vehicles = emptyList(),
        etasStatus = emptyMap(),
        selectedVehicle = null
    )

    init {
        // The steps run one after another on viewModelScope: first the user, then each vehicle
        // lookup in turn, then the ETAs. All of this is cancelled when the view model is cleared.
        viewModelScope.launch {
            val user = getCurrentUserInteractor.execute(Unit).getOrNull()?.user
            // A vehicle whose lookup fails or returns no vehicle is dropped, so the list can be
            // shorter than vehicleIds. For example, three ids with one failed lookup give two
            // rows.
            val vehicles = args.vehicleIds.mapNotNull {
                fetchVehicle(it)
            }

            // This update is published before the pickup check, so rows still appear when no ETA
            // can be requested.
            applyState {
                it.copy(
                    user = user,
                    vehicles = vehicles
                )
            }

            val pickUpAddress = args.pickUpAddress
            if (pickUpAddress == null) {
                logger.debugTagged(tag(), "Cannot ask for eta of null pickupAddress")
                // etasStatus stays an empty map here, so no row is marked not available on ETA
                // grounds.
                return@launch
            }

            val etasStatus = fetchEtas(
                vehicles = vehicles,
                pickUpAddressCoordinates = pickUpAddress,
                desiredDate = args.desiredDate
            )

            // A failed ETA request stores null, and the lookup in applyState then finds no status
            // for any vehicle.
            applyState {
                it.copy(etasStatus = etasStatus)
            }
        }
    }

    private suspend fun fetchVehicle(vehicleId: String): Vehicle2? {
        val vehicle =
            getVehicleInteractor.execute(VehicleLookupUseCase.Request(vehicleId)).getOrNull()?.vehicle ?: return null
        return vehicle
    }

    private suspend fun fetchEtas(
        vehicles: List<Vehicle2>,
        pickUpAddressCoordinates: Coordinates,
        desiredDate: ZonedDateTime,
    ): Map<Vehicle2, State.EtasStatus>? {
        val etas = getVehiclesEta
            .execute(
                EstimateEtasUseCase.Request(
                    vehicles = vehicles,
                    shouldGetEtaOfSelectedVehicleFromDispo = false,
                    pickUpAddressCoordinates = pickUpAddressCoordinates,
                    desiredDate = desiredDate
                )
            )
            .getOrNull()
            ?.etas ?: return null
        // The use-case statuses collapse to two values. Available and Pending both become Empty,
        // and only Unavailable becomes NotAvailable. Keys are the use case's Vehicle2 objects, and
        // applyState matches them to state vehicles by equality.
        return buildMap(etas.size) {
            etas.forEach { (key, value) ->
                val etaStatus = when (value) {
                    is EtaStatus.Available,
                    is EtaStatus.Pending -> {
                        State.EtasStatus.Empty
                    }

                    is EtaStatus.Unavailable -> {
                        State.EtasStatus.NotAvailable
                    }
                }
                put(key, etaStatus)
            }
        }
    }

    /**
     * A transform that returns null keeps the current state, but the rows are still rebuilt and
     * posted. Setting the LiveData value requires the main thread, which viewModelScope provides.
     */
    private fun applyState(transform: (State) -> State?) {
        val newState = transform(state) ?: state
        state = newState
        val highlightFirst = newState.args.highlightFirst
        val vehicles = newState.vehicles
        itemsLiveData.value = vehicles.mapIndexed { index, vehicle ->
            val isSelected = newState.selectedVehicle == vehicle
            // isFirst only feeds the highlight flag, and that flag also needs args.highlightFirst.
            val isFirst = index == 0
            val serviceName = vehicle.service?.name ?: ""
            // A G7 vehicle counts as not available as soon as any listed vehicle is a priority one
            val isNotAvailable = (vehicle.operatorCode == "G7" && vehicles.any { it.isPriority() }) ||
                newState.etasStatus?.get(vehicle) is State.EtasStatus.NotAvailable
            val formatter = uiMapper.vehicleFormatter
            val iconRes = formatter.getIconRes(vehicle, newState.user, newState.args.showG7Zen)
            // Only not-available rows get a text tag, and that same tag feeds the content
            // description.
            val tag = if (isNotAvailable) {
                RecapItem.Tag.Text(uiMapper.context.getString(2132017824))
            } else {
                RecapItem.Tag.None
            }
            val description = formatter.getDescription(vehicle, newState.args.serviceType, newState.args.options)
            // Availability sets both the background colour and the row's isAvailable flag.
            val isAvailable = !isNotAvailable
            val backgroundColor = formatter.getBackgroundColor(isSelected, isAvailable)
            // The text attribute depends only on whether the row is selected.
            val textAttr = if (isSelected) 2130968905 else 2130968875
            val contentDescription =
                formatter.getContentDescription(vehicle.vehicleId, serviceName, description.orEmpty(), tag)
            RecapItem(
                vehicle.id,
                vehicle.operatorCode,
                vehicle.category,
                iconRes,
                vehicle.vehicleId,
                backgroundColor,
                serviceName,
                textAttr,
                tag,
                description,
                isSelected,
                isAvailable,
                isFirst && highlightFirst,
                true,
                highlightFirst,
                contentDescription
            )
        }
    }

    fun onAction(action: EtaAction) {
        when (action) {
            is EtaAction.OpenDetail -> {
                // The detail screen receives only the address text from the action, wrapped in an
                // Event.
                etasStatusLiveData.sendEvent(EtaDetail(action.address.address))
            }

            is EtaAction.OpenComparison -> {
                selectedVehicleEventLiveData.sendEvent(
                    VehicleComparisonArgs(
                        selectedVehicleServiceLevelId = action.address.vehicleId,
                        showG7Zen = false
                    )
                )
            }
        }
    }

    /**
     * This is an immutable snapshot, and the only way to change it is through copy inside
     * applyState.
     */
    private data class State(
        val user: User?,
        val args: EtaArgs,
        val vehicles: List<Vehicle2>,
        val etasStatus: Map<Vehicle2, EtasStatus>?,
        val selectedVehicle: Vehicle2?
    ) {
        sealed class EtasStatus {
            data object Empty : EtasStatus()
            data object NotAvailable : EtasStatus()
        }
    }

    /**
     * Lets callers build the view model by passing only EtaArgs.
     */
    fun interface Factory {
        fun create3(
            args: EtaArgs
        ): EtaViewModel
    }
}
