package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.update.GetUpComingBookingsInteractor
import app.cart.CartUseCase
import app.cart.GetOrderCartStateInteractor
import app.cart.PreOrderUseCase
import app.error.ErrorMessageMapper
import app.error.GenericErrorUiModel
import app.model.Booking
import app.model.Cart
import app.model.ConnectionState
import app.model.Destination
import app.model.User
import app.service.BookingRepository
import app.service.LoginService
import app.service.UserAuthRepository
import app.model.flattenVehicles
import app.provider2.EmptyNavigationResult
import app.rules.isAvailable
import app.model.toPaymentTiming
import kotlinx.coroutines.flow.firstOrNull
import effect.Effect
import effect.send
import event.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import livedata.sendEvent
import java.time.ZonedDateTime

/**
 * The order launcher sheet: the pick-up and drop-off of the order cart, and the Now and Later
 * buttons. Now checks the upcoming bookings ([DalroRaStartLambda]) then orders; Later asks for a
 * date first. Ordering sets the cart's terms and runs the pre-order, then hands on to the next
 * screen through [navigation].
 */
class DalroRaViewModel(
    val uiStateMapper: DalroRaUiStateMapper,
    val cartUseCase: CartUseCase,
    val orderLoadUseCase: GetUpComingBookingsInteractor,
    private val preOrderUseCase: PreOrderUseCase,
    getOrderCartState: GetOrderCartStateInteractor,
    userRepository: UserAuthRepository,
    private val orderRepository: BookingRepository,
    private val serviceLevelRepository: LoginService,
    val errorMapper: ErrorMessageMapper,
    val rideOptionUseCase: cart.RideOptionSet,
    val routeUseCase: usecase.RouteUseCase = usecase.RouteUseCase(),
    /** The pick-up of a POI with the meeting point picked for it ([LoadSourceLambda]). */
    val pickUpMapper: mapper.PoiMapper = mapper.PoiMapper(),
) : ViewModel() {

    data class DalroRaState(
        val pickUp: DalroRaAddressState? = null,
        val dropOff: DalroRaAddressState? = null,
        val item: Cart.CartItem? = null,
        val user: User? = null,
        val cart: Cart? = null,
        val isLoading: Boolean = false,
        /** Whether the launcher last routed a ride now or a later one. */
        val scheduleMode: timing.OrderTiming? = null,
    ) {
        /** The order draft: the cart the launcher works on. */
        val draft: Cart? get() = cart

        fun copy(draft: Cart?): DalroRaState = copy(cart = draft)

        /** An address card: nothing chosen yet, or a place ([isPickUp] for a plain address). */
        sealed class DalroRaAddressState {
            data object DalroRaAddressEmpty : DalroRaAddressState()
            data class DalroRaAddressSelected(val address: Destination, val isPickUp: Boolean) : DalroRaAddressState()
        }
    }

    /** Where the launcher hands on. */
    sealed class DalroRaNavigation {
        /** Pick the date of a later ride. */
        data object SelectTripDate : DalroRaNavigation()

        /** The pre-order is made: on to the pre-order overlay. */
        data class PreOrder(val result: PreOrderUseCase.PreOrderResult) : DalroRaNavigation()
    }

    /** Matches an upcoming booking that is a ride now already under way. */
    class BookingFilter {
        fun matches(booking: Booking): Boolean = booking.bookingTime.isAsap()
    }

    var state = DalroRaState()
    val liveState = MutableLiveData(uiStateMapper.toUiModel(state))
    val uiState: MutableLiveData<DalroRaUiModel> = liveState

    val bookingFilter = BookingFilter()

    /** The trip summary under way ([ShowTripSummaryLambda]); a new one replaces it. */
    var goToTripSummaryJob: kotlinx.coroutines.Job? = null

    /** The trip summary to open. */
    val tripSummary = Effect<app.args.SummaryArgs>()

    /** An error that closes nothing (an order error). */
    val closeEffect = Effect<GenericErrorUiModel>()

    /** An error shown once the launcher is dismissed. */
    val errorEffect = Effect<GenericErrorUiModel>()

    /** The errors the launcher's route shows (the same as [errorEffect]). */
    val effects: Effect<GenericErrorUiModel> get() = errorEffect

    /** The POI sheets the route asks for. */
    val sheetEffects = Effect<poi.PoiSheetRequest>()

    /** The brand the app runs as: the general public's orders a ride now after the upcoming-bookings check. */
    val serviceType: brand.AppBrand get() = uiStateMapper.appBrand

    /** A ride now is already under way: the user confirms before another is ordered. */
    val confirmEffect = Effect<Unit>()

    private val mutableNavigation = MutableLiveData<Event<DalroRaNavigation>>()
    val navigation: LiveData<Event<DalroRaNavigation>> = mutableNavigation

    /** The screens the launcher opens through home's navigation (the saved-address screen). */
    val navigationResult = EmptyNavigationResult()

    /** The launcher's own moves (the address search, the date sheet): through [navigationResult]. */
    val navController: EmptyNavigationResult get() = navigationResult
    val navigator: EmptyNavigationResult get() = navigationResult

    init {
        viewModelScope.launch {
            getOrderCartState.orderCartState.collectLatest { cartState ->
                val cart = cartState.cart
                state = state.copy(
                    cart = cart,
                    // No part of the order sets the cart's item yet: a pick-up set stands for a
                    // booking, which the launcher may order now or later.
                    item = cart.item ?: cart.pickUp?.let { Cart.CartItem.Scheduled },
                    pickUp = DalroRaUiStateMapper.toAddressState(cart.pickUp, isPickUpMandatory = false),
                    dropOff = DalroRaUiStateMapper.toAddressState(cart.dropOff, isPickUpMandatory = false),
                )
                liveState.value = uiStateMapper.toUiModel(state)
            }
        }
        viewModelScope.launch {
            userRepository.userStateFlow().collectLatest { connection ->
                state = state.copy(user = (connection as? ConnectionState.Connected)?.user)
                liveState.value = uiStateMapper.toUiModel(state)
            }
        }
    }

    /** "Now": checks the upcoming bookings, then orders a ride now. */
    fun onImmediateClicked() {
        val cart = state.cart ?: return
        viewModelScope.launch {
            DalroRaStartLambda(this@DalroRaViewModel, cart, Cart.PaymentTerms.ImmediateTerms)()
        }
    }

    /** The user confirmed ordering although a ride now is under way. */
    fun onOrderConfirmed() {
        val cart = state.cart ?: return
        viewModelScope.launch { placeOrder(cart, Cart.PaymentTerms.ImmediateTerms, sound = false) }
    }

    /** "Later": the date sheet opens first. */
    fun onLaterClicked() {
        mutableNavigation.sendEvent(DalroRaNavigation.SelectTripDate)
    }

    /**
     * The date sheet gave a date: it goes into the cart, and the route of the draft then orders the
     * later ride for it ([TripStateCollector]; once the launcher has routed a later ride, the new
     * date goes through [UpdateStopLambda]).
     */
    fun onTripDateSelected(dateTime: ZonedDateTime) {
        val cart = state.cart ?: return
        val terms = Cart.PaymentTerms.DeferredTerms(dateTime)
        viewModelScope.launch {
            if (state.scheduleMode == timing.OrderTiming.LATER) {
                with(UpdateStopLambda(this@DalroRaViewModel, terms)) { invoke() }
            } else {
                TripStateCollector(this@DalroRaViewModel, terms, cart)()
            }
        }
    }

    /** Orders with [terms] set on [cart] ([isScheduled]: a later ride). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun applyTerms(cart: Cart, terms: Cart.PaymentTerms, isScheduled: Boolean) {
        placeOrder(cart, terms, sound = false)
    }

    /**
     * Sets [terms] on the cart and runs the pre-order (dispo/) for it; the pre-order's answer
     * goes into the cart and on to the next screen. [sound] is the launcher's tap feedback.
     */
    suspend fun placeOrder(cart: Cart, terms: Cart.PaymentTerms, sound: Boolean) {
        publish(state.copy(isLoading = true))
        val updated = cartUseCase(
            CartUseCase.Requests(listOf(CartUseCase.Request.UpdateDesiredDateRequest(terms))),
        ).getOrNull()
        var orderCart = (updated as? CartUseCase.CartChange.HasChanged)?.newCart ?: cart.copy(paymentTerms = terms)
        // With no vehicle chosen yet, the first vehicle of the user's default offer available
        // for these terms is ordered.
        if (orderCart.vehicle == null) {
            serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
                .filter { it.isDefaultOffer && it.isAvailable(orderCart.toPaymentTiming()) }
                .flattenVehicles().firstOrNull()
                ?.let { vehicle ->
                    orderRepository.loadFareOptions(vehicle)
                    orderCart = orderRepository.bookingStore()
                }
        }
        preOrderUseCase(PreOrderUseCase.Request(orderCart, shouldCheckDuplicates = terms is Cart.PaymentTerms.ImmediateTerms)).fold(
            onSuccess = { result ->
                val request = when (result) {
                    is PreOrderUseCase.PreOrderResult.Available -> CartUseCase.Request.PreOrder(result.info)
                    PreOrderUseCase.PreOrderResult.NoTaxiAvailable -> CartUseCase.Request.TaxiNotAvailableRequest
                }
                cartUseCase(CartUseCase.Requests(listOf(request)))
                publish(state.copy(isLoading = false))
                mutableNavigation.sendEvent(DalroRaNavigation.PreOrder(result))
            },
            onError = { error ->
                publish(state.copy(isLoading = false))
                errorEffect.send(errorMapper.toUiModel(error))
            },
        )
    }

    /** The pick-up card's icon: its plain address opens the saved-address screen ([DalroRaFavoriteLambda]). */
    fun onPickUpActionClicked() {
        viewModelScope.launch { DalroRaFavoriteLambda(this@DalroRaViewModel)() }
    }

    /** The drop-off card's icon: the destination is cleared ([DalroRaReloadLambda]). */
    fun onDropOffActionClicked() {
        viewModelScope.launch { DalroRaReloadLambda(this@DalroRaViewModel)() }
    }

    /** The dialogs' cart changes ([ApplyCartUpdateLambda]). */
    val cartUpdater = app.cart.CartUpdater(cartUseCase)

    /** A dialog changed the cart: the stored cart is routed again for the launcher's mode. */
    @Suppress("UNUSED_PARAMETER")
    fun applyCartUpdate(context: dialog.UpdateContext.CartUpdateContext) {
        val draft = orderRepository.bookingStore()
        state = state.copy(draft = draft)
        viewModelScope.launch {
            with(CollectionsMapHelper(this@DalroRaViewModel, draft, state.scheduleMode ?: timing.OrderTiming.NOW, null)) { invoke() }
        }
    }

    /** Closes the launcher's loading state. */
    fun dismiss() {
        publish(state.copy(isLoading = false))
    }

    private fun publish(newState: DalroRaState) {
        state = newState
        liveState.value = uiStateMapper.toUiModel(state)
    }

    companion object {
        /** The place of an address card, when one is chosen. */
        fun getDestination(state: DalroRaState.DalroRaAddressState?): Destination? =
            (state as? DalroRaState.DalroRaAddressState.DalroRaAddressSelected)?.address
    }
}
