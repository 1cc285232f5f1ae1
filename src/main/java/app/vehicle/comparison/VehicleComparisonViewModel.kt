/*
 * Loads the offers, the current user and the comparison info once when the view model is created,
 * then turns them into a single InfoUiModel for the screen. Every change, whether the first load
 * or a tapped offer, goes through reduce. reduce replaces currentState and republishes both the
 * offer list and the banner, so the two always come from the same State. The screen observes only
 * the derived LiveData, never State itself.
 */
package app.vehicle.comparison

import base.BaseViewModel
import event.AddressListEvent
import event.Event
import app.vehicle.item.VehicleComparisonItem
import app.vehicle.icons.VehicleIcons
import app.R
import app.di.module.GetServiceLevelsUseCase
import app.di.module.GetVehicleComparisonInfoUseCase
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.model.User
import app.model.Vehicle2 as Vehicle
import app.model.flattenVehicles
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class VehicleComparisonViewModel @AssistedInject constructor(
    logger: Logger,
    @Assisted args: VehicleComparisonArgs,
    private val uiMapper: VehicleComparisonMapper,
    private val getServiceLevels: GetServiceLevelsUseCase,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val getVehicleComparisonInfo: GetVehicleComparisonInfoUseCase
) : BaseViewModel<VehicleComparisonEvent, AddressListEvent>(logger) {

    /**
     * Lets callers supply the screen arguments at creation while the other dependencies are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: VehicleComparisonArgs): VehicleComparisonViewModel
    }

    /**
     * Holds the raw inputs; everything shown is recomputed from it on each reduce.
     */
    data class State(
        val vehicles: List<Vehicle> = emptyList(),
        val selectedVehicleServiceLevelId: String? = null,
        val user: User? = null,
        val peakHourMention: String? = null
    )

    private val mutableState = MutableLiveData<InfoUiModel>()
    val state: LiveData<InfoUiModel> = mutableState

    /**
     * Callers pass this to reduce, so each update starts from the latest state.
     */
    private var currentState = State()

    fun reduce(
        state: State,
        copyState: State.() -> State?
    ) {
        // A lambda returning null keeps the given state, but the UI is still rebuilt and posted.
        currentState = state.copyState() ?: state
        val filterByKey = VehicleComparisonMapper.filterByKey(currentState)
        // With no vehicle from filterByKey the banner is null.
        val banner = filterByKey.firstOrNull()?.let { worstConditionVehicle ->
            InfoUiModel.Banner(
                operatorCode = worstConditionVehicle.info?.code,
                operatorLabel = worstConditionVehicle.info?.label,
                features = if (VehicleComparisonMapper.filterByKey(currentState).firstOrNull()?.isFamilyPlan() == true) {
                    val families = currentState.vehicles.filter { it.type == "G7FAMILLE" }
                    val familiesPlus = currentState.vehicles.filter { it.type == "G7FAMILLEPLUS" }
                    // Split is used only when both family types appear among the vehicles, each
                    // half with its own comparison and label; otherwise one Simple comparison is
                    // built.
                    if (families.isNotEmpty() && familiesPlus.isNotEmpty()) {
                        InfoUiModel.Features.Split(
                            uiMapper.buildComparison(families),
                            uiMapper.resources.getString(R.string.taxi_simple_rates),
                            uiMapper.buildComparison(familiesPlus),
                            uiMapper.resources.getString(R.string.taxi_individual_rates)
                        )
                    } else {
                        InfoUiModel.Features.Simple(uiMapper.buildComparison(VehicleComparisonMapper.filterByKey(currentState)))
                    }
                } else {
                    InfoUiModel.Features.Simple(uiMapper.buildComparison(VehicleComparisonMapper.filterByKey(currentState)))
                },
                peakHourMention = currentState.peakHourMention
            )
        }
        val selectedId = currentState.selectedVehicleServiceLevelId
        // distinctBy keeps the first vehicle of each type, so the zen-first order from init
        // survives.
        val distinctVehicles = currentState.vehicles.distinctBy { it.type }
        // When several family offers are present, only the selected one (or G7FAMILLE by default) is listed
        val familyType = if (selectedId == "G7FAMILLE" || selectedId == "G7FAMILLEPLUS") selectedId else "G7FAMILLE"
        // Example: distinct types X, G7FAMILLE and G7FAMILLEPLUS, with isFamilyPlan true for the
        // last two and nothing selected, give familyType G7FAMILLE and the list X, G7FAMILLE.
        val listVehicles = if (distinctVehicles.count { it.isFamilyPlan() } > 1) {
            distinctVehicles.filter { !it.isFamilyPlan() || it.type == familyType }
        } else {
            distinctVehicles
        }
        val items = listVehicles.map { vehicle ->
            val isSelected = vehicle.type == selectedId
            // The selected offer gets 1.0f and 1.4f, every other offer 0.5f and 1.0f.
            VehicleComparisonItem(
                vehicle.type,
                vehicle.label,
                VehicleIcons.iconFor(vehicle.type),
                if (isSelected) 1.0f else 0.5f,
                if (isSelected) 1.4f else 1.0f
            )
        }
        // The selected id is posted with every rebuild, even when it is null.
        mutableState.value = InfoUiModel(
            listVehicles = items,
            applyTranslationAndRotationOnSelectedItem = Event(selectedId),
            banner = banner
        )
    }

    /** A tapped offer becomes the selected one. */
    fun onEvent(event: VehicleComparisonEvent) = when (event) {
        is VehicleComparisonEvent.SelectVehicle -> reduce(currentState) { copy(selectedVehicleServiceLevelId = event.vehicleId) }
    }

    init {
        // Runs in viewModelScope, so the load stops when the view model is cleared.
        viewModelScope.launch {
            // A failed result gives null info, which leaves peakHourMention null.
            val info = getVehicleComparisonInfo.execute(Unit).getOrNull() as GetVehicleComparisonInfoUseCase.Info?
            val serviceLevels = getServiceLevels.execute(Unit).getOrNull()?.serviceLevels.orEmpty()
            val showOnlyG7FamillePlus = args.showG7Zen
            // && binds tighter than ||, so default offers are kept, plus G7ZEN levels only when
            // showG7Zen is set.
            val filteredServiceLevel = serviceLevels.filter {
                it.isDefaultOffer || showOnlyG7FamillePlus && it.id == "G7ZEN"
            }

            // Takes the first vehicle of the last G7ZEN level, if there is one.
            val zen = filteredServiceLevel.lastOrNull { it.id == "G7ZEN" }?.vehicles?.firstOrNull()
            val flatten = filteredServiceLevel.flattenVehicles()
            // The zen vehicle is moved to the front of the list
            val listVehicle = if (showOnlyG7FamillePlus && zen != null) {
                flatten.toMutableList().apply {
                    // remove drops the first equal occurrence, if any, so the zen vehicle is not
                    // listed twice once it is inserted at index 0.
                    remove(zen)
                    add(0, zen)
                }
            } else {
                flatten
            }
            val user = getCurrentUser.execute(Unit).getOrNull()?.user
            // The three use cases run one after another, so the state is published once, after all
            // of them have returned.
            reduce(currentState) {
                copy(
                    vehicles = listVehicle,
                    selectedVehicleServiceLevelId = args.selectedVehicleServiceLevelId,
                    user = user,
                    peakHourMention = info?.peakHourMention
                )
            }
        }
    }
}
