package app.injection2

import address.AddressAction
import address.AddressState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SourceLoader
import app.cart.CartUseCase
import app.log.Logger
import app.model.AddressOrigin
import app.model.Destination
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The pick-up under the home map's pointer: where the map stops, the place is looked up (reverse
 * geocoding) and set as the order's pick-up; [addressState] tells what the pointer stands on.
 */
class AddressViewModel(
    private val logger: Logger,
    private val addressRemoteDataSource: SourceLoader,
    private val updateOrderCart: CartUseCase,
) : ViewModel() {

    fun interface Factory {
        fun create(): AddressViewModel
    }

    private val mutableAddressState = MutableLiveData<AddressState>(AddressState.Idle)
    val addressState: LiveData<AddressState> = mutableAddressState

    /** Whether the map's button to the user's location shows (the recap overlay hands it to home; always, as nothing here hides it). */
    val mapboxToCurrentLocationShouldBeVisible: LiveData<Boolean> = MutableLiveData(true)

    private var lookupJob: Job? = null

    fun onAction(action: AddressAction) {
        when (action) {
            is AddressAction.Update -> mutableAddressState.value = action.state
            is AddressAction.MoveTo -> {
                // Only the last stop of the map counts.
                lookupJob?.cancel()
                mutableAddressState.value = AddressState.Loading
                lookupJob = viewModelScope.launch {
                    val details = try {
                        addressRemoteDataSource.route(action.coordinates)
                    } catch (e: Exception) {
                        logger.warn("AddressViewModel", "No address at ${action.coordinates}", e)
                        null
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
