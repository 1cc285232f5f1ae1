/*
 * Edits an existing booking: at start it loads the user, the terms, the referent, the coffee and
 * waiting-option flags, then the booking detail and the vehicles the booking may switch to. All of
 * this goes into one immutable State, which only updateState replaces. Screen actions arrive
 * through handleAction and are funnelled into onAction. There, each action either writes an edit
 * into State.editedProperties, posts a one-shot event or navigation, or starts a new price
 * estimate. Each updateState call with updateUi true rebuilds a BookingEditionUi from State and
 * publishes it on uiState. Submitting checks for edits, terms and the reference label before
 * UpdateBooking sends the edits.
 */
package fr.quarevan.app.ui.module.booking.edit

import action.ActionHandler
import address.GetUserAddress
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import arrival.ArrivalTimeArgs
import base.BaseViewModel
import booking.GetAvailableVehicles
import booking.GetBookingDetail
import booking.UpdateBooking
import booking.edit.callbacks.BookingFormUpdater
import booking.edit.callbacks.ClearAllUpdate
import booking.edit.callbacks.EditionStateResetAction
import booking.edit.callbacks.LocationFilterAction
import booking.edit.callbacks.PaymentMethodUpdate
import booking.edit.callbacks.ServicePriceUpdate
import brilano.BrilaNoActionHandler
import brilano.ToPaymentChoice
import brilano.ToSearchAddress
import brand.AppBrand
import city.RequireParisCityInteractor
import coffee.IsCoffeeAvailable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.ui.passenger.EditPassengerInfoArgs as PassengerContactArgs
import conversion.toAddress
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import entity.AccountId
import entity.Amount
import app.model.Booking
import app.model.BookingDetail
import app.model.UserAddress as Favorite
import app.model.Destination as OrderAddress
import app.model.Poi
import entity.Reference
import app.model.Referent
import entity.SavedAddress
import entity.Schedule
import app.model.Version as TermsOfUse
import app.model.User
import app.model.Vehicle2 as Vehicle
import entity.VehicleOption
import app.error.GenericErrorUiModel as ErrorUi
import app.error.ErrorMessageMapper as ErrorUiMapper
import estimate.EstimateTrip
import event.Event
import features.isBusinessBrand
import features.isWaitingOptionBrand
import format.nullIfBlank
import format.parsePhoneNumber
import fr.quarevan.app.data.model.City
import fr.quarevan.app.data.model.Partner
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import java.time.ZonedDateTime
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import livedata.sendEvent
import app.log.Logger
import mapper.PassengerNameMapper
import mapper.PoiMapper
import meetingpoint.MeetingPointArgs
import meetingpoint.MeetingPointSearchResult
import app.model.FavoriteKey
import meetingpoint.WaitingOption
import modify.ModifyBookingArgs
import modify.ModifyBookingResult
import monitoring.Monitor
import passenger.PassengerArgs
import passenger.PassengerInfo
import app.cart.IsDuringPeakHoursUseCase as IsDuringPeakHours
import poi.GetPoi
import pricedetails.PriceDetailsArgs
import reference.ReferenceAlertUiMapper
import referent.ReferentUiMapper
import resources.AppResources
import resources.RequireResourcesFlowInteractor
import app.util.requireValue
import scope.AppCoroutineScope
import signal.SignalFlow
import tag.logTag
import app.provider.TermsAcceptanceCheckUseCase as ShouldUserAcceptTermsOfUse
import timing.OrderTiming
import app.logout.GetCurrentUserUseCase as GetUser
import app.logout.GetReferentUseCase as GetUserReferent
import user.ValidateReferenceLabel
import usecase.UseCase
import vansize.VanSizePickerArgsMapper
import vehicle.GetVanSizesForOrder
import vehicle.GetVehicle
import vehicleoptions.VehicleOptionsArgs as VehicleOptionArgs
import vehiclepicker.VehiclePickerArgs
import waiting.GetWaitingOptions
import waitingoption.IsWaitingOptionEnabled
import waitingoption.WaitingOptionResultViewModel
import waitingresult.WaitingOptionResultHandler

/**
 * Booking edition view model.
 */
