package app.injection2

import address.AddressAction
import address.AddressState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import app.cart.GetOrderCartStateInteractor
import app.log.Logger
import app.routing.ReverseGeocodeUseCase
import app.service.UserAuthRepository
import app.servicelevel.ServiceLevelFetcher
import app.model.AddressOrigin
import app.model.Destination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import orchestrator.HomeStateOrchestratorViewModel
import usecase.Outcome

/**
 * The pick-up under the home map's pointer: where the map stops, the place is looked up (reverse
 * geocoding) and set as the order's pick-up; [addressState] tells what the pointer stands on.
 * A screen that starts shows the pick-up the order holds ([AddressEvent.Ui.Triggered]). The user,
 * service level, orchestrator and list inputs that [ScreenFactory] passes are
 * held; no standing caller asks for their work yet.
 */
class AddressViewModel(
    val logger: Logger,
    private val userRepository: UserAuthRepository,
    private val reverseGeocode: ReverseGeocodeUseCase,
    private val serviceLevelFetcher: ServiceLevelFetcher,
    private val updateOrderCart: CartUseCase,
    private val getOrderCartState: GetOrderCartStateInteractor,
    private val homeStateOrchestrator: HomeStateOrchestratorViewModel,
    private val userListAction: UserListAction,
) : ViewModel() {

    /** Built by [ScreenFactory] over the home screen's shared orchestrator. */
    fun interface AddressViewModelFactoryArgs {
        fun create(args: HomeStateOrchestratorViewModel): AddressViewModel
    }

    private val mutableAddressState = MutableLiveData<AddressState>(AddressState.Idle)
    val addressState: LiveData<AddressState> = mutableAddressState

    /** Whether the map's button to the user's location shows (the recap overlay hands it to home; always, as nothing here hides it). */
    val mapboxToCurrentLocationShouldBeVisible: LiveData<Boolean> = MutableLiveData(true)

    private var lookupJob: Job? = null

    fun onEvent(event: AddressEvent) {
        when (event) {
            AddressEvent.Ui.Triggered -> {
                lookupJob?.cancel()
                lookupJob = viewModelScope.launch {
                    val pickUp = getOrderCartState.orderCartState.first().cart.pickUp
                    mutableAddressState.value = pickUp?.let { AddressState.Resolved(it.address) } ?: AddressState.Idle
                }
            }
            AddressEvent.Camera.Recenter -> homeStateOrchestrator.recenter()
            // The place under the pointer is looked up and set as the pick-up, as a stop of the map is.
            is AddressEvent.Pointer.MapPointerMoved -> onAction(AddressAction.MoveTo(event.coordinates))
        }
    }

    fun onAction(action: AddressAction) {
        when (action) {
            is AddressAction.Update -> mutableAddressState.value = action.state
            is AddressAction.MoveTo -> {
                // Only the last stop of the map counts.
                lookupJob?.cancel()
                mutableAddressState.value = AddressState.Loading
                lookupJob = viewModelScope.launch {
                    val details = when (val outcome = reverseGeocode(ReverseGeocodeUseCase.Request(action.coordinates))) {
                        is Outcome.Success -> outcome.value.address
                        is Outcome.Failure -> null
                    }
                    if (details == null) {
                        mutableAddressState.value = AddressState.Idle
                        return@launch
                    }
                    val pickUp = Destination.OnAddress(details)
                    updateOrderCart(
                        CartUseCase.Requests(
                            listOf(CartUseCase.Request.UpdatePickUpAddressRequest(pickUp, AddressOrigin.UserSelection)),
                        ),
                    )
                    mutableAddressState.value = AddressState.Resolved(pickUp)
                }
            }
        }
    }
}
