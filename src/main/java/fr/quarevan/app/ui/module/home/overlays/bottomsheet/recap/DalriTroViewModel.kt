package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.cart.BookingConfirmationUseCase
import app.error.BookingUpdateException
import app.error.ErrorMessageMapper
import app.log.Logger
import app.model.BookingConfirmation
import app.model.Cart
import app.model.Vehicle2
import app.service.BookingRepository
import base.BaseViewModel
import event.Event
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet
import fr.quarevan.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.sendEvent
import orchestrator.HomeStateOrchestratorViewModel
import usecase.Outcome
import java.time.format.DateTimeFormatter
import java.util.Locale
import sh.toClub
import sh.toForm
import sh.toPassenger

/**
 * The order recap sheet: shows the ride that the pre-order priced (vehicle, ETA or
 * "unavailable", price, card needed) from the order cart, and confirms the order.
 */
class DalriTroViewModel(
    val logger: Logger,
    private val orderRepository: BookingRepository,
    private val bookingConfirmationUseCase: BookingConfirmationUseCase,
    val errorMapper: ErrorMessageMapper,
    private val resources: Resources,
    /** Ordering: the cart's changes from the recap's sheets (option, passenger), and the pre-order again. */
    val cartUseCase: app.cart.CartUseCase,
    private val preOrderUseCase: app.cart.PreOrderUseCase,
    /** Ordering: a discount code checked against the cart's ride. */
    private val validateDiscountCodeUseCase: app.cart.ValidateDiscountCodeUseCase,
    /** Misc: whether the coffee interstitial is due (a premium account, not shown yet). */
    internal val reloadCheckUseCase: app.usecase.ShouldShowUseCase,
    /** Ordering: the typed reference checked against the account's rule, whose referent is told of a refusal. */
    private val validateLabelUseCase: app.logout.ValidateLabelUseCase,
    private val userRepository: app.service.UserAuthRepository,
) : BaseViewModel<DalriTroAction, Nothing>(logger) {

    /** Ordering: the address search being launched from the recap (its city being retrieved); null when none. */
    internal var recapSearchJob: kotlinx.coroutines.Job? = null

    /** Forgets the recap's address search launch, after it navigated or failed. */
    fun resetRecapSearch() {
        recapSearchJob = null
    }

    /** Makes the sheet's view model, with the fragment's creation extras. */
    fun interface Factory {
        fun create(extras: CreationExtras): DalriTroViewModel

        /**
         * The recap's view model built beside home's orchestrator, the navigation's result and the
         * recap's shared view model (dalritro.VallaNiaModelFactory); the building reads none of them.
         */
        fun create(
            homeStateOrchestratorViewModel: orchestrator.HomeStateOrchestratorViewModel,
            navigationSharedViewModel: app.provider2.EmptyNavigationResult,
            viewModel: shared.RecapSharedViewModel,
        ): DalriTroViewModel = create(CreationExtras.Empty)
    }

    /** A service-level warning for [vehicle], shown before the order goes. */
    data class WarningPopupForVehicle(val vehicle: Vehicle2, val title: String?, val message: String)

    /** What the sheet asks the user to pick. */
    sealed class Picker {
        data object SelectDate : Picker()
        /** The ride options of the cart's vehicle. */
        data class VehicleOptions(val args: vehicleoptions.VehicleOptionsArgs) : Picker()
        /** The means of payment of the order. */
        data class PaymentChoice(val args: PaymentChoiceArgs) : Picker()
        /** The passenger's name and phone. */
        data class PassengerInfo(val args: app.ui.passenger.EditPassengerInfoArgs) : Picker()
        /** A discount code to type. */
        data object DiscountCode : Picker()
        /** The driver instructions of the order. */
        data class DriverInstructions(val args: sh.DriverInstructionsArgs) : Picker()
    }

    /** The pending confirmation: the boxes as they were when the user tapped order. */
    class SubmitListener(@JvmField val first: Boolean, @JvmField val second: Boolean)

    /**
     * What the recap knows of the order beyond the cart: the account's referent; for an
     * order being edited, its details (the date chosen) and its booking details (the waiting option).
     */
    data class RecapUiState(
        val referent: app.model.Referent?,
        val orderDetails: OrderDetails? = null,
        val bookingDetails: BookingDetails? = null,
        /** The vehicle list ([RecapItemMapper]): each offer's ETA or unavailability, whether the refused ones show, the cart, prices shown, passengers. */
        val vehicleStates: Map<Vehicle2, VehicleState> = emptyMap(),
        val expansion: Expansion = Expansion.COLLAPSED,
        val currentCart: Cart? = null,
        val isPriceVisible: Boolean = true,
        val passengerCount: Int = 1,
        /** The later ride's date as last checked ([dalritro.RecapDateDialogHandler]): the date, the bounds it must fall in, and whether it does. */
        val selectedScheduleDate: java.time.ZonedDateTime? = null,
        val selectedEarliestPickUpDate: java.time.ZonedDateTime? = null,
        val selectedLatestPickUpDate: java.time.ZonedDateTime? = null,
        val isDateValid: Boolean = true,
    ) {
        data class OrderDetails(val scheduledDate: java.time.ZonedDateTime?, val vehicleType: String? = null)
        data class BookingDetails(val bookingInfo: app.model.BookingInfo?)
        enum class Expansion { COLLAPSED, EXPANDED }
        sealed class VehicleState {
            data class Eta(val duration: java.time.Duration) : VehicleState()
            data object Unavailable : VehicleState()
        }
    }
    val recapState: RecapUiState
        get() = RecapUiState(((userRepository.userStateFlow().value as? app.model.ConnectionState.Connected)?.user as? app.model.SubscriberAccount)?.referent)

    /** The messages of the reference check. */
    class ReferenceErrors(val missing: app.error.GenericErrorUiModel, val invalid: app.error.GenericErrorUiModel)
    class Errors(val referenceErrors: ReferenceErrors)
    val errors = Errors(ReferenceErrors(
        app.error.GenericErrorUiModel(resources.getString(R.string.booking_request_missing_reference)),
        app.error.GenericErrorUiModel(resources.getString(R.string.booking_request_invalid_reference)),
    ))
    /** A refused reference, for the account's referent to hear of. */
    val errorEffects = effect.Effect<app.error.GenericErrorUiModel>()
    /** The second box of the order under way, for the duplicate confirmation. */
    private var pendingSecond = false

    /**
     * The recap's state: the order cart as the repository last gave it ([StateUpdateLambda] keeps
     * it), and the card flags that the first cart updates set.
     */
    data class UiState(
        val cart: Cart? = null,
        val isCardFileAvailable: Boolean = false,
        val isCardPinAvailable: Boolean = false,
        /** The recap of an order being edited; null while a new order is put together. */
        val editingCart: RecapUiState? = null,
        val isLoading: Boolean = false,
        /** The package offers of the ride, whether they can be taken, and the date of a later ride ([StateLambda]). */
        val offers: List<app.model.PackageOffer> = emptyList(),
        val areOffersEnabled: Boolean = false,
        val offersDate: java.time.ZonedDateTime? = null,
        val waitingOptions: List<app.model.BookingInfo> = emptyList(),
        /** The vehicle picked on the list ([SelectionLambda]). */
        val preselectedVehicleUiModel: DalriTroUiModel.VehicleRow? = null,
        /** The ride is being priced. */
        val isPriceLoading: Boolean = false,
        /** The recap's tariff and payment ([dalritro.RecapStateUpdater], [dalritro.PaymentStateUpdater]). */
        val recap: Recap? = null,
        val paymentOption: model.PaymentOption? = null,
        val deliveryOption: model.DeliveryOption? = null,
        val tariff: model.Tariff? = null,
        val isExpress: Boolean = false,
        val payment: model.Payment? = null,
        val isUrgent: Boolean = false,
        val paymentMethod: model.PaymentMethod? = null,
        val items: List<*> = emptyList<Any>(),
        val extras: List<*> = emptyList<Any>(),
        val isGift: Boolean = false,
        val discount: notice.Notice.Discount? = null,
        val paymentSelection: PaymentSelection = PaymentSelection(),
    ) {
        data object Recap

        /** The payment picked and the price of the tariff it pays. */
        data class PaymentSelection(
            val paymentMethod: model.PaymentMethod? = null,
            val pricing: Cart.PriceRange? = null,
        )
    }
    internal var uiState = UiState()

    /** The order under way: the recap's state, with its tariff. */
    internal val order: UiState get() = uiState

    /** [tariff] becomes the recap's tariff ([dalritro.DelayedReferenceCoroutine]). */
    internal fun updateTariff(tariff: model.Tariff) {
        uiState = uiState.copy(tariff = tariff)
    }
    /** The recap starts again from the order cart as the repository holds it. */
    internal fun loadInitialState() {
        uiState = UiState(cart = orderRepository.bookingStore())
        refreshRecap()
    }

    /** The recap of [homeState], the cart that home handed over, priced again; [query] is the booking it comes from. */
    internal suspend fun loadRecap(homeState: Cart, query: BookingConfirmation) {
        uiState = uiState.copy(cart = homeState, isLoading = true)
        refreshRecap()
        preOrder(homeState)
        uiState = uiState.copy(isLoading = false)
    }

    /** [cart] replaces the recap's cart, and its ride is priced again. */
    internal fun updateCart(cart: Cart) {
        uiState = uiState.copy(cart = cart)
        refreshRecap()
        viewModelScope.launch { preOrder(cart) }
    }

    /**
     * The passenger count [count] goes in the cart, with [van] in place of the cart's vehicle when
     * that one can't take them all; the ride is priced again.
     */
    internal suspend fun applyPassengerCount(count: Int, van: Vehicle2?) {
        van?.let { orderRepository.loadFareOptions(it) }
        cartUseCase(app.cart.CartUseCase.Requests(listOf(app.cart.CartUseCase.Request.UpdatePassengerCountRequest(count))))
        preOrderAgain()
    }

    /** No van takes [passengerCount] passengers: the user is told. */
    internal fun handleNoVanCanFitAll(passengerCount: Int) =
        mutableAlert.sendEvent(resources.getString(R.string.recap_no_van_fits, passengerCount))

    /** A van that takes all the passengers is offered; [onConfirm] takes it. */
    internal fun confirmVanSelection(van: Vehicle2, onConfirm: (Vehicle2) -> Unit) =
        mutableVanConfirmation.sendEvent(VanConfirmation(van, onConfirm))

    /** The van offered in place of the cart's, and what taking it does. */
    class VanConfirmation(val van: Vehicle2, val onConfirm: (Vehicle2) -> Unit)
    private val mutableVanConfirmation = MutableLiveData<Event<VanConfirmation>>()
    val vanConfirmation: LiveData<Event<VanConfirmation>> = mutableVanConfirmation

    /** The recap's state is emptied before a new load. */
    internal fun clearState() {
        uiState = UiState()
    }

    /** The recap's state, as the pre-order's handlers name it. */
    internal var state: UiState
        get() = uiState
        set(value) { uiState = value }

    /** What the last pre-order told: a taxi can take the ride ([dalritro.RecapResponseHandler]). */
    class Session {
        var taxiAvailable: Boolean = false
    }
    val session = Session()
    /** The errors' messages, as the pre-order's error handler reads them. */
    internal val errorUiModelMapper get() = errorMapper

    /** The package offers [list] go in the recap's state, [enabled] or not, for a later ride at [date]; the sheet shows it again. */
    internal fun updateOffers(list: List<app.model.PackageOffer>, enabled: Boolean, date: java.time.ZonedDateTime?) {
        uiState = uiState.copy(offers = list, areOffersEnabled = enabled, offersDate = date)
        refreshRecap()
    }

    /** The order cart as the repository gives it, each change in turn ([LoadOptionsLambda]). */
    inner class CartFlowUseCase {
        fun execute(unit: Unit): kotlinx.coroutines.flow.Flow<Cart> = orderRepository.bookingData()
    }
    internal val useCase = CartFlowUseCase()

    /** The pre-order details to open ([ValidateAndSubmitLambda]). */
    val effects = effect.Effect<navigation.OpenPreOrderDetails>()
    /** What the app remembers across screens: that the pre-order details were shown. */
    class AppState {
        val preOrderDetailsShown = effect.Effect<Boolean>()
    }
    val appState = AppState()

    /** The recap's cart is priced: it holds a pre-order. */
    internal fun hasPreOrder(): Boolean = uiState.cart?.preOrder() != null

    /** GET dispo/ for [cart] (a later ride or not, from a booking zone or not): its answer replaces the fare the recap shows. */
    internal suspend fun submitPreOrder(cart: Cart, isAdvancedBooking: Boolean, isBookingZonePickup: Boolean) = preOrder(cart)

    /** [state] with its edited recap passed through [reducer] (a RecapUiState to a RecapUiState) becomes the recap's state. */
    internal fun updateState(state: UiState, isLoading: Boolean, reducer: (Any?) -> Any?) {
        uiState = state.copy(editingCart = state.editingCart?.let { reducer(it) as RecapUiState }, isLoading = isLoading)
    }

    /** The sheet shows the recap's state again. */
    internal fun refreshRecap() = uiModel.update(settingsViewModel.toUiModel(uiState))

    /** Builds the sheet's content from a [UiState]: the ride of its cart. */
    inner class UiModelMapper {
        fun map(state: UiState): DalriTroUiModel = toUiModel(state)
        fun toUiModel(state: UiState): DalriTroUiModel = toUiModel(state.cart ?: Cart()).let { model ->
            // An order being edited shows the date chosen for it.
            state.editingCart?.orderDetails?.scheduledDate?.let { model.copy(orderDate = it.format(DateTimeFormatter.ofPattern("EEEE d MMMM HH:mm", Locale.FRANCE))) } ?: model
        }
    }
    internal val settingsViewModel = UiModelMapper()
    internal val uiModelMapper get() = settingsViewModel

    private val mutableContent = MutableLiveData<DalriTroUiModel>()
    /** The ride as the pre-order priced it, shown by the sheet. */
    val content: LiveData<DalriTroUiModel> = mutableContent
    internal val uiModels get() = mutableContent

    /** What [content] shows: each update replaces it. */
    inner class UiModel {
        fun update(model: DalriTroUiModel) = mutableContent.setValue(model)
    }
    internal val uiModel = UiModel()

    private val mutableWarningPopupForVehicle = MutableLiveData<Event<WarningPopupForVehicle>>()
    val warningPopupForVehicle: LiveData<Event<WarningPopupForVehicle>> = mutableWarningPopupForVehicle
    private val mutablePicker = MutableLiveData<Event<Picker>>()
    val picker: LiveData<Event<Picker>> = mutablePicker
    private val mutableAlert = MutableLiveData<Event<String>>()
    val alert: LiveData<Event<String>> = mutableAlert
    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError
    private val mutableReferentError = MutableLiveData<Event<String>>()
    val referentError: LiveData<Event<String>> = mutableReferentError
    private val mutableDuplicateError = MutableLiveData<Event<SubmitListener>>()
    val duplicateError: LiveData<Event<SubmitListener>> = mutableDuplicateError
    private val mutableOptionNotAvailableAlert = MutableLiveData<Event<String>>()
    val optionNotAvailableAlert: LiveData<Event<String>> = mutableOptionNotAvailableAlert
    private val mutableBookingConfirmation = MutableLiveData<Event<BookingConfirmation>>()
    val bookingConfirmation: LiveData<Event<BookingConfirmation>> = mutableBookingConfirmation
    private val mutablePaymentCardAuthentication = MutableLiveData<Event<Cart>>()
    val paymentCardAuthentication: LiveData<Event<Cart>> = mutablePaymentCardAuthentication
    private val mutableRecapSheetCollapse = MutableLiveData<Event<Unit>>()
    val recapSheetCollapse: LiveData<Event<Unit>> = mutableRecapSheetCollapse
    private val mutableUnavailableVehiclesAlert = MutableLiveData<Event<DalriTroUiModel.UnavailableVehiclesAlert>>()
    val unavailableVehiclesAlert: LiveData<Event<DalriTroUiModel.UnavailableVehiclesAlert>> = mutableUnavailableVehiclesAlert
    private val mutableGeolocationConfirmation = MutableLiveData<Event<Unit>>()
    val geolocationConfirmation: LiveData<Event<Unit>> = mutableGeolocationConfirmation
    private val mutableHomeStateCommand = MutableLiveData<Event<HomeStateOrchestratorViewModel.StateCommand>>()
    val homeStateCommand: LiveData<Event<HomeStateOrchestratorViewModel.StateCommand>> = mutableHomeStateCommand
    // bookings: the trip summary a tap on the priced ride's row asks for.
    private val mutableTripSummary = MutableLiveData<Event<app.args.SummaryArgs>>()
    val tripSummary: LiveData<Event<app.args.SummaryArgs>> = mutableTripSummary
    // misc: the coffee interstitial, asked for once when the recap opens and it is due.
    val reloadEffects = effect.Effect<Unit>()
    val coffeeInterstitial: LiveData<Event<Unit>> = reloadEffects.events

    init {
        viewModelScope.launch { dalritro.RecapCollectLambda(this@DalriTroViewModel)(this) }
        // Each cart the repository gives goes in the recap's state and its content.
        viewModelScope.launch { orderRepository.bookingData().collect { StateUpdateLambda(this@DalriTroViewModel)(it) } }
    }

    /**
     * The trip summary of the priced ride: from the pick-up (the later ride's date, else now
     * plus the taxi's delay) to the arrival the quote's ride duration gives, with its addresses, the
     * upper metered price and the passengers. Nothing until the ride is priced.
     */
    fun showTripSummary() {
        val cart = orderRepository.bookingStore()
        val info = (cart.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo ?: return
        val start = (cart.paymentTerms as? Cart.PaymentTerms.DeferredTerms)?.dateTime
            ?: java.time.ZonedDateTime.now().plus(info.delay ?: java.time.Duration.ZERO)
        val end = start.plus(info.rideDuration ?: java.time.Duration.ZERO)
        val prices = info.ridePrices
        mutableTripSummary.sendEvent(
            app.args.SummaryArgs.Ride.Detailed(
                start, end,
                cart.pickUpAddress?.let { app.args.SummaryArgs.Address(it.address) },
                cart.dropOffAddress?.let { app.args.SummaryArgs.Address(it.address) },
                null,
                price = prices?.maxEstimatedMeteredPrice ?: prices?.minEstimatedMeteredPrice ?: 0.0,
                passengerCount = cart.passengerCount,
                distance = null,
                durationStart = start,
                durationEnd = end,
            ),
        )
    }

    private val mutableVehicleComparison = MutableLiveData<Event<app.vehicle.comparison.VehicleComparisonArgs>>()
    /** The comparison sheet of the ride's offers, opened on its service level. */
    val vehicleComparison: LiveData<Event<app.vehicle.comparison.VehicleComparisonArgs>> = mutableVehicleComparison

    fun showVehicleComparison() =
        mutableVehicleComparison.sendEvent(app.vehicle.comparison.VehicleComparisonArgs(orderRepository.bookingStore().vehicle?.code, showG7Zen = false))

    fun onAction(action: DalriTroAction) {
        when (action) {
            is DalriTroAction.Submit -> submit(action.text, action.first, action.second)
            is DalriTroAction.Decision -> if (action.accepted) confirm(orderRepository.bookingStore())
            DalriTroAction.Close -> mutableRecapSheetCollapse.sendEvent(Unit)
            DalriTroAction.ChangeDate -> mutablePicker.sendEvent(Picker.SelectDate)
            is DalriTroAction.OptionsResultReceived -> viewModelScope.launch { chooseOption(action.result.optionCode) }
            DalriTroAction.Cancel -> Unit
            is DalriTroAction.SubmitNoFlag -> submit(action.text, action.first, false)
            is DalriTroAction.PassengerCountSelected -> viewModelScope.launch {
                cartUseCase(app.cart.CartUseCase.Requests(listOf(app.cart.CartUseCase.Request.UpdatePassengerCountRequest(action.passengerCount))))
                preOrderAgain()
            }
            is DalriTroAction.PaymentChoiceReceived -> viewModelScope.launch { ResultCollector(this@DalriTroViewModel).emit(action.result) }
            is DalriTroAction.DiscountCodeEntered -> validateDiscountCode(action.code)
            // The vehicle type chosen on a selection sheet, for the order being edited.
            is DalriTroAction.SelectionResultReceived -> action.result.selectedId?.let { onAction(DalriTroAction.VehicleTypeSelected(it)) }
            // The order being edited takes the vehicle type chosen.
            is DalriTroAction.VehicleTypeSelected -> updateState(uiState, uiState.isLoading, dalritro.RecapVehicleUpdater(action, 0))
            // The instructions go in the cart (the public's names and phone as the passenger), and the booking takes them.
            is DalriTroAction.DriverInstructionsReceived -> viewModelScope.launch {
                cartUseCase(app.cart.CartUseCase.Requests(listOfNotNull(
                    app.cart.CartUseCase.Request.UpdateClubRequest(action.form.toClub()),
                    action.form.toPassenger()?.let { app.cart.CartUseCase.Request.UpdatePassengerInformationRequest(it) },
                )))
            }
        }
    }

    /** The payment choice sheet's arguments: the cart's card when one is chosen, on board allowed. */
    fun paymentChoiceArgs(): PaymentChoiceArgs {
        val choice = orderRepository.bookingStore().paymentChoice as? Cart.PaymentChoice.Selected
        return PaymentChoiceArgs(
            choice?.let { PaymentChoiceArgs.Selection.Card(it.id, null, it.type, it.label) },
            isOnBoardAllowed = true,
            accounts = emptyList(),
            isAccessServiceLevel = false,
            isLaterAllowed = false,
            source = PaymentChoiceArgs.Source.Booking,
        )
    }

    fun onEvent(event: DalriTroEvent) {
        when (event) {
            is DalriTroEvent.BookingConfirmed -> event.confirmation?.let(mutableBookingConfirmation::sendEvent)
            // The card's page: the booking placed, its refusal's message, or closed by the user (nothing booked).
            is DalriTroEvent.CardAuthenticated -> when (val it = event.result) {
                is app.cardauth.ScreenResult.Success ->
                    mutableBookingConfirmation.sendEvent(BookingConfirmation(app.model.BookingId(it.bookingId), it.clientReference, it.taxiPakId))
                is app.cardauth.ScreenResult.Error -> mutableError.sendEvent(it.message)
                app.cardauth.ScreenResult.Cancel, null -> Unit
            }
            is DalriTroEvent.ActionClicked -> when (event.action) {
                DalriTroUiModel.Action.VehicleOptions -> vehicleOptionsArgs()?.let { mutablePicker.sendEvent(Picker.VehicleOptions(it)) }
                DalriTroUiModel.Action.PaymentChoice -> mutablePicker.sendEvent(Picker.PaymentChoice(paymentChoiceArgs()))
                DalriTroUiModel.Action.Passenger -> mutablePicker.sendEvent(Picker.PassengerInfo(passengerInfoArgs()))
                DalriTroUiModel.Action.DiscountCode -> mutablePicker.sendEvent(Picker.DiscountCode)
                DalriTroUiModel.Action.DriverInstructions ->
                    mutablePicker.sendEvent(Picker.DriverInstructions(sh.DriverInstructionsArgs(orderRepository.bookingStore().club?.toForm())))
            }
            // A screen's result: the passenger's details, the means of payment or the ride option chosen.
            is DalriTroEvent.ResultReceived -> when (val result = event.result) {
                is app.ui.passenger.EditPassengerInfoResult -> onPassengerInfoResult(result)
                is fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet -> onAction(DalriTroAction.PaymentChoiceReceived(result))
                is options.OptionsResult -> onAction(DalriTroAction.OptionsResultReceived(result))
                else -> Unit
            }
            is DalriTroEvent.GeolocationConfirmed,
            DalriTroEvent.MeetingPointChanged -> Unit
        }
    }

    /**
     * The order goes only after a pre-order that the server answered with a token. A typed
     * reference is put in the cart first; a card that the ride needs and the account lacks is
     * asked for instead.
     */
    private fun submit(reference: String?, first: Boolean, second: Boolean) {
        val cart = orderRepository.bookingStore()
        (cart.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo ?: return
        pendingSecond = second
        viewModelScope.launch {
            validateLabelUseCase(app.logout.ValidateLabelUseCase.Request(reference?.trim()?.takeIf { it.isNotEmpty() }))
                .getOrNull()?.let { dalritro.RecapSelectionLambda(this@DalriTroViewModel, cart, first)(it) }
        }
    }

    /** The reference the account's rule accepted goes in the cart (none when blank), and the order goes on. */
    internal fun updateReference(cart: Cart, first: Boolean, reference: Cart.ReferenceCode) {
        val info = (cart.fare as Cart.Fare.ResolvedFare).preOrderInfo
        val second = pendingSecond
        viewModelScope.launch {
            orderRepository.confirmBooking(reference.takeIf { it.code.isNotEmpty() })
            when {
                info.isDuplicated -> mutableDuplicateError.sendEvent(SubmitListener(first, second))
                info.isCreditCardRequired && info.creditCardStatus !is app.model.PreOrderInfo.CreditCardStatus.Valid ->
                    mutableAlert.sendEvent(resources.getString(R.string.recap_card_required))
                else -> confirm(orderRepository.bookingStore())
            }
        }
    }

    /** Shows [error]'s message on the sheet, as the other errors are shown. */
    fun showError(error: app.error.GenericErrorUiModel) {
        mutableError.sendEvent(error.message)
    }

    /** The vehicle option sheet's arguments: the cart's vehicle and its option; null without a vehicle. */
    fun vehicleOptionsArgs(): vehicleoptions.VehicleOptionsArgs? {
        val cart = orderRepository.bookingStore()
        return cart.vehicle?.let { vehicleoptions.VehicleOptionsArgs(it.id, cart.campaignRule?.id) }
    }

    /** The option [optionCode] of the cart's vehicle goes in the cart, and the ride is priced again with it. */
    private suspend fun chooseOption(optionCode: String) {
        val option = orderRepository.bookingStore().vehicle?.campaignRules?.firstOrNull { it.id == optionCode } ?: return
        cartUseCase(app.cart.CartUseCase.Requests(dalritro.OptionsFilter(0, option)(null) as List<app.cart.CartUseCase.Request>))
        preOrderAgain()
    }

    /** GET dispo/ for the cart as it is now; its answer replaces the fare the recap shows. */
    suspend fun preOrderAgain() = preOrder(orderRepository.bookingStore())

    private suspend fun preOrder(cart: Cart) {
        when (val outcome = preOrderUseCase(app.cart.PreOrderUseCase.Request(cart, shouldCheckDuplicates = false))) {
            is Outcome.Success -> {
                dalritro.RecapResponseHandler(this)(outcome.value)
                val request = when (val result = outcome.value) {
                    is app.cart.PreOrderUseCase.PreOrderResult.Available -> app.cart.CartUseCase.Request.PreOrder(result.info)
                    app.cart.PreOrderUseCase.PreOrderResult.NoTaxiAvailable -> app.cart.CartUseCase.Request.TaxiNotAvailableRequest
                }
                cartUseCase(app.cart.CartUseCase.Requests(listOf(request)))
            }
            is Outcome.Failure -> when (val e = outcome.error) {
                is app.error.ErrorResult -> dalritro.RecapErrorHandler(this)(e)
                else -> mutableError.sendEvent(errorMapper.toUiModel(e).message)
            }
        }
    }

    /** PUT booking/ for [cart]; a refused reference and other failures each have their message. */
    private fun confirm(cart: Cart) {
        viewModelScope.launch {
            when (val outcome = bookingConfirmationUseCase(BookingConfirmationUseCase.Request(cart))) {
                is Outcome.Success -> dalritro.RecapRefreshLambda(this@DalriTroViewModel, cart)(outcome.value)
                is Outcome.Failure -> when (val e = outcome.error) {
                    is BookingUpdateException -> mutableReferentError.sendEvent(e.message ?: errorMapper.toUiModel(e).message)
                    // The card asks for 3-D Secure: the booking goes once its dialog passes. area: accounts
                    is app.error.AcsNeededException -> mutablePaymentCardAuthentication.sendEvent(cart)
                    else -> mutableError.sendEvent(errorMapper.toUiModel(e).message)
                }
            }
        }
    }

    /** Waits for the account to be signed in: the order signs it in again when the terms version changed. */
    internal suspend fun waitForLogin() {
        userRepository.userStateFlow().first { it is app.model.ConnectionState.Connected }
    }

    /** The order of [cart] is booked: the sheet shows its [confirmation]. */
    internal fun onBookingConfirmed(cart: Cart, confirmation: BookingConfirmation) = mutableBookingConfirmation.sendEvent(confirmation)

    /** Builds the vehicle rows of the sheet. */
    private val recapItemMapper get() = RecapItemMapper(vehicles.CommonVehiclesUiMapper(), resources)

    private fun toUiModel(cart: Cart): DalriTroUiModel {
        val info = (cart.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo
        val vehicle = cart.vehicle
        val rows = vehicle?.let {
            val eta = info?.delay
            // The row of the cart's vehicle, through the recap's item mapper: its ETA, or unavailable without one;
            // a later ride has no ETA and no state, as the mapper takes it.
            val state = RecapUiState(
                referent = null,
                vehicleStates = if (eta == null && cart.paymentTerms is Cart.PaymentTerms.DeferredTerms) emptyMap()
                else mapOf(it to (eta?.let(RecapUiState.VehicleState::Eta) ?: RecapUiState.VehicleState.Unavailable)),
                currentCart = cart,
                passengerCount = cart.passengerCount,
            )
            val item = recapItemMapper.createRecapItem(it, state, isSelected = true, needToHideRefusedVehicle = false, forceTransportRequest = false, shouldHideVehicle = false)
            DalriTroUiModel.VehicleRow(
                name = item.label,
                subtitle = (item.subtitle as items.RecapListItem.RecapItem.Subtitle.Text).text.orEmpty(),
                price = info?.ridePrices?.let(::priceText),
                isAvailable = item.enabled,
            )
        }
        val date = (cart.paymentTerms as? Cart.PaymentTerms.DeferredTerms)?.dateTime
        return DalriTroUiModel(
            vehicles = listOfNotNull(rows),
            orderDate = date?.format(DateTimeFormatter.ofPattern("EEEE d MMMM HH:mm", Locale.FRANCE)),
            isCardRequired = info?.isCreditCardRequired == true,
            isSubmitEnabled = info?.token != null,
            actions = listOfNotNull(vehicle?.let { optionsButton(it, cart.campaignRule) }, paymentButton(cart.paymentChoice), instructionsButton(cart.club)) +
                listOf(passengerButton(cart.passenger), discountCodeButton()),
        )
    }

    /** The options button: the option chosen, else "Options"; disabled when the vehicle has none. */
    private fun optionsButton(vehicle: Vehicle2, option: app.model.CampaignRule?) = DalriTroUiModel.ActionButton(
        text = option?.label ?: resources.getString(R.string.recap_options),
        contentDescription = resources.getString(R.string.recap_options),
        state = when {
            vehicle.campaignRules.isEmpty() -> DalriTroUiModel.ButtonState.DISABLED
            option != null -> DalriTroUiModel.ButtonState.SELECTED
            else -> DalriTroUiModel.ButtonState.VALID
        },
        iconRes = R.drawable.ic_vehicle_option_default,
        action = DalriTroUiModel.Action.VehicleOptions,
    )

    /** The payment button: the means chosen, else "Paiement" (paid on board). */
    private fun paymentButton(choice: Cart.PaymentChoice) = DalriTroUiModel.ActionButton(
        text = (choice as? Cart.PaymentChoice.Selected)?.label ?: resources.getString(R.string.billing_payment),
        contentDescription = resources.getString(R.string.billing_payment),
        state = if (choice is Cart.PaymentChoice.Selected) DalriTroUiModel.ButtonState.SELECTED else DalriTroUiModel.ButtonState.VALID,
        iconRes = R.drawable.ic_payment_on_board,
        action = DalriTroUiModel.Action.PaymentChoice,
    )

    /** The passenger button: who travels when it is not the user, else "Passager". */
    private fun passengerButton(passenger: Cart.Passenger?) = DalriTroUiModel.ActionButton(
        text = (passenger as? Cart.Passenger.PassengerInfo)?.name ?: resources.getString(R.string.passenger_title),
        contentDescription = resources.getString(R.string.passenger_title),
        state = if (passenger != null) DalriTroUiModel.ButtonState.SELECTED else DalriTroUiModel.ButtonState.VALID,
        iconRes = R.drawable.ic_passenger,
        action = DalriTroUiModel.Action.Passenger,
    )

    private fun discountCodeButton() = DalriTroUiModel.ActionButton(
        text = resources.getString(R.string.recap_discount_code),
        contentDescription = resources.getString(R.string.recap_discount_code),
        state = DalriTroUiModel.ButtonState.VALID,
        iconRes = R.drawable.ic_discount,
        action = DalriTroUiModel.Action.DiscountCode,
    )

    /** The passenger sheet's arguments: the cart's passenger, if any. */
    fun passengerInfoArgs(): app.ui.passenger.EditPassengerInfoArgs {
        val passenger = orderRepository.bookingStore().passenger as? Cart.Passenger.PassengerInfo
        return app.ui.passenger.EditPassengerInfoArgs(
            name = passenger?.name.orEmpty(),
            phone = phone.PhoneNumberParser.parse(logger, passenger?.phone),
            savePhoneIfNeeded = false,
            shouldEditPhone = true,
        )
    }

    /** The passenger sheet's result goes in the cart, which the order sends. */
    fun onPassengerInfoResult(result: app.ui.passenger.EditPassengerInfoResult) =
        viewModelScope.launch(block = dalritro.DispatchRecapActionLambda(result, this))

    /**
     * Checks [code] against the cart's ride (GET discountCode/): the discount it gives is shown, or
     * why it cannot be used.
     */
    private fun validateDiscountCode(code: String) {
        val cart = orderRepository.bookingStore()
        val pickUp = cart.pickUpAddress ?: return
        val vehicle = cart.vehicle ?: return
        val request = app.cart.ValidateDiscountCodeUseCase.Request(
            tripDate = cart.paymentTerms?.sendTime() ?: app.model.SendTime.Immediate,
            orderPickUpAddress = pickUp,
            orderDropOffAddress = cart.dropOffAddress,
            selectedOption = cart.campaignRule,
            partnerServiceId = (cart.item as? Cart.CartItem.PartnerItem)?.partnerId()?.let { app.model.PartnerServiceId(it) },
            vehicle = vehicle,
            discountCode = code.trim(),
        )
        viewModelScope.launch {
            when (val outcome = validateDiscountCodeUseCase(request)) {
                is Outcome.Success -> outcome.value.discountCode.let {
                    mutableAlert.sendEvent(resources.getString(R.string.recap_discount_code_valid, it.code, it.label ?: it.name))
                }
                is Outcome.Failure -> mutableError.sendEvent(
                    (outcome.error as? app.error.ErrorKind.DiscountCodeException)?.message ?: errorMapper.toUiModel(outcome.error).message,
                )
            }
        }
    }

    /** The driver instructions button: set once they are in the cart. */
    private fun instructionsButton(club: Cart.Club?) = DalriTroUiModel.ActionButton(
        text = resources.getString(R.string.recap_driver_instructions),
        contentDescription = resources.getString(R.string.recap_driver_instructions),
        state = if (club != null) DalriTroUiModel.ButtonState.SELECTED else DalriTroUiModel.ButtonState.VALID,
        iconRes = R.drawable.ic_booking_name,
        action = DalriTroUiModel.Action.DriverInstructions,
    )

    /** "min – max €", or the one bound given. */
    private fun priceText(prices: app.model.PreOrderInfo.RidePrices): String? {
        val min = prices.minEstimatedMeteredPrice
        val max = prices.maxEstimatedMeteredPrice
        return when {
            min != null && max != null -> resources.getString(R.string.recap_price_range, min.toPrice(), max.toPrice())
            else -> (min ?: max)?.let { resources.getString(R.string.recap_price, it.toPrice()) }
        }
    }

    private fun Double.toPrice() = String.format(Locale.FRANCE, "%.2f", this)

    // area: accounts: what the merged callbacks of app.cardauth (SwitchingCallback,
    // DelegatingFunction1) call on the recap.
    /** An error of the recap, shown as its message. */
    internal fun showError(error: Throwable) = mutableError.sendEvent(errorMapper.toUiModel(error).message)

    /** A placed order's cart goes on to its confirmation; [placeOrderResultEvent] tells it went. */
    internal fun onPlaceOrderResult(cart: Cart) = confirm(cart)
    internal val placeOrderResultEvent = MutableLiveData<Event<Unit>>()

    companion object {
        /** The wait before a new look at the vehicles. */
        const val DELAY = 30_000L
    }
}