class BrilaNoViewModel @AssistedInject constructor(
    waitingOptionResultHandler: WaitingOptionResultHandler,
    private val appBrand: AppBrand,
    private val getUser: GetUser,
    private val shouldUserAcceptTermsOfUse: ShouldUserAcceptTermsOfUse,
    private val getBookingDetail: GetBookingDetail,
    private val isCoffeeAvailable: IsCoffeeAvailable,
    private val logger: Logger,
    private val getAvailableVehicles: GetAvailableVehicles,
    private val isDuringPeakHoursInteractor: IsDuringPeakHours,
    internal val getVanSizesForOrderInteractor: GetVanSizesForOrder,
    private val getVehicleInteractor: GetVehicle,
    private val getPoi: GetPoi,
    private val getUserAddress: GetUserAddress,
    private val estimateTrip: EstimateTrip,
    private val updateBooking: UpdateBooking,
    private val validateReferenceLabel: ValidateReferenceLabel,
    private val getUserReferent: GetUserReferent,
    private val isWaitingOptionEnabled: IsWaitingOptionEnabled,
    internal val getWaitingOptions: GetWaitingOptions,
    private val uiMapper: BrilaNoUiMapper,
    val errorUiMapper: ErrorUiMapper,
    internal val vanSizePickerArgsMapper: VanSizePickerArgsMapper,
    private val poiMapper: PoiMapper,
    private val referenceAlertUiMapper: ReferenceAlertUiMapper,
    private val referentUiMapper: ReferentUiMapper,
    internal val passengerNameMapper: PassengerNameMapper,
    val monitor: Monitor,
    private val requireParisCityInteractor: RequireParisCityInteractor,
    private val requireResourcesFlowInteractor: RequireResourcesFlowInteractor,
    @Assisted private val bookingId: String,
    @Assisted waitingOptionResultViewModel: WaitingOptionResultViewModel,
) : BaseViewModel<BookingEditionAction, BrilaNoScreen.Effect>(logger) {

    // Dagger fills every constructor parameter except the two marked @Assisted, and callers pass
    // those two through create. The booking id decides which booking the init block loads. The
    // waiting-option result holder is the one handleWaitingOptionResult listens to.
    @AssistedFactory
    interface Factory {
        fun create(
            bookingId: String,
            waitingOptionResultViewModel: WaitingOptionResultViewModel,
        ): BrilaNoViewModel
    }

    // Keeps the latest estimate coroutine so refreshEstimate can cancel a running one before it
    // starts another. Without this, an older, slower response could write its price over the
    // estimate for a newer edit.
    private var estimateJob: Job? = null

    // The whole edition state. Readers take a snapshot of it, and every write goes through
    // updateState, which also decides whether the screen is rebuilt. The read is public so the
    // edition's callbacks and lambdas can compute their updates from it.
    var state: State = State()
        private set

    /** Asks the screen to refresh when a chosen vehicle is refused (booking.edit.campaign). */
    val refreshEvents = MutableLiveData<Event<Unit>>()

    // Starts as Loading, so the screen shows the loading state until the first updateState call
    // with updateUi true publishes content.
    private val _uiState = MutableStateFlow<BrilaNoUiState>(BrilaNoUiState.Loading)
    val uiState: StateFlow<BrilaNoUiState> = _uiState.asStateFlow()

    /** The screen state itself, for the edition's lambdas that replace it (BookingSnapshotLambda). */
    val mutableState: MutableStateFlow<BrilaNoUiState> get() = _uiState

    // One-shot outputs follow one pattern: a private mutable source, posted with sendEvent, and a
    // public read-only LiveData view that the screen observes.
    private val _navigation = MutableLiveData<Event<BookingEditionUi.Navigation>>()
    val screenNavigation: LiveData<Event<BookingEditionUi.Navigation>> = _navigation
    private val _errorDialog = MutableLiveData<Event<ErrorUi>>()
    val errorDialog: LiveData<Event<ErrorUi>> = _errorDialog
    private val _referentError = MutableLiveData<Event<ErrorUi>>()
    val referentError: LiveData<Event<ErrorUi>> = _referentError
    private val _waitingOptionsRequested = MutableLiveData<Event<Unit>>()
    val waitingOptionsRequested: LiveData<Event<Unit>> = _waitingOptionsRequested
    // Posted by saveBooking with the arguments UpdateBooking returns on success. The outcome of
    // that modification comes back later as BookingEditionAction.ModifyResultReceived or
    // PaymentCardAuthenticated.
    private val _modifyBooking = MutableLiveData<Event<ModifyBookingArgs>>()
    val modifyBooking: LiveData<Event<ModifyBookingArgs>> = _modifyBooking
    private val _meetingPoint = MutableLiveData<Event<MeetingPointArgs>>()
    val meetingPoint: LiveData<Event<MeetingPointArgs>> = _meetingPoint
    // Posted only by DropOffClicked, and only once a price estimate exists and a pick-up date is
    // known.
    private val _arrivalTime = MutableLiveData<Event<ArrivalTimeArgs>>()
    val arrivalTime: LiveData<Event<ArrivalTimeArgs>> = _arrivalTime
    // Carries the modified booking's id after a successful modification, just before the screen is
    // closed.
    private val _bookingModified = MutableLiveData<Event<String>>()
    val bookingModified: LiveData<Event<String>> = _bookingModified
    /** The van size picker's opening, which the edition's van-size lambda (OnBookingStateLambda) sends. */
    val eventChannel = MutableLiveData<Event<EtaUiMapper.Event>>()

    // RetryClicked, and FragmentResultReceived through it, emit here. The collector started in
    // init reruns refreshEstimate for each emission, one at a time.
    private val refreshSignal = SignalFlow<Unit>()

    // Built around this view model. actionHandler() hands it out as the screen's ActionHandler for
    // BookingEditionAction.
    private val actionHandler = BrilaNoActionHandler(this)

    // The date cell's taps, which open the date sheet.
    private val tripDateSignal = SignalFlow<Unit>()

    // Starts the collectors for resources, retries and date taps, plus the loading sequence, all
    // in viewModelScope so they stop when the view model is cleared. The waiting-option observer
    // is registered on the same scope.
    init {
        viewModelScope.launch {
            // Each emitted resource set replaces estimatePrices without rebuilding the screen.
            // PriceDetailsClicked later reads the low, medium and high amounts from it, and they
            // stay null until the first emission.
            requireResourcesFlowInteractor(Unit).requireValue().collect { resources ->
                updateState(state, false) { it.copy(estimatePrices = resources.estimatePrices) }
            }
        }

        viewModelScope.launch {
            // Sets Loading again before the reload. The screen leaves this state at the first
            // rebuild, which is BookingPartnerUpdater on success, or refreshEstimate's
            // PriceState.None write on failure.
            _uiState.value = BrilaNoUiState.Loading
            // The prerequisites are awaited one after the other. A failed use case yields null
            // through awaitResult, and each fallback picks a cautious value: no coffee, terms must
            // be accepted, waiting option off.
            val user = awaitResult(getUser, Unit)?.user
            val coffeeAvailable = awaitResult(isCoffeeAvailable, Unit)?.isAvailable ?: false
            val terms = awaitResult(shouldUserAcceptTermsOfUse, Unit)
            val termsOfUse = terms?.requiredTermsOfUse
            // When the terms check fails, this stays true. SubmitClicked will then insist on the
            // terms being accepted before it saves.
            val shouldAcceptTerms = terms?.shouldAcceptTerms ?: true
            val referent = awaitResult(getUserReferent, Unit)?.referent
            val waitingOption = awaitResult(isWaitingOptionEnabled, Unit)
            // Only the Enabled output turns the flag on. Any other output, or a failed call,
            // leaves it off.
            val waitingOptionEnabled = waitingOption != null && waitingOption is IsWaitingOptionEnabled.Output.Enabled
            // Stores the loaded values without a rebuild, because the booking is still null at
            // this point and a rebuild would only publish the placeholder UI.
            updateState(state, false, BookingFormUpdater(
                user, termsOfUse, shouldAcceptTerms, referent, coffeeAvailable, waitingOptionEnabled,
            ))
            // On success, the vehicles available for the booking's payer and vehicle are fetched
            // first. Then BookingPartnerUpdater, given the current partner, writes the detail and
            // those vehicles and rebuilds the screen. On failure only an error dialog is sent, and
            // State.booking stays null.
            getBookingDetail(GetBookingDetail.Input(bookingId)).onResult(
                { detail ->
                    val vehicles = loadAvailableVehicles(detail)
                    // The state passed in is read after loadAvailableVehicles returns, so it
                    // already includes anything written while the fetch was suspended.
                    updateState(state, true, booking.edit.callbacks.BookingPartnerUpdater(detail, state.partner, vehicles))
                },
                { error ->
                    _errorDialog.sendEvent(errorUiMapper.toUiModel(error))
                },
            )
            // Runs after the detail so that both refreshes can read the booking. With no booking,
            // refreshPeakHour returns without a write. refreshEstimate then sets PriceState.None
            // and rebuilds, which publishes the placeholder UI.
            refreshPeakHour()
            refreshEstimate()
        }

        // Each waiting option chosen through the shared result holder reaches
        // handleWaitingOptionResult for as long as viewModelScope is alive.
        waitingOptionResultHandler.observe(
            viewModelScope,
            waitingOptionResultViewModel,
            ::handleWaitingOptionResult,
            null,
        )

        viewModelScope.launch {
            refreshSignal.collect {
                // refreshEstimate does not suspend; it only replaces estimateJob. A burst of
                // retries therefore ends with just the last estimate running.
                refreshEstimate()
            }
        }

        viewModelScope.launch {
            // openTripDateCollector builds the collector that reacts to each DateClicked emission.
            tripDateSignal.collect(openTripDateCollector(this@BrilaNoViewModel))
        }
    }

    fun actionHandler(): ActionHandler<BookingEditionAction> {
        return actionHandler
    }

    /** The changed booking read back under its new id, for the edit's tracking (EditBookingRequestLambda). */
    internal fun getBookingDetailUseCase(request: bookingupdate.UpdateBookingUseCase.UpdateBookingRequest) =
        getBookingDetail.readBack(request)

    // A waiting option takes one of two routes. While pendingPickUpWaitingForWaitingOption is set,
    // OnSelectionReference handles it; WaitingOptionSelected sets that field before it reopens the
    // picker. Otherwise the option goes through onAction as WaitingOptionSelected.
    private fun handleWaitingOptionResult(waitingOption: WaitingOption) {
        // A pick-up left pending for its waiting option takes the choice (OnSelectionReference).
        if (state.pendingPickUpWaitingForWaitingOption != null) return OnSelectionReference(this)(waitingOption)
        onAction(BookingEditionAction.WaitingOptionSelected(waitingOption))
    }

    // Runs a use case with no input in viewModelScope and waits for its result. getOrNull turns a
    // failure into null, and each caller in init then substitutes its own default.
    private suspend fun <O> awaitResult(useCase: UseCase<Unit, O>, input: Unit): O? {
        return useCase.executeAsync(viewModelScope, input).await().getOrNull()
    }

    // Maps the validation to the next step. Invalid and Empty show their alert through
    // showReferenceError, so the alert goes to the referent channel when the referent has an
    // email. Valid saves with the label the validator returned. A failed validation call gives
    // null and saves with no reference at all.
    private suspend fun validateReferenceAndSave(action: BookingEditionAction.SubmitClicked) {
        val response = validateReferenceLabel(ValidateReferenceLabel.Input(action.reference)).getOrNull()
        when (response) {
            ValidateReferenceLabel.Output.Invalid -> showReferenceError(referenceAlertUiMapper.invalidReferenceAlert)
            ValidateReferenceLabel.Output.Empty -> showReferenceError(referenceAlertUiMapper.emptyReferenceAlert)
            is ValidateReferenceLabel.Output.Valid -> saveBooking(Reference.Label(response.label))
            null -> saveBooking(null)
        }
    }

    // Looks through the vehicles already loaded first, so a listed vehicle needs no GetVehicle
    // call. Only then does it ask GetVehicle. A failure there gives null, and the
    // vehicle-selection coroutines stop without changing anything.
    internal suspend fun findVehicle(vehicleId: String): Vehicle? {
        val input = GetVehicle.Input(vehicleId)
        val available = state.vehiclesAvailable.firstOrNull { it.id == vehicleId }
        if (available != null) {
            return available
        }
        return getVehicleInteractor(input).getOrNull()?.vehicle
    }

    // A failure gives an empty list rather than an error, so the edition still loads. In that case
    // findVehicle always falls back to GetVehicle.
    internal suspend fun loadAvailableVehicles(detail: BookingDetail): List<Vehicle> {
        val booking = detail.booking
        val input = GetAvailableVehicles.Input(booking.payer, booking.vehicle)
        return getAvailableVehicles(input).fold(
            { output -> output.vehicles },
            { emptyList() },
        )
    }

    // A favorite already carries its data. A POI or a user address known only by id has to be
    // fetched, and either fetch may give null, which onAddressSelected treats as no selection.
    private suspend fun toOrderAddress(savedAddress: SavedAddress): OrderAddress? {
        return when (savedAddress) {
            is SavedAddress.Favorite -> OrderAddress.OnUserAddress(savedAddress.favorite)
            is SavedAddress.Poi -> loadPoiAddress(savedAddress)
            is SavedAddress.UserAddress -> loadUserAddress(savedAddress)
        }
    }

    // The search opens on the current label and coordinates of the side being edited. The city is
    // looked up only for an individual payer. Other payers, a missing booking and a failed lookup
    // all pass a null city.
    private suspend fun buildSearchAddressArgs(isDropOff: Boolean): SearchAddressNavArgs {
        val address = if (isDropOff) {
            state.dropOffAddress()
        } else {
            state.pickUpAddress()
        }
        val city: City? = if (state.booking?.payer !is Booking.Payer.Individual) {
            null
        } else {
            requireParisCityInteractor(Unit).getOrNull()
        }
        return SearchAddressNavArgs(
            address?.label,
            SearchAddressNavArgs.SelectionContext(isDropOff, false, true, false),
            SearchAddressNavArgs.LocationContext(address?.coordinates, city),
            null,
        )
    }

    // Returns null both when no booking is loaded and when the call fails. An empty list can only
    // come from a successful response.
    internal suspend fun fetchAvailableVehicles(vehicle: Vehicle): List<Vehicle>? {
        val payer = state.booking?.payer ?: return null
        val output = getAvailableVehicles(GetAvailableVehicles.Input(payer, vehicle)).getOrNull()
        return output?.vehicles
    }

    // The edited date wins over the booking's date; with neither, it returns without touching
    // state. A failed lookup counts as outside peak hours. The write uses the state read after the
    // call, so edits made during the wait are kept. The flag is stored without a rebuild and is
    // later passed into VehiclePickerArgs.
    internal suspend fun refreshPeakHour() {
        val currentState = state
        val date = currentState.editedProperties.date ?: currentState.booking?.date ?: return
        val output = isDuringPeakHoursInteractor(IsDuringPeakHours.Request(date)).getOrNull()
        val isPeakHour = output?.isDuringPeakHours ?: false
        updateState(state, false) { it.copy(isDuringPeakHour = isPeakHour) }
    }

    // Runs after a vehicle change. Nothing happens when there is no vehicle, or when it equals
    // vehicleChangeInfo.previouslySelectedVehicle. Otherwise the options screen opens, unless the
    // new vehicle offers a NO_OPTION entry or still has the previous option. The screen opens with
    // the currently selected option id, which is null when the new vehicle lacks that option.
    private fun checkVehicleOptionChange() {
        val vehicle = state.selectedVehicle()
        if (vehicle != null && vehicle != state.vehicleChangeInfo.previouslySelectedVehicle) {
            // The previous option is still valid, or the vehicle proposes to go without option
            if (vehicle.options.any { option ->
                    option.type == VehicleOption.Type.NO_OPTION ||
                        option == state.vehicleChangeInfo.previouslySelectedOption
                }
            ) {
                return
            }
            val optionId = state.selectedOption()?.id
            val args = VehicleOptionArgs(vehicle.id, optionId)
            _navigation.sendEvent(BookingEditionUi.Navigation.VehicleOptions(args))
        }
    }

    // This is the only writer of state. transform receives the snapshot passed in, not this.state,
    // and a null result keeps that snapshot. State is replaced even when updateUi is false; only
    // the rebuild is skipped. A caller that passes an older snapshot therefore overwrites newer
    // changes with it.
    fun updateState(state: State, updateUi: Boolean, transform: (State) -> State?) {
        val newState = transform(state) ?: state
        this.state = newState
        if (updateUi) {
            val booking = newState.booking
            val user = newState.user
            // A full UI needs both a booking and a user. Without either, a placeholder UI with
            // empty fields is published instead.
            val ui = if (booking != null && user != null) {
                // While shouldPreFillEditableFields is set, the note and reference fields are
                // seeded from the booking itself, not from the edits.
                val prefill = if (newState.shouldPreFillEditableFields) {
                    BookingEditionUi.Prefill(booking.passengerNote, booking.referenceLabel)
                } else {
                    null
                }
                val pickUp = newState.pickUpAddress()
                val dropOff = newState.dropOffAddress()
                val edited = newState.editedProperties
                val editedDate = edited.date
                val partner = newState.partner
                // An edited date wins. Otherwise an immediate booking shows no date, and a
                // scheduled one shows its own date, if it has one.
                val dateLabel = if (editedDate != null) {
                    uiMapper.formatDate(partner, editedDate)
                } else {
                    when (val timing = booking.timing) {
                        is Booking.Timing.Immediate -> null
                        is Booking.Timing.Scheduled -> timing.date?.let { uiMapper.formatDate(partner, it) }
                    }
                }
                val pickUpTitle = pickUp?.let { uiMapper.addressTitle(it) }
                val pickUpSubtitle = pickUp?.let { uiMapper.addressSubtitle(it) }
                val dropOffTitle = dropOff?.let { uiMapper.addressTitle(it) }
                val resources = uiMapper.resources
                // With no drop-off, the subtitle becomes a fixed resource string in place of an
                // address line.
                val dropOffSubtitle = if (dropOff == null) {
                    resources.getString(2132017340)
                } else {
                    uiMapper.addressSubtitle(dropOff)
                }
                val brand = uiMapper.appBrand
                val passenger = booking.passenger
                val editedPassenger = edited.passenger
                // The brand's ordinal decides the passenger fields. Ordinal 0 shows neither name
                // nor phone. Ordinal 1 shows the edited passenger's value, falling back to the
                // booked passenger's.
                val passengerName = when (brand.ordinal) {
                    0 -> null
                    1 -> editedPassenger?.name ?: passenger.name
                    else -> throw NoWhenBranchMatchedException()
                }
                val passengerPhone = when (brand.ordinal) {
                    0 -> null
                    1 -> {
                        // nullIfBlank turns a blank booked phone into null, so the fallback string
                        // shows instead of an empty line. An edited phone is used as it is.
                        val phone = editedPassenger?.phone ?: nullIfBlank(passenger.phone)
                        val fallback = resources.getString(2132018841)
                        phone ?: fallback
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val bookingVehicle = booking.vehicle
                // All four conditions must hold: coffee available, business brand, premium user,
                // and the booking's own vehicle having exactly that code. An edited vehicle is not
                // checked here.
                val showPremiumCoffee = newState.isCoffeeAvailable && isBusinessBrand(brand) && user.isPremium() &&
                    bookingVehicle != null && bookingVehicle.code == "G7CLUBPREMIUM"
                // An edited coffee choice, even false, overrides the booking's.
                val withCoffee = edited.withCoffee ?: booking.withCoffee
                val editedVehicle = edited.vehicle
                val vehicleName = editedVehicle?.name ?: bookingVehicle?.name
                val displayedVehicle = editedVehicle ?: bookingVehicle
                // The capacity follows the vehicle on display, the edited one first, and only when
                // that vehicle says it shows capacity.
                val capacity = if (displayedVehicle != null && displayedVehicle.showsCapacity()) {
                    displayedVehicle.capacity.toString()
                } else {
                    null
                }
                // The option is the edited option, else the booking's first option, else the
                // displayed vehicle's first option. The label is looked up in the displayed
                // vehicle's options, so an id that vehicle lacks gives no label.
                val optionId = edited.optionId
                    ?: booking.options?.firstOrNull()?.id
                    ?: displayedVehicle?.options?.firstOrNull()?.id
                val optionLabel = if (optionId != null && displayedVehicle != null) {
                    displayedVehicle.options.firstOrNull { it.id == optionId }?.label
                } else {
                    null
                }
                // The booking's payment method is shown only when neither the pick-up nor the
                // payment method was edited. After a pick-up change with no new payment method,
                // the label is empty. This matches saveBooking, which then sends no payment method
                // either.
                var paymentMethod = edited.paymentMethod
                if (edited.pickUp == null && paymentMethod == null) {
                    paymentMethod = booking.paymentMethod
                }
                val paymentLabel = paymentMethod?.label?.let { resources.getString(2132019014, it) }
                val businessBrand = isBusinessBrand(brand)
                val userLabel = uiMapper.userMapper.map(user)
                val submitLabel = resources.getString(2132017309)
                // Each PriceState maps to one price cell state. None gives no cell, and Error
                // gives a fixed error string.
                val price = when (val priceState = newState.priceState) {
                    is PriceState.None -> null
                    is PriceState.Loading -> BrilaNoUiState.Price.Loading
                    is PriceState.EstimatedPrice -> {
                        // The bounds are rounded outward: 12.4 to 18.2 becomes 12 and 19. When
                        // both round to the same whole number, as 15.0 and 15.0 do, the
                        // single-price string is used instead of the range.
                        val minPrice = floor(priceState.minCost).toInt()
                        val maxCost = priceState.maxCost
                        val maxPrice = ceil(maxCost).toInt()
                        val priceLabel = if (minPrice == maxPrice) {
                            resources.getString(2132018025, minPrice.toString())
                        } else {
                            resources.getString(2132018026, minPrice.toString(), maxPrice.toString())
                        }
                        // The description always uses the range form with the same outward
                        // rounding, even when the label shows a single price.
                        val priceDescription = resources.getString(
                            2132018869,
                            floor(priceState.minCost).toInt().toString(),
                            ceil(maxCost).toInt().toString(),
                        )
                        // This tripDuration is the same value DropOffClicked adds to the pick-up
                        // date as minutes.
                        val durationLabel = resources.getString(2132017341, priceState.tripDuration.toString())
                        BrilaNoUiState.Price.Estimated(
                            BookingEditionUi.PriceUi(
                                priceLabel,
                                priceDescription,
                                priceState.showPrice,
                                isWaitingOptionBrand(brand),
                                durationLabel,
                            ),
                        )
                    }
                    is PriceState.Error -> BrilaNoUiState.Price.Error(resources.getString(2132017342))
                }
                // Read from newState.booking, which is already non-null in this branch.
                val isIndividual = newState.booking?.payer is Booking.Payer.Individual
                val paymentInfoLabel = booking.paymentInfo?.label
                BookingEditionUi(
                    dateLabel,
                    pickUpTitle,
                    pickUpSubtitle,
                    dropOffTitle,
                    dropOffSubtitle,
                    passengerName,
                    passengerPhone,
                    showPremiumCoffee,
                    withCoffee,
                    vehicleName,
                    capacity,
                    optionLabel,
                    paymentLabel,
                    businessBrand,
                    userLabel,
                    submitLabel,
                    prefill,
                    newState.shouldUserAcceptTerms,
                    price,
                    newState.isSubmitLoading,
                    isIndividual,
                    paymentInfoLabel,
                    isWaitingOptionBrand(brand),
                )
            } else {
                // The placeholder used while the booking or the user is missing. Every text is
                // empty except the user label, and every flag is off.
                BookingEditionUi(
                    null, null, null, null, null, null, null, false, false, null, null, null, null, false,
                    "Optional", null, null, false, null, false, false, null, false,
                )
            }
            // While a submit runs, the screen shows Loading instead of the form. saveBooking's
            // failure path clears isSubmitLoading, which brings the form back.
            _uiState.value = if (ui.isSubmitLoading) BrilaNoUiState.Loading else BrilaNoUiState.Content(ui)
        }
    }

    // Translates the screen's actions into BookingEditionAction. Several share one target:
    // ShowPassenger and ShowContact, ShowVehicle and ShowLuggage. CancelDiscard only closes the
    // prompt. TextFieldChanged becomes a submit carrying its reference and its terms flag.
    fun handleAction(action: BrilaNoAction) {
        when (action) {
            // Confirming the discard leaves through the same back navigation as BackClicked,
            // dropping every unsaved edit.
            BrilaNoAction.ConfirmDiscard -> onAction(BookingEditionAction.BackClicked)
            BrilaNoAction.CancelDiscard -> Unit
            BrilaNoAction.ShowPassenger -> onAction(BookingEditionAction.PassengerContactClicked)
            BrilaNoAction.ShowContact -> onAction(BookingEditionAction.PassengerContactClicked)
            BrilaNoAction.ShowVehicle -> onAction(BookingEditionAction.VehicleClicked)
            BrilaNoAction.ShowService -> onAction(BookingEditionAction.VehicleOptionClicked)
            BrilaNoAction.ShowPaymentInfo -> onAction(BookingEditionAction.PaymentClicked)
            // The note for the driver is the passenger step's; the route is the drop-off (arrival
            // time once estimated); the flight is the airport's meeting point; the luggage is the
            // vehicle's size; the promotion is the price's details.
            BrilaNoAction.ShowComment -> onAction(BookingEditionAction.PassengerClicked)
            BrilaNoAction.ShowRoute -> onAction(BookingEditionAction.DropOffClicked)
            BrilaNoAction.ShowFlight -> onAction(BookingEditionAction.MeetingPointClicked)
            BrilaNoAction.ShowLuggage -> onAction(BookingEditionAction.VehicleClicked)
            BrilaNoAction.ShowPromo -> onAction(BookingEditionAction.PriceDetailsClicked)
            BrilaNoAction.ShowDateSelection -> onAction(BookingEditionAction.DateClicked)
            is BrilaNoAction.TextFieldChanged -> onAction(BookingEditionAction.SubmitClicked(action.reference, action.termsAccepted))
        }
    }

    /** Checks the reference typed and saves the booking with it (ReloadLambda). */
    internal suspend fun handleReferenceLabelChange(update: BrilaNoAction.Update) =
        validateReferenceAndSave(BookingEditionAction.SubmitClicked(update.reference, true))

    /** The edition's Java and Kotlin callbacks send their actions here. */
    fun handleAction(action: BookingEditionAction) = onAction(action)

    // The central dispatcher. Each branch edits state (usually with a rebuild), posts a one-shot
    // output, navigates, or launches a coroutine. Branches that launch return without waiting for
    // it, so state read right after them may not yet hold that coroutine's result.
    fun onAction(action: BookingEditionAction) {
        when (action) {
            is BookingEditionAction.FragmentResultReceived -> onAction(BookingEditionAction.RetryClicked)
            is BookingEditionAction.DateClicked -> viewModelScope.launch { tripDateSignal.flow.emit(Unit) }
            is BookingEditionAction.TripDateSelected -> {
                // The new date is sent with the update; the peak hours and the estimate follow it.
                updateState(state, true) { it.copy(editedProperties = it.editedProperties.copy(date = action.date)) }
                // Both refreshes run in order in one coroutine, so the estimate starts only after
                // the peak-hour flag is stored.
                viewModelScope.launch {
                    refreshPeakHour()
                    refreshEstimate()
                }
            }
            is BookingEditionAction.RetryClicked -> {
                viewModelScope.launch {
                    refreshSignal.flow.emit(Unit)
                }
            }
            is BookingEditionAction.PickUpClicked -> {
                // A POI pick-up opens the meeting point sheet instead of the address search. For
                // an edited pick-up, its address type decides. Otherwise the booking's pick-up
                // must be a POI and its POI must be loaded in bookingPickupPoi.
                // openMeetingPoint(null, true) reads the current pick-up's ids and forces the
                // sheet.
                val currentState = state
                val editedPickUp = currentState.editedProperties.pickUp
                val isOnPoi = if (editedPickUp != null) {
                    editedPickUp is OrderAddress.OnPoi
                } else {
                    val pickUpPlace = currentState.booking?.pickUp
                    pickUpPlace != null && pickUpPlace.isPoi() && currentState.bookingPickupPoi != null
                }
                if (isOnPoi) {
                    openMeetingPoint(null, true)
                } else {
                    openSearchAddress(false)
                }
            }
            is BookingEditionAction.DropOffClicked -> {
                // Once a price is estimated, the drop-off cell shows the arrival time instead of
                // the search. The arrival is the pick-up date plus tripDuration minutes, so 10:00
                // and 25 gives 10:25. Other address types get an empty label, and with no pick-up
                // date nothing is sent. Without an estimate, the drop-off search opens.
                val currentState = state
                val priceState = currentState.priceState
                if (priceState is PriceState.EstimatedPrice) {
                    val arrival = currentState.pickUpDate()?.plusMinutes(priceState.tripDuration.toLong())
                    val label = when (val dropOff = state.dropOffAddress()) {
                        is OrderAddress.OnAddress -> dropOff.address.label
                        is OrderAddress.OnUserAddress -> dropOff.userAddress.details.label
                        is OrderAddress.OnPoi -> dropOff.poi.name
                        else -> null
                    } ?: ""
                    if (arrival != null) {
                        _arrivalTime.sendEvent(ArrivalTimeArgs(label, arrival))
                    }
                } else {
                    openSearchAddress(true)
                }
            }
            is BookingEditionAction.PassengerContactClicked -> openPassengerContact(false)
            is BookingEditionAction.PassengerContactEditClicked -> openPassengerContact(true)
            is BookingEditionAction.VehicleOptionClicked -> {
                // With no selected vehicle the tap is ignored. The option id may be null when the
                // booked or edited option is not among that vehicle's options.
                state.selectedVehicle()?.let { vehicle ->
                    val optionId = state.selectedOption()?.id
                    val args = VehicleOptionArgs(vehicle.id, optionId)
                    _navigation.sendEvent(BookingEditionUi.Navigation.VehicleOptions(args))
                }
            }
            is BookingEditionAction.MeetingPointClicked -> {
                // The edited pick-up, or null, is parked in pendingPickUpWaitingForMeetingPoint,
                // where WaitingOptionSelected finds it. An edited POI pick-up with a meeting point
                // opens the waiting options for its type. Otherwise the booking's pick-up type
                // decides by ordinal: 0 airport, 1 train station, 2 other, 3 event. Only an
                // airport or a train station opens the picker.
                val currentState = state
                val editedPickUp = currentState.editedProperties.pickUp
                val pickUpPlace = currentState.booking?.pickUp
                updateState(currentState, false) { it.copy(pendingPickUpWaitingForMeetingPoint = editedPickUp) }
                if (editedPickUp != null && editedPickUp is OrderAddress.OnPoi) {
                    if (editedPickUp.hasMeetingPoint()) {
                        openWaitingOptions(editedPickUp.poi.type)
                        return
                    }
                }
                if (pickUpPlace != null) {
                    val bookingType = pickUpPlace.bookingType
                    val poiType = when (bookingType.ordinal) {
                        0 -> Poi.PoiType.AIRPORT
                        1 -> Poi.PoiType.TRAIN_STATION
                        2 -> Poi.PoiType.OTHER
                        3 -> Poi.PoiType.EVENT
                        else -> null
                    }
                    if (poiType == Poi.PoiType.AIRPORT || poiType == Poi.PoiType.TRAIN_STATION) {
                        openWaitingOptions(poiType)
                    }
                }
            }
            is BookingEditionAction.PassengerClicked -> {
                // The passenger note comes from the edits, else the booking. Ordinal 0 of the app
                // brand builds a WithPhone info from the user's profile and the passenger phone.
                // Ordinal 1 builds a Named info from the edited or booked first and last names.
                val currentState = state
                val passengerNote = currentState.editedProperties.passengerNote ?: currentState.booking?.passengerNote
                val passengerTitle = currentState.booking?.passengerTitle
                val info = when (appBrand.ordinal) {
                    0 -> {
                        val stateForPhone = state
                        val passenger = stateForPhone.editedProperties.passenger ?: stateForPhone.booking?.passenger
                        // The region comes from phoneRegion, else from the region code of the
                        // user's own number. A passenger number without a country code is then
                        // read in that region. A parse failure leaves the number null instead of
                        // failing.
                        val region = stateForPhone.phoneRegion
                            ?: stateForPhone.user?.userName?.phoneNumber?.let { phoneNumber ->
                                val regionCode: String = PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumber)
                                regionCode
                            }
                        val profile = state.user?.userName
                        val phoneNumber = try {
                            PhoneNumberUtil.getInstance().parse(passenger?.phone, region)
                        } catch (e: NumberParseException) {
                            null
                        }
                        PassengerInfo.WithPhone(
                            passengerTitle,
                            passengerNote,
                            profile?.firstName,
                            profile?.lastName,
                            profile?.email,
                            phoneNumber,
                        )
                    }
                    1 -> {
                        val stateForNames = state
                        val edited = stateForNames.editedProperties
                        val firstName = edited.passengerFirstName ?: stateForNames.booking?.passengerFirstName?.value
                        val lastName = edited.passengerLastName ?: stateForNames.booking?.passengerLastName?.value
                        PassengerInfo.Named(passengerTitle, passengerNote, firstName, lastName, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                _navigation.sendEvent(BookingEditionUi.Navigation.Passenger(PassengerArgs(info)))
            }
            is BookingEditionAction.PaymentClicked -> {
                // Does nothing on business brands. It needs the booking's card id; the default
                // card is the edited card id, else the booking's default card. The payment sheet
                // also needs a pick-up date, a pick-up address and a vehicle, and otherwise only a
                // warning is logged. The schedule is always passed as Later with the pick-up date.
                if (!isBusinessBrand(appBrand)) {
                    val currentState = state
                    val booking = currentState.booking
                    val cardId = booking?.paymentInfo?.cardId
                    if (cardId == null) {
                        logger.warn("BookingEditionViewModel", "Cannot handle on payment choice, reason : null cardId")
                    } else {
                        val defaultCardId = currentState.editedProperties.cardId ?: booking.defaultCard?.id
                        val selection = PaymentChoiceArgs.Selection.Card(cardId, null, defaultCardId, null)
                        val date = state.pickUpDate()
                        val pickUp = state.pickUpAddress()
                        val companyId = (state.booking?.payer as? Booking.Payer.Company)?.id
                        val vehicle = state.selectedVehicle()
                        if (date != null && pickUp != null && vehicle != null) {
                            val context = PaymentChoiceArgs.Context.Booking(
                                Schedule.Later(date),
                                pickUp,
                                state.dropOffAddress(),
                                state.selectedOption(),
                                companyId?.let { AccountId(it) },
                                vehicle,
                            )
                            val args = PaymentChoiceArgs(
                                selection,
                                state.hasNoticedCreditCardRequiredOnDispo,
                                emptyList(),
                                false,
                                false,
                                PaymentChoiceArgs.Source.Booking,
                                context,
                            )
                            navigate(ToPaymentChoice(args), null)
                        } else {
                            logger.warn(
                                "BookingEditionViewModel",
                                "Cannot handle on payment choice, reason : missing attributes for PaymentChoiceArgs ",
                            )
                        }
                    }
                }
            }
            is BookingEditionAction.VehicleClicked -> {
                // Needs both a selected vehicle and a booking. The picker receives every available
                // id, the current vehicle, and whether the booking itself (not the edits) has a
                // drop-off. It also gets the peak-hour flag, the payer type, and the current
                // pick-up coordinates and date.
                val vehicle = state.selectedVehicle()
                val booking = state.booking
                if (vehicle != null && booking != null) {
                    val coordinates = state.pickUpAddress()?.coordinates
                    val vehicleIds = state.vehiclesAvailable.map { it.id }
                    val hasDropOff = booking.dropOff != null
                    val currentState = state
                    val isIndividual = currentState.booking?.payer is Booking.Payer.Individual
                    val isIndividualPayer = currentState.booking?.payer is Booking.Payer.Individual
                    val args = VehiclePickerArgs(
                        vehicleIds,
                        vehicle.id,
                        hasDropOff,
                        currentState.isDuringPeakHour,
                        isIndividual,
                        isIndividualPayer,
                        coordinates,
                        currentState.pickUpDate(),
                    )
                    _navigation.sendEvent(BookingEditionUi.Navigation.VehiclePicker(args))
                }
            }
            is BookingEditionAction.CoffeeToggled -> {
                // Flips the edited value if one is set, else the booking's value; with no booking
                // the toggle is ignored. Example: the booking has true and there is no edit, so
                // the edit becomes false. Toggling again gives true, which stays an edit even
                // though it equals the booking, so SubmitClicked still sees a change.
                val currentState = state
                val editedCoffee = currentState.editedProperties.withCoffee
                val withCoffee = if (editedCoffee != null) {
                    editedCoffee
                } else {
                    currentState.booking?.withCoffee ?: return
                }
                updateState(state, true) {
                    it.copy(editedProperties = it.editedProperties.copy(withCoffee = !withCoffee))
                }
            }
            is BookingEditionAction.SearchPickUpClicked -> openSearchAddress(false)
            is BookingEditionAction.SearchDropOffClicked -> openSearchAddress(true)
            is BookingEditionAction.VehicleOptionSelected -> {
                // The estimate reruns after the edit, so it reads the new option id.
                val result = action.result
                updateState(state, true) {
                    it.copy(editedProperties = it.editedProperties.copy(optionId = result.optionId))
                }
                refreshEstimate()
            }
            is BookingEditionAction.PassengerContactUpdated -> {
                // Replaces the whole edited passenger with the contact screen's result, without a
                // new estimate.
                val result = action.result
                updateState(state, true) {
                    it.copy(editedProperties = it.editedProperties.copy(passenger = result.contact))
                }
            }
            is BookingEditionAction.PassengerUpdated -> {
                val result = action.result
                updateState(state, true) {
                    it.copy(editedProperties = it.editedProperties.copy(passengerNote = result.note))
                }
            }
            is BookingEditionAction.VehicleSelected -> {
                // ServicePriceUpdate is applied first, without a rebuild, with the vehicle
                // selected before the change. The new vehicle is then resolved by id, and an
                // unknown id stops there. LocationFilterAction stores the new vehicle,
                // checkVehicleOptionChange may open the options screen, and the estimate reruns.
                val vehicle = state.selectedVehicle()
                if (vehicle != null) {
                    updateState(state, false, ServicePriceUpdate(vehicle, this))
                }
                val vehicleId = action.result.vehicleId
                viewModelScope.launch {
                    val selectedVehicle = findVehicle(vehicleId) ?: return@launch
                    updateState(state, true, LocationFilterAction(selectedVehicle, null))
                    checkVehicleOptionChange()
                    refreshEstimate()
                }
            }
            is BookingEditionAction.VehicleChangeConfirmed -> {
                // Applies only a vehicle in vehiclesAvailable whose id equals
                // pendingVehicleIdConfirmation; with no match the action is ignored.
                // ClearAllUpdate is applied right after the coroutine starts.
                val pendingVehicle = state.vehiclesAvailable.firstOrNull {
                    state.pendingVehicleIdConfirmation == it.id
                } ?: return
                viewModelScope.launch {
                    updateState(state, true, LocationFilterAction(pendingVehicle, null))
                    checkVehicleOptionChange()
                    refreshEstimate()
                }
                updateState(state, false, ClearAllUpdate())
                return
            }
            is BookingEditionAction.CloseClicked -> updateState(state, false, ClearAllUpdate())
            is BookingEditionAction.VanSizeSelected -> {
                // Follows the same path as VehicleSelected, without the ServicePriceUpdate step.
                val vehicleId = action.result.vehicleId
                viewModelScope.launch {
                    val selectedVehicle = findVehicle(vehicleId) ?: return@launch
                    updateState(state, true, LocationFilterAction(selectedVehicle, null))
                    checkVehicleOptionChange()
                    refreshEstimate()
                }
            }
            is BookingEditionAction.PriceDetailsClicked -> {
                // Opens only with a selected vehicle and an estimated price. Costs and metered
                // prices are rounded outward, as on the price cell. The low, medium and high
                // amounts come from the resources collected in init and stay null until they
                // arrive.
                val vehicleName = state.selectedVehicle()?.name
                if (vehicleName != null) {
                    val currentState = state
                    val priceState = currentState.priceState
                    if (priceState is PriceState.EstimatedPrice) {
                        val estimatePrices = currentState.estimatePrices
                        val lowPrice = estimatePrices?.let { Amount(it.low) }
                        val mediumPrice = estimatePrices?.let { Amount(it.medium) }
                        val highPrice = estimatePrices?.let { Amount(it.high) }
                        val args = PriceDetailsArgs.Content.Estimated(
                            floor(priceState.minCost).toInt(),
                            ceil(priceState.maxCost).toInt(),
                            lowPrice,
                            mediumPrice,
                            highPrice,
                            priceState.optionPrice,
                            vehicleName,
                            priceState.waitingOptionPrice,
                            floor(priceState.minEstimatedMeteredPrice).toInt(),
                            ceil(priceState.maxEstimatedMeteredPrice).toInt(),
                        )
                        navigate(BrilaNoScreen.Effect.OpenPriceDetails(args))
                    }
                }
            }
            is BookingEditionAction.BackClicked -> {
                // A fixed navigation action, passed without a bundle. Any unsaved edits are
                // dropped.
                navigate(ActionOnlyNavDirections(2131361864), null)
            }
            is BookingEditionAction.SubmitClicked -> {
                // The reference counts as changed only on business brands. The comparison runs
                // after blank-to-null, so an empty text and no reference are equal. With no edit
                // field set and the reference unchanged, the screen just closes. Otherwise,
                // required terms that were not accepted show an error; if they were, the reference
                // is validated and the booking saved.
                val currentState = state
                var referenceChanged = false
                if (isBusinessBrand(appBrand)) {
                    val reference = nullIfBlank(action.reference)
                    if (reference != nullIfBlank(currentState.booking?.referenceLabel)) {
                        referenceChanged = true
                    }
                }
                val edited = currentState.editedProperties
                if (edited.date == null && edited.vehicle == null && edited.optionId == null &&
                    edited.passenger == null && edited.pickUp == null && edited.dropOff == null &&
                    edited.extraInfo == null && edited.passengerNote == null && edited.passengerFirstName == null &&
                    edited.passengerLastName == null && edited.withCoffee == null && edited.reference == null &&
                    edited.paymentMethod == null && edited.bookingInfo == null && !referenceChanged
                ) {
                    navigate(BrilaNoScreen.Effect.Close)
                } else if (state.shouldUserAcceptTerms && !action.termsAccepted) {
                    val message = uiMapper.resources.getString(2132017533)
                    _errorDialog.sendEvent(ErrorUi(message))
                } else {
                    viewModelScope.launch {
                        validateReferenceAndSave(action)
                    }
                }
            }
            is BookingEditionAction.ModifyResultReceived -> {
                when (val result = action.result) {
                    is ModifyBookingResult.Cancelled -> {
                        // Handled when the modification starts
                    }
                    is ModifyBookingResult.Failure -> {
                        _errorDialog.sendEvent(ErrorUi(result.message))
                    }
                    is ModifyBookingResult.Success -> {
                        val modifiedBookingId = result.bookingId
                        // Tracked in the app-wide scope rather than viewModelScope. The screen
                        // closes on the next lines, and a job in viewModelScope could be cancelled
                        // along with it.
                        AppCoroutineScope.scope.launch {
                            monitor.trackBookingModified(modifiedBookingId)
                        }
                        _bookingModified.sendEvent(modifiedBookingId)
                        navigate(BrilaNoScreen.Effect.Close)
                    }
                }
            }
            is BookingEditionAction.ReferentClicked -> {
                // Opens the referent message only with a non-blank referent email and a loaded
                // user. Each missing piece is logged as an error instead.
                val currentState = state
                val user = currentState.user
                val referentEmail = currentState.referent?.email
                if (referentEmail != null && !referentEmail.isBlank()) {
                    if (user == null) {
                        logger.error(logTag(this), "Cannot navigate to referent, user is null")
                    } else {
                        val referentUi = referentUiMapper.map(referentEmail, user)
                        navigate(
                            BrilaNoScreen.Effect.OpenReferent(referentEmail, referentUi.subject, referentUi.body),
                        )
                    }
                } else {
                    logger.error(logTag(this), "Cannot navigate to referent, referent email is null or blank")
                }
            }
            is BookingEditionAction.MeetingPointChanged -> {
                // The picker's choice goes to the POI pick-up waiting for it, else to the current one.
                val pickUp = (state.pendingPickUpWaitingForMeetingPoint ?: state.pickUpAddress()) as? OrderAddress.OnPoi ?: return
                // The meeting point is looked up by id among the POI's own meeting points, and an
                // unknown id clears it. Transport information is kept only for a Transport result
                // and is cleared otherwise. The pending pick-up is cleared together with the edit.
                val result = action.result
                val updatedPickUp = pickUp.copy(
                    meetingPoint = pickUp.poi.meetingPoints.firstOrNull { it.id == result.id },
                    transportInformation = (result as? MeetingPointSearchResult.Transport)?.information,
                )
                updateState(state, true) {
                    it.copy(editedProperties = it.editedProperties.copy(pickUp = updatedPickUp), pendingPickUpWaitingForMeetingPoint = null)
                }
                refreshEstimate()
            }
            is BookingEditionAction.PaymentCardAuthenticated -> when (val result = action.result) {
                is app.cardauth.ScreenResult.Success -> onAction(BookingEditionAction.ModifyResultReceived(ModifyBookingResult.Success(result.bookingId)))
                is app.cardauth.ScreenResult.Error -> _errorDialog.sendEvent(ErrorUi(result.message))
                app.cardauth.ScreenResult.Cancel -> Unit
            }
            is BookingEditionAction.WaitingOptionSelected -> {
                // Runs in two passes. If a POI pick-up is pending from MeetingPointClicked, the
                // option is applied to it and stored as the edited pick-up. On waiting-option
                // brands with the feature on, that pick-up is also parked in
                // pendingPickUpWaitingForWaitingOption and the picker reopens. Then, in every
                // case, the current pick-up, which may be that same edit, gets the option again
                // through PaymentMethodUpdate, and the estimate reruns.
                val waitingOption = action.waitingOption
                val pendingPickUp = state.pendingPickUpWaitingForMeetingPoint
                if (pendingPickUp is OrderAddress.OnPoi) {
                    val updatedPickUp = uiMapper.applyWaitingOption(waitingOption, pendingPickUp)
                    updateState(state, true) {
                        it.copy(
                            editedProperties = it.editedProperties.copy(pickUp = updatedPickUp),
                            pendingPickUpWaitingForMeetingPoint = null,
                        )
                    }
                    if (isWaitingOptionBrand(appBrand)) {
                        val currentState = state
                        if (currentState.isWaitingOptionEnabled) {
                            updateState(currentState, false) {
                                it.copy(pendingPickUpWaitingForWaitingOption = updatedPickUp)
                            }
                            openWaitingOptions(updatedPickUp.poi.type)
                        }
                    }
                }
                val pickUp = state.pickUpAddress()
                if (pickUp is OrderAddress.OnPoi) {
                    val updatedPickUp = uiMapper.applyWaitingOption(waitingOption, pickUp)
                    updateState(state, true, PaymentMethodUpdate(updatedPickUp))
                }
                refreshEstimate()
            }
        }
    }

    // A failed fetch, or a response with no favorite, gives null, and the pick is dropped.
    private suspend fun loadUserAddress(savedAddress: SavedAddress.UserAddress): OrderAddress.OnUserAddress? {
        val output = getUserAddress(GetUserAddress.Input(savedAddress.id)).getOrNull()
        val favorite = output?.favorite
        return if (favorite != null) OrderAddress.OnUserAddress(favorite) else null
    }

    // The point is matched by id among the POI's points; a missing id or no match gives none.
    // Transport information needs a number and is built only for POI type ordinal 0 (Flight) or 1
    // (Train). Other types drop it.
    private suspend fun loadPoiAddress(savedAddress: SavedAddress.Poi): OrderAddress.OnPoi? {
        val output = getPoi(GetPoi.Input(savedAddress.poiId)).getOrNull()
        val poi = output?.poi ?: return null
        val pointId = savedAddress.pointId
        val point = if (pointId != null) {
            poi.points.firstOrNull { it.id == pointId }
        } else {
            null
        }
        val details = savedAddress.details
        val number = details?.number
        val origin = details?.origin
        var poiDetails: OrderAddress.OnPoi.TransportInformation? = null
        if (number != null) {
            when (poi.type.ordinal) {
                0 -> poiDetails = OrderAddress.OnPoi.TransportInformation.Flight(number, origin)
                1 -> poiDetails = OrderAddress.OnPoi.TransportInformation.Train(number, origin)
            }
        }
        return OrderAddress.OnPoi(poi, point, poiDetails)
    }

    // Uses the edited passenger, else the booked one; with neither, nothing opens. The phone is
    // parsed by parsePhoneNumber with the logger, and an absent phone passes null.
    private fun openPassengerContact(isEditing: Boolean) {
        val currentState = state
        val passenger = currentState.editedProperties.passenger ?: currentState.booking?.passenger
        if (passenger != null) {
            val phone = passenger.phone
            val phoneNumber = if (phone != null) parsePhoneNumber(logger, phone) else null
            val args = PassengerContactArgs(passenger.name, phoneNumber, false, isEditing)
            _navigation.sendEvent(BookingEditionUi.Navigation.PassengerContact(args))
        }
    }

    // Works in two modes. With poiAddress, a POI just picked in onAddressSelected, the sheet opens
    // on that POI with no point and no transport info. With null, it opens on the current pick-up:
    // the edited POI, else the booking's loaded POI. In that mode the point comes from the edit or
    // the booking's poiCode, and the transport info from the current pick-up. Without a POI id,
    // nothing opens.
    private fun openMeetingPoint(poiAddress: OrderAddress.OnPoi?, forceSheetDisplay: Boolean) {
        val selectedPoiId = poiAddress?.poi?.id
        val currentState = state
        val editedPickUp = currentState.editedProperties.pickUp
        var poiId = (editedPickUp as? OrderAddress.OnPoi)?.poi?.id ?: currentState.bookingPickupPoi?.id
        if (selectedPoiId != null) {
            poiId = selectedPoiId
        }
        val pointId = if (selectedPoiId == null) {
            (editedPickUp as? OrderAddress.OnPoi)?.meetingPoint?.id ?: currentState.booking?.pickUp?.poiCode?.value
        } else {
            null
        }
        val details = if (poiAddress == null) {
            (currentState.pickUpAddress() as? OrderAddress.OnPoi)?.transportInformation
        } else {
            null
        }
        if (poiId != null) {
            // The timing is always LATER, and the last flag is always true, whichever mode built
            // the other values.
            val args = MeetingPointArgs(
                poiId,
                OrderTiming.LATER,
                pointId,
                details?.number,
                details?.origin,
                forceSheetDisplay,
                true,
            )
            _meetingPoint.sendEvent(args)
        }
    }

    /**
     * The address search's pick (BrilaNoResultHandler): it becomes the edited drop-off or pick-up;
     * a POI pick-up waits for its meeting point first (MeetingPointChanged).
     */
    suspend fun onAddressSelected(favoriteKey: FavoriteKey, isDropOff: Boolean) {
        // Each kind of key becomes an address. A favorite or a POI is fetched by id, and a failed
        // fetch gives null, which drops the pick.
        val address = when (favoriteKey) {
            is FavoriteKey.SimpleAddress -> OrderAddress.OnAddress(favoriteKey.address)
            is FavoriteKey.FavoriteId -> toOrderAddress(SavedAddress.UserAddress(favoriteKey.value))
            is FavoriteKey.PoiId -> toOrderAddress(SavedAddress.Poi(favoriteKey.poiId, favoriteKey.meetingPointId,
                favoriteKey.transportInformation?.let { SavedAddress.Details(it.number, it.origin) }))
        } ?: return
        // Only a POI pick-up is parked, without a rebuild. MeetingPointChanged later turns it into
        // the edited pick-up and reruns the estimate. A POI drop-off is written at once, like any
        // other address.
        if (!isDropOff && address is OrderAddress.OnPoi) {
            updateState(state, false) { it.copy(pendingPickUpWaitingForMeetingPoint = address) }
            return openMeetingPoint(address, false)
        }
        // Any other pick replaces the edited side at once, and the estimate reruns with its
        // coordinates.
        updateState(state, true) {
            it.copy(editedProperties = if (isDropOff) it.editedProperties.copy(dropOff = address) else it.editedProperties.copy(pickUp = address))
        }
        refreshEstimate()
    }

    private fun openSearchAddress(isDropOff: Boolean) {
        // Launched because building the arguments may suspend on the city lookup.
        viewModelScope.launch {
            val args = buildSearchAddressArgs(isDropOff)
            navigate(ToSearchAddress(args), null)
        }
    }

    private fun openWaitingOptions(poiType: Poi.PoiType) {
        viewModelScope.launch {
            // The picker opens with the options once they load; on failure nothing happens.
            OpenWaitingOptionLambda(poiType, this@BrilaNoViewModel)()
        }
    }

    // Needs a loaded booking, pick-up and drop-off coordinates (edited or booked), a selected
    // vehicle and a date. The date is the edited one, else only a scheduled booking's date. If any
    // of these is missing, PriceState becomes None. An immediate booking with no edited date
    // therefore never gets an estimate.
    internal fun refreshEstimate() {
        val currentState = state
        val booking = currentState.booking
        val edited = currentState.editedProperties
        val pickUpCoordinates = edited.pickUp?.coordinates ?: booking?.pickUp?.coordinates
        val dropOffCoordinates = edited.dropOff?.coordinates ?: booking?.dropOff?.coordinates
        val vehicle = state.selectedVehicle()
        val date = edited.date ?: (booking?.timing as? Booking.Timing.Scheduled)?.date
        val latestState = state
        if (latestState.booking != null && pickUpCoordinates != null && dropOffCoordinates != null &&
            vehicle != null && date != null
        ) {
            requireNotNull(booking)
            // Cancelling first means only the newest request can write priceState.
            estimateJob?.cancel(null)
            estimateJob = viewModelScope.launch {
                // EditionStateResetAction runs with a rebuild before the request, so the screen
                // reflects the reset while it waits.
                updateState(state, true, EditionStateResetAction())
                // Uses the booking and the edits captured when refreshEstimate was called, not
                // state at response time. A failure becomes PriceState.Error.
                val estimate = estimateTrip(EstimateTrip.Input(booking, edited)).getOrNull()
                updateState(state, true) {
                    it.copy(
                        priceState = if (estimate != null) {
                            PriceState.EstimatedPrice(
                                estimate.tripDuration,
                                estimate.showPrice,
                                estimate.minCost,
                                estimate.maxCost,
                                estimate.maxEstimatedMeteredPrice,
                                estimate.minEstimatedMeteredPrice,
                                estimate.optionPrice,
                                estimate.waitingOptionPrice,
                            )
                        } else {
                            PriceState.Error
                        },
                    )
                }
            }
            return
        }
        // Reached whenever an estimate input is missing. It also publishes the placeholder UI when
        // the booking has not loaded.
        updateState(latestState, true) { it.copy(priceState = PriceState.None) }
    }

    // The alert goes to the referent channel when the referent has a non-blank email. In every
    // other case it becomes a plain error dialog.
    private fun showReferenceError(error: ErrorUi) {
        val referent = state.referent
        if (referent != null) {
            val email = referent.email
            if (email != null && !email.isBlank()) {
                _referentError.sendEvent(error)
                return
            }
        }
        _errorDialog.sendEvent(error)
    }

    // Sets isSubmitLoading first, which turns the screen to Loading. Terms are sent only when
    // acceptance is required. The payment method is the booking's when neither the pick-up nor the
    // payment was edited, else the edited one, which may be null. The validated reference replaces
    // the edited one. On success the arguments are posted and loading stays on; on failure loading
    // is cleared and an error shown.
    internal suspend fun saveBooking(reference: Reference.Label?) {
        updateState(state, true) { it.copy(isSubmitLoading = true) }
        val currentState = state
        val termsOfUse = if (currentState.shouldUserAcceptTerms) currentState.requiredTermsOfUse else null
        val edited = currentState.editedProperties
        val booking = currentState.booking
        val editedPaymentMethod = edited.paymentMethod
        val paymentMethod = if (edited.pickUp == null && editedPaymentMethod == null) {
            booking?.paymentMethod
        } else {
            editedPaymentMethod
        }
        requireNotNull(booking)
        val input = UpdateBooking.Input(
            booking,
            edited.copy(reference = reference?.let { app.model.Cart.ReferenceCode(it.label) }, paymentMethod = paymentMethod),
            termsOfUse,
        )
        updateBooking(input).fold(
            { args -> _modifyBooking.sendEvent(args) },
            { error ->
                updateState(state, true) { it.copy(isSubmitLoading = false) }
                _errorDialog.sendEvent(errorUiMapper.toUiModel(error))
            },
        )
    }

    // Holds the booking as loaded plus editedProperties layered over it. Each helper reads the
    // edit first and falls back to the booking. All the defaults describe a booking that has not
    // loaded yet.
    data class State(
        val user: User? = null,
        val booking: Booking? = null,
        val bookingPickupPoi: Poi? = null,
        val bookingPickupFavorite: Favorite? = null,
        val bookingDropoffFavorite: Favorite? = null,
        val partner: Partner? = null,
        val hasNoticedCreditCardRequiredOnDispo: Boolean = false,
        val requiredTermsOfUse: TermsOfUse? = null,
        val shouldUserAcceptTerms: Boolean = true,
        val referent: Referent? = null,
        val shouldPreFillEditableFields: Boolean = true,
        val isCoffeeAvailable: Boolean = false,
        val editedProperties: Booking.EditedProperties = Booking.EditedProperties(),
        val vehiclesAvailable: List<Vehicle> = emptyList(),
        val pendingVehicleIdConfirmation: String? = null,
        val vanSizePickerForServiceLevel: String? = null,
        val isDuringPeakHour: Boolean = false,
        val vehicleChangeInfo: VehicleChangeInfo = VehicleChangeInfo(null, null),
        val priceState: PriceState = PriceState.None,
        val isSubmitLoading: Boolean = false,
        val isWaitingOptionEnabled: Boolean = false,
        val pendingPickUpWaitingForMeetingPoint: OrderAddress? = null,
        val pendingPickUpWaitingForWaitingOption: OrderAddress? = null,
        val phoneRegion: String? = null,
        val estimatePrices: AppResources.EstimatePrices? = null,
        /** Edits not yet sent; ResetFormUpdate and ToggleFlagUpdate clear it. */
        val hasPendingChanges: Boolean = false,
    ) {

        /**
         * An edited drop-off wins. Otherwise the booking's drop-off must convert through
         * toAddress. It then shows as the saved favorite when bookingDropoffFavorite is set, else
         * as a plain address. No booking drop-off gives null.
         */
        fun dropOffAddress(): OrderAddress? {
            val dropOffPlace = booking?.dropOff
            val address = dropOffPlace?.toAddress()
            return editedProperties.dropOff ?: when {
                bookingDropoffFavorite != null -> if (address != null) {
                    OrderAddress.OnUserAddress(bookingDropoffFavorite)
                } else {
                    null
                }
                address != null -> OrderAddress.OnAddress(address)
                else -> null
            }
        }

        /**
         * An edited pick-up wins. Otherwise a converted booking pick-up shows as its POI first,
         * then as its favorite, then as a plain address. The POI point is matched by the pick-up's
         * pointId, and transport information is not restored.
         */
        fun pickUpAddress(): OrderAddress? {
            val pickUpPlace = booking?.pickUp
            val address = pickUpPlace?.toAddress()
            return editedProperties.pickUp ?: when {
                bookingPickupPoi != null -> if (address != null) {
                    val point = bookingPickupPoi.points.firstOrNull { it.id == booking?.pickUp?.pointId }
                    OrderAddress.OnPoi(bookingPickupPoi, point, null)
                } else {
                    null
                }
                bookingPickupFavorite != null -> if (address != null) {
                    OrderAddress.OnUserAddress(bookingPickupFavorite)
                } else {
                    null
                }
                address != null -> OrderAddress.OnAddress(address)
                else -> null
            }
        }

        /**
         * The id comes from the edit, else the booking's first option, and is looked up in the
         * selected vehicle's options. After a vehicle switch, an id the new vehicle lacks gives
         * null.
         */
        fun selectedOption(): VehicleOption? {
            val optionId = editedProperties.optionId ?: booking?.options?.firstOrNull()?.id
            return selectedVehicle()?.options?.firstOrNull { it.id == optionId }
        }

        /** The pick-up time the date sheet opens on. */
        val pickUpTime: ZonedDateTime?
            get() = pickUpDate()

        /**
         * Reads booking.date for any timing. refreshEstimate instead takes only a scheduled
         * booking's date.
         */
        fun pickUpDate(): ZonedDateTime? {
            return editedProperties.date ?: booking?.date
        }

        /**
         * An edited vehicle wins over the booked one. Most vehicle, option and estimate code goes
         * through this.
         */
        fun selectedVehicle(): Vehicle? {
            return editedProperties.vehicle ?: booking?.vehicle
        }
    }

    // updateState maps each case to the price cell. refreshEstimate writes None when inputs are
    // missing, EstimatedPrice on success and Error when EstimateTrip fails.
    sealed class PriceState {
        data object Error : PriceState()

        /**
         * Holds the estimate as received. The costs stay unrounded here and are rounded outward
         * only when shown. tripDuration is added as minutes for the arrival time.
         */
        data class EstimatedPrice(
            val tripDuration: Int,
            val showPrice: Boolean,
            val minCost: Double,
            val maxCost: Double,
            val maxEstimatedMeteredPrice: Double,
            val minEstimatedMeteredPrice: Double,
            val optionPrice: Double,
            val waitingOptionPrice: Double?,
        ) : PriceState()

        data object Loading : PriceState()

        data object None : PriceState()
    }

    // The vehicle and option in place before a change. checkVehicleOptionChange compares the new
    // vehicle against these to decide whether the options screen must open.
    data class VehicleChangeInfo(
        val previouslySelectedVehicle: Vehicle? = null,
        val previouslySelectedOption: VehicleOption? = null,
    )
}
