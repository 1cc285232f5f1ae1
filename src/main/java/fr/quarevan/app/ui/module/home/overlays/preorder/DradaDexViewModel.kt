package fr.quarevan.app.ui.module.home.overlays.preorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import app.cart.PreOrderUseCase
import app.error.ErrorMessageMapper
import app.log.Logger
import app.model.flattenVehicles
import app.model.toPaymentTiming
import app.rules.isAvailable
import app.service.BookingRepository
import app.ui.passengercount.PassengerCountArgs
import app.service.LoginService
import app.status.Status
import base.BaseViewModel
import dradadex.PreOrderPassengerUpdateSuspend
import dradadex.PreOrderStateCopier
import event.Event
import fr.quarevan.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.sendEvent
import location.LocationPermissionStateHolder
import permission.LocationPermissionStatus
import usecase.Outcome

/**
 * The pre-order overlay, opened from the recap: the passenger count and the location
 * permission. Confirming pre-orders the cart again for that many passengers; the recap then
 * shows the new quote.
 */
class DradaDexViewModel(
    logger: Logger,
    private val cartUseCase: CartUseCase,
    private val preOrderUseCase: PreOrderUseCase,
    private val orderRepository: BookingRepository,
    private val serviceLevelRepository: LoginService,
    private val locationPermissionStateHolder: LocationPermissionStateHolder,
    val uiMapper: PreOrderPresenter,
    private val errorMapper: ErrorMessageMapper,
) : BaseViewModel<DradaDexAction, Nothing>(logger) {

    private val locationPermission = MutableStateFlow<LocationPermissionStatus?>(null)

    val state: LiveData<DradaDexState> =
        orderRepository.bookingData().combine(locationPermission, uiMapper::toState).asLiveData()

    private val mutablePreOrderState = MutableStateFlow(
        PreOrderContract.PreOrderState(false, R.drawable.ic_passenger, 0, false, false, Status.Pending),
    )
    val preOrderState: LiveData<PreOrderContract.PreOrderState> = mutablePreOrderState.asLiveData()

    private val mutableDialog = MutableLiveData<Event<PreOrderDialog>>()
    val dialog: LiveData<Event<PreOrderDialog>> = mutableDialog
    private val mutableClose = MutableLiveData<Event<Unit>>()
    val close: LiveData<Event<Unit>> = mutableClose
    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError

    init {
        viewModelScope.launch {
            orderRepository.bookingData().collect { cart -> mutablePreOrderState.update { uiMapper.toPreOrderState(cart, it) } }
        }
    }

    /** The connect check at the pick-up: the toggle may be used only when it passes. */
    @Suppress("UNCHECKED_CAST")
    fun setBookingEnabled(enabled: Boolean) {
        mutablePreOrderState.update(PreOrderStateCopier(enabled) as (PreOrderContract.PreOrderState) -> PreOrderContract.PreOrderState)
    }

    fun handleAction(action: DradaDexAction) {
        when (action) {
            is DradaDexAction.PassengerCountSelected ->
                viewModelScope.launch { PreOrderPassengerUpdateSuspend(action.count, this@DradaDexViewModel)(this) }
            is DradaDexAction.LocationPermissionResult -> {
                locationPermission.value = action.status
                if (action.status == LocationPermissionStatus.Granted) locationPermissionStateHolder.granted.value = true
            }
        }
    }

    fun handleAction(event: PreOrderEvent) {
        when (event) {
            PreOrderEvent.Close, PreOrderEvent.Dismiss -> mutableClose.sendEvent(Unit)
            is PreOrderEvent.Confirm -> viewModelScope.launch { preOrder(event.value) }
        }
    }

    /** The overlay's order button: the count to confirm is the cart's. */
    fun askConfirmation() {
        mutableDialog.sendEvent(uiMapper.confirmation(orderRepository.bookingStore().passengerCount))
    }

    /** The passenger sheet's arguments: the cart's count, up to the most seats of the default offer. */
    suspend fun passengerCountArgs(): PassengerCountArgs {
        val cart = orderRepository.bookingStore()
        val seats = serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
            .filter { it.isDefaultOffer && it.isAvailable(cart.toPaymentTiming()) }
            .flattenVehicles().mapNotNull { it.maxPassengerCount }.maxOrNull()
        return PassengerCountArgs(cart.passengerCount, maxOf(seats ?: cart.passengerCount, cart.passengerCount))
    }

    suspend fun requestUseCase(requests: CartUseCase.Requests) = cartUseCase(requests)

    /**
     * Pre-orders the cart for [passengerCount]: without a vehicle, the first one of the user's
     * default offer, available for the cart's terms, that seats them all.
     */
    private suspend fun preOrder(passengerCount: Int) {
        var cart = orderRepository.bookingStore()
        if (cart.passengerCount != passengerCount) {
            requestUseCase(CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePassengerCountRequest(passengerCount))))
            cart = orderRepository.bookingStore()
        }
        if (cart.vehicle == null) {
            serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
                .filter { it.isDefaultOffer && it.isAvailable(cart.toPaymentTiming()) }
                .flattenVehicles()
                .firstOrNull { (it.maxPassengerCount ?: Int.MAX_VALUE) >= passengerCount }
                ?.let { vehicle ->
                    orderRepository.loadFareOptions(vehicle)
                    cart = orderRepository.bookingStore()
                }
        }
        when (val outcome = preOrderUseCase(PreOrderUseCase.Request(cart, shouldCheckDuplicates = false))) {
            is Outcome.Success -> {
                val request = when (val result = outcome.value) {
                    is PreOrderUseCase.PreOrderResult.Available -> CartUseCase.Request.PreOrder(result.info)
                    PreOrderUseCase.PreOrderResult.NoTaxiAvailable -> CartUseCase.Request.TaxiNotAvailableRequest
                }
                requestUseCase(CartUseCase.Requests(listOf(request)))
                mutableClose.sendEvent(Unit)
            }
            is Outcome.Failure -> mutableError.sendEvent(errorMapper.toUiModel(outcome.error).message)
        }
    }
}
