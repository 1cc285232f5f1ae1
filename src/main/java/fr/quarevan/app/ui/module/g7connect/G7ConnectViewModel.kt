/*
 * Backs the screen that places a taxi order from a cab code, which is typed in or read from nearby
 * beacons. On creation it loads the user, card, terms version, screen info, referent and access
 * status in parallel, then keeps counting detected beacons. Screen events enter through
 * handleAction, which passes view-only events to handleViewEvent; that method maps them back to
 * actions. Every step reads and replaces one immutable State, and updateState also pushes a mapped
 * UI model to stateFlow. Submitting builds a brand-specific order request from State and sends its
 * outcome to the loading, error and response handlers.
 */
package fr.quarevan.app.ui.module.g7connect

import access.AccessUiModel
import homemap.MapUiMapper
import app.logout.GetCurrentUserUseCase
import app.logout.GetReferentUseCase
import app.logout.ValidateLabelUseCase
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import booking.GetBookingDetailInteractor
import brand.AppBrand
import payment.GetUserCurrentCreditCardInteractor
import app.cardauth.CardAuthenticationArgs
import app.cardauth.ScreenResult as CardAuthenticationResult
import connect.ConnectResponse
import connect.GetG7ConnectDriveCodeFromBeaconsInteractor
import connect.ToBookings
import connect.ToPaymentCard
import connect.ToPaymentChoice
import connect.ToPickCountry
import connect.ToServiceLevel
import app.error.ErrorMessageMapper
import app.error.GenericErrorUiModel
import event.Event
import form.FormErrorMapper
import form.FormValidator
import fr.quarevan.app.R
import kotlin.Throwable as G7Error
import fr.quarevan.app.business.g7connect.GetCurrentlyDetectedAmountOfBeaconsInteractor
import fr.quarevan.app.business.g7connect.GetG7ConnectInfoInteractor
import domain.G7ConnectEnabledUseCase as IsG7ConnectEnabledInteractor
import fr.quarevan.app.business.g7connect.MarkG7ConnectTutorialAsShownInteractor
import fr.quarevan.app.business.g7connect.OrderWithG7ConnectInteractor
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.booking.bookings.BookingsMode
import fr.quarevan.app.ui.module.common.country.PickCountryScreenArguments
import fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevel
import fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevelArgs
import fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevelFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import fr.quarevan.app.ui.module.paymentcard.PaymentCardLaunchContext
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs
import fr.quarevan.app.ui.module.g7connect.ConnectEventHandler
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.Manifest
import android.os.Bundle
import androidx.core.os.BundleCompat
import livedata.sendEvent
import location.GeoLocator
import app.log.Logger
import app.model.Booking
import model.BookingField
import app.model.Coordinates
import app.model.PaymentSelection as CreditCard
import app.model.TicketLabel as PaymentSelection
import app.model.Referent
import app.model.User
import app.model.Version
import app.model.parseVersion
import monitoring.Monitor
import monitoring.monitorAddressProperties
import monitoring.monitorBookingProperties
import mvi.DestinationCommand
import navigation.ExternalNavigation
import navigation.NavigationCommands
import payment.PaymentTypeMapper
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import referent.ReferentUiMapper
import logging.LogTags.tagOf as logTag
import app.injection.TaxiAdaptationUseCase
import app.provider.FetchVersionUseCase
import usecase.asyncExecute
import base.BaseViewModel
import wallet.defaultCreditCard

class G7ConnectViewModel(
	val appBrand: AppBrand,
	private val resources: Resources,
	private val getCurrentUser: GetCurrentUserUseCase,
	private val getTermsOfUseVersion: FetchVersionUseCase,
	private val getG7ConnectInfo: GetG7ConnectInfoInteractor,
	val logger: Logger,
	private val markG7ConnectTutorialAsShown: MarkG7ConnectTutorialAsShownInteractor,
	private val getG7ConnectDriveCodeFromBeacons: GetG7ConnectDriveCodeFromBeaconsInteractor,
	private val validateReferenceLabelInteractor: ValidateLabelUseCase,
	private val getBookingDetailInteractor: GetBookingDetailInteractor,
	private val orderWithG7Connect: OrderWithG7ConnectInteractor,
	private val getUserCurrentCreditCard: GetUserCurrentCreditCardInteractor,
	private val getUserReferent: GetReferentUseCase,
	private val isTaxiSpecialNeedsAdapted: TaxiAdaptationUseCase,
	val uiMapper: G7ConnectUiModelMapper,
	private val referentUiMapper: ReferentUiMapper,
	private val monitor: Monitor,
	val genericErrorUiMapper: ErrorMessageMapper,
	private val formValidator: FormValidator,
	private val formErrorMapper: FormErrorMapper,
	private val getCurrentlyDetectedAmountOfBeacons: GetCurrentlyDetectedAmountOfBeaconsInteractor,
	private val paymentTypeMapper: PaymentTypeMapper,
	private val isG7ConnectEnabled: IsG7ConnectEnabledInteractor,
	private val geoLocator: GeoLocator,
	private val g7ConnectAccessUiMapper: MapUiMapper
) : BaseViewModel<G7ConnectEvent, NavigationCommands>(logger) {

	/**
	 * The latest cab-code adaptation check; validateCode cancels it before starting a new one, so
	 * only the last code's answer can lock the field.
	 */
	private var pendingJob: Job? = null
	/**
	 * Cancelled and cleared when the user focuses the cab-code field, so a manual code is not
	 * overwritten by whatever this job runs.
	 */
	var observeJob: Job? = null
	private var connectJob: Job? = null
	/**
	 * Cancelled on each openPaymentChoice call, so repeated taps lead to at most one navigation.
	 */
	private var paymentChoiceJob: Job? = null

	/**
	 * The single source of truth; direct copies into it change no UI model until the next
	 * updateState with forceRefresh.
	 */
	var state = State()
	/**
	 * Starts from the default State's UI model, so the screen can render before the init loads
	 * finish.
	 */
	private val stateScope = MutableStateFlow(uiMapper.toUiModel(state))
	val stateFlow = stateScope

	private val _errorMessage = MutableLiveData<Event<String>>()
	val errorMessage: LiveData<Event<String>> = _errorMessage
	private val _genericError = MutableLiveData<Event<GenericErrorUiModel>>()
	val genericError: LiveData<Event<GenericErrorUiModel>> = _genericError
	private val _successMessage = MutableLiveData<Event<String>>()
	val successMessage: LiveData<Event<String>> = _successMessage
	private val _requestBluetoothActivation = MutableLiveData<Event<Unit>>()
	val requestBluetoothActivation: LiveData<Event<Unit>> = _requestBluetoothActivation
	private val _cardAuthentication = MutableLiveData<Event<CardAuthenticationArgs>>()
	val cardAuthentication: LiveData<Event<CardAuthenticationArgs>> = _cardAuthentication
	private val _loading = MutableLiveData<Boolean>(false)
	val loading: LiveData<Boolean> = _loading
	private val _canContinue = MutableLiveData<Boolean>(true)
	val canContinue: LiveData<Boolean> = _canContinue
	private val _fieldError = MutableLiveData<Event<G7ConnectUiModel.FieldErrorUiModel>>()
	val fieldError: LiveData<Event<G7ConnectUiModel.FieldErrorUiModel>> = _fieldError
	private val _requestBluetoothPermissions = MutableLiveData<Array<String>>()
	val requestBluetoothPermissions: LiveData<Array<String>> = _requestBluetoothPermissions
	private val _navigateToReferent = MutableLiveData<Event<ExternalNavigation.ContactReferent>>()
	val navigateToReferent: LiveData<Event<ExternalNavigation.ContactReferent>> = _navigateToReferent
	private val _error = MutableLiveData<Event<String>>()
	val error: LiveData<Event<String>> = _error
	private val _g7ConnectAccess = MutableLiveData<Event<AccessUiModel.Restricted>>()
	val g7ConnectAccess: LiveData<Event<AccessUiModel.Restricted>> = _g7ConnectAccess

	/**
	 * One handler shared for the ViewModel's whole life, handed out by getEventHandler.
	 */
	private val eventHandler = ConnectEventHandler(this)

	// The sources the error handler writes to, under the names it reads
	val loadingSource: MutableLiveData<Boolean> get() = _loading
	val paymentChoiceSource: MutableLiveData<Event<CardAuthenticationArgs>> get() = _cardAuthentication
	val connectionStatusSource: MutableLiveData<Event<GenericErrorUiModel>> get() = _connectionStatus
	val errorMessageSource: MutableLiveData<Event<String>> get() = _errorMessage

	init {
		// Loads the screen data concurrently, then keeps following the amount of detected beacons
		viewModelScope.launch {
			// The permission request is sent first, before any load is awaited, so the prompt can
			// show while data is still loading.
			_requestBluetoothPermissions.value = BLUETOOTH_PERMISSIONS
			val currentUser = asyncExecute(getCurrentUser, viewModelScope)
			val currentCreditCard = asyncExecute(getUserCurrentCreditCard, viewModelScope)
			val currentTermsOfUseVersion = asyncExecute(getTermsOfUseVersion, viewModelScope)
			val g7ConnectInfo = asyncExecute(getG7ConnectInfo, viewModelScope)
			val userReferent = asyncExecute(getUserReferent, viewModelScope)
			// This first position is awaited before the access check starts, because the check
			// takes it as a parameter; it may be null.
			val userLocation = geoLocator.location().first()?.coordinates
			val g7ConnectEnabled = isG7ConnectEnabled.executeAsync(
				viewModelScope,
				IsG7ConnectEnabledInteractor.Params(userLocation)
			)
			// One id per screen instance, sent with every order request from this screen.
			val connectionUUID = UUID.randomUUID()

			// Each deferred load fails on its own: a failure becomes null through getOrNull and
			// the rest of the screen still loads.
			val creditCardState = currentCreditCard.await().getOrNull()?.status
			val creditCard = currentCreditCard.await().getOrNull()?.card
			val user = currentUser.await().getOrNull()?.user

			val g7ConnectStatus = g7ConnectEnabled.await().getOrNull()
			// Only an Error response maps to a restricted-access event; success or a failed call
			// sends nothing.
			val accessUiModel = if (g7ConnectStatus is IsG7ConnectEnabledInteractor.Response.Error) {
				g7ConnectAccessUiMapper.map(g7ConnectStatus)
			} else {
				null
			}
			if (accessUiModel != null) {
				_g7ConnectAccess.sendEvent(accessUiModel)
			}

			val termsOfUseVersion = currentTermsOfUseVersion.await().getOrNull()?.version
			val info = g7ConnectInfo.await().getOrNull()
			val referent = userReferent.await().getOrNull()?.referent

			// Codes "O" and "N" map to subscription and on-board payment and any other code maps
			// to null. For ABO, several entries pick the first subscription, while exactly one
			// entry is used as is. Codes ["N","O"] give Subscription, ["N"] gives OnBoard and an
			// empty list gives null. GP always gets null here.
			val paymentType: PaymentSelection? = if (user == null) {
				null
			} else {
				val paymentSelections = user.paymentTypes.map { type ->
					when (type.code) {
						"O" -> PaymentSelection.Subscription(type.label)
						"N" -> PaymentSelection.OnBoard(type.label)
						else -> null
					}
				}
				when (appBrand) {
					AppBrand.GP -> null
					AppBrand.ABO -> if (paymentSelections.size != 1) {
						paymentSelections.firstOrNull { it is PaymentSelection.Subscription }
					} else {
						paymentSelections.first()
					}
				}
			}

			// All loaded values go in one copy, then a single refreshed UI model is pushed.
			updateState(state, true) {
				copy(
					connectionUUID = connectionUUID,
					user = user,
					userCurrentCreditCard = creditCard,
					creditCardCurrentState = creditCardState,
					termsOfUseVersion = termsOfUseVersion,
					referent = referent,
					isNightCabEnabled = info?.isNightCabEnabled ?: false,
					paymentType = paymentType
				)
			}

			// A failed info load gives null here, which skips the tutorial.
			if (info != null && info.shouldShowTutorial) {
				navigate(ActionOnlyNavDirections(2131361876), null)
				// The mark runs in its own coroutine, so the beacon collection below does not wait
				// for it.
				viewModelScope.launch {
					markG7ConnectTutorialAsShown.execute(Unit)
				}
			}

			// This collection suspends the init coroutine for as long as the flow emits. Counts go
			// into State without a UI refresh and are read later by trackBookingValidation.
			getCurrentlyDetectedAmountOfBeacons.amountOfBeacons.collect { detectedBeacons ->
				state = state.copy(detectedBeacons = detectedBeacons)
			}
		}
	}


	// --- What the connect screen (G7ConnectFragment) reads and calls ---

	private val _navigationEvent = MutableLiveData<Event<G7ConnectNavigationEvent>>()
	val navigationEvent: LiveData<Event<G7ConnectNavigationEvent>> = _navigationEvent
	/** The confirmation shown once the taxi holds the order. */
	val validationError: LiveData<Event<String>> get() = _successMessage
	val validationErrorSource: MutableLiveData<Event<String>> get() = _successMessage
	private val _connectionStatus = MutableLiveData<Event<GenericErrorUiModel>>()
	val connectionStatus: LiveData<Event<GenericErrorUiModel>> = _connectionStatus
	val paymentChoice: LiveData<Event<CardAuthenticationArgs>> get() = _cardAuthentication
	val taxiConnection: LiveData<Event<G7ConnectUiModel.FieldErrorUiModel>> get() = _fieldError
	/** The cab code a beacon gave, to show in the code's field. */
	private val _toast = MutableLiveData<Event<String>>()
	val toast: LiveData<Event<String>> = _toast
	val errorEvent: MutableLiveData<Event<String>> get() = _errorMessage
	/** The beacon scan's names (ScanCollectionLambda): the interactor, and where a found code goes. */
	val getG7ConnectDriveCodeFromBeaconsInteractor get() = getG7ConnectDriveCodeFromBeacons
	val errorSource: MutableLiveData<Event<String>> get() = _toast
	val getUserCurrentCreditCardInteractor get() = getUserCurrentCreditCard
	/** The booking detail's loader, under the name app.g7connect.LoadDataSuspendLambda reads. */
	val bookingDetailInteractor get() = getBookingDetailInteractor

	/** A failed load shows the generic error (G7ConnectInitialLoad). */
	fun onError(error: G7Error) = _genericError.sendEvent(genericErrorUiMapper.toUiModel(error))

	/** The phone field: its digits, focus, longest length and country, and the whole number read from them. */
	class PhoneFormat {
		val phoneDigits = MutableStateFlow("")
		val hasFocus = MutableStateFlow(false)
		val maximumLength = MutableStateFlow(PHONE_MAXIMUM_LENGTH)
		val phoneFormat = MutableStateFlow(DEFAULT_REGION)
	}
	val format = PhoneFormat()
	val digitsPhoneNumber = MutableStateFlow<String?>(null)
	/** A reference to validate again (app.g7connect.EmitUnitSuspendLambda); the last one is kept. */
	val validateReferenceEvent = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)

	/** Follows the user's position while the screen shows; the next submit sends the last one. */
	val ryde = geoLocator.location().filterNotNull().onEach { handleAction(G7ConnectEvent.OnLocationUpdated(it.coordinates)) }

	/**
	 * Sent to the same LiveData that errorMessageSource and errorEvent expose.
	 */
	fun handleErrorMessage(message: String) = _errorMessage.sendEvent(message)

	/** The country picked for the phone number, as its region code. */
	fun setCountry(regionCode: String) {
		// The current digits are parsed again under the new region, so the stored number follows
		// the country change.
		format.phoneFormat.value = regionCode
		readPhone(format.phoneDigits.value)
	}

	suspend fun connectToTaxi(input: G7ConnectEvent.OnSubmit) = submit(input)

	/**
	 * The raw digits are always kept, even when they do not parse. An unparseable entry clears
	 * both the stored PhoneNumber and its E.164 text.
	 */
	private fun readPhone(digits: String) {
		format.phoneDigits.value = digits
		val phoneNumber = try {
			PhoneNumberUtil.getInstance().parse(digits, format.phoneFormat.value)
		} catch (e: com.google.i18n.phonenumbers.NumberParseException) {
			null
		}
		state = state.copy(phoneNumber = phoneNumber)
		// With region FR, digits "0123456789" parse to a number whose E.164 form is
		// "+33123456789".
		digitsPhoneNumber.value = phoneNumber?.let { PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
	}

	/** The form as it stands, checked, then ordered (G7ConnectValidateAndSubmit). */
	private fun validateAndSubmit(reference: String?) {
		val input = G7ConnectEvent.OnSubmit(state.code, reference, state.phoneNumber, null)
		// The form is read from State when the call is made, so later edits do not change this
		// submit.
		viewModelScope.launch { G7ConnectValidateAndSubmit(this@G7ConnectViewModel, input)() }
	}

	/** The screen's events, each led to the action it stands for. */
	private fun handleViewEvent(action: G7ConnectEvent) {
		// Events that handleAction does not match land here, and anything matched in neither
		// method is dropped. For Bluetooth permissions, an empty result map counts as all granted,
		// because all on an empty collection is true.
		when (action) {
			is G7ConnectEvent.OnSummaryClicked -> handleAction(G7ConnectEvent.OnEditServiceLevel)
			is G7ConnectEvent.OnFragmentResult -> {
				// One result bundle may carry a card authentication result, a service level, both
				// or neither; each key is checked on its own.
				BundleCompat.getParcelable(
					action.bundle, "PAYMENT_CARD_AUTHENTICATION_BUNDLE_KEY", CardAuthenticationResult::class.java
				)?.let { handleAction(G7ConnectEvent.OnPaymentCardAuthenticationResult(it)) }
				// The level chosen in the service-level picker
				BundleCompat.getSerializable(
					action.bundle, G7ConnectServiceLevelFragment.SERVICE_LEVEL_BUNDLE_KEY, G7ConnectServiceLevel::class.java
				)?.let { level -> updateState(state, true) { copy(serviceLevel = level) } }
			}
			is G7ConnectEvent.OnBackClicked -> navigateBack()
			is G7ConnectEvent.OnPhoneChanged -> readPhone(action.phoneNumber)
			is G7ConnectEvent.OnPhoneFocusChanged -> {
				format.hasFocus.value = action.hasFocus
				// Only losing focus validates the phone field, so typing does not raise errors
				// midway.
				if (!action.hasFocus) handleAction(G7ConnectEvent.OnExitField(state.phoneNumber, FormValidator.Field.Phone.Mobile))
			}
			is G7ConnectEvent.OnCountryClicked -> handleAction(G7ConnectEvent.OnPickPhoneCountry(format.phoneFormat.value))
			is G7ConnectEvent.OnFieldFocusChanged ->
				if (!action.hasFocus) handleAction(G7ConnectEvent.OnExitField(state.reference, FormValidator.Field.Text.Reference))
			is G7ConnectEvent.OnFieldTextChanged -> state = state.copy(reference = action.text)
			is G7ConnectEvent.OnCodeFocusChanged -> when {
				action.hasFocus -> handleAction(G7ConnectEvent.OnUserFocusCabCode)
				// A code the adaptation check answered is locked: it is not checked again (the
				// field also loses its focus when the screen's view goes).
				state.canModifyCode -> handleAction(G7ConnectEvent.OnExitField(state.code, FormValidator.Field.Text.CabCode))
			}
			is G7ConnectEvent.OnCodeChanged -> {
				state = state.copy(code = action.code)
				handleAction(G7ConnectEvent.OnCabCodeChanged(action.code))
			}
			is G7ConnectEvent.OnFormFocused -> format.hasFocus.value = action.hasFocus
			is G7ConnectEvent.OnLoginClicked -> validateAndSubmit(state.reference)
			is G7ConnectEvent.OnSubmitReferenceClicked -> validateAndSubmit(action.reference)
			is G7ConnectEvent.OnRegisterAccountClicked -> _navigationEvent.sendEvent(G7ConnectNavigationEvent.RegisterAccount)
			is G7ConnectEvent.OnHelpClicked -> handleAction(G7ConnectEvent.OnG7ConnectMoreInfo)
			is G7ConnectEvent.OnBluetoothPermissionResult ->
				handleAction(G7ConnectEvent.OnBluetoothPermissionsResult(action.result.values.all { it }))
			is G7ConnectEvent.ActivityResultOk -> handleAction(G7ConnectEvent.OnBluetoothEnabled)
			is G7ConnectEvent.FragmentResultReceived -> handleAction(G7ConnectEvent.Refresh)
			else -> Unit
		}
	}

	companion object {
		const val DEFAULT_REGION = "FR"
		/** The longest number E.164 allows. */
		const val PHONE_MAXIMUM_LENGTH = 15
		/**
		 * The runtime Bluetooth scan and connect permissions; they are requested at start and
		 * asked for again after any denial.
		 */
		val BLUETOOTH_PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
	}

	fun getEventHandler(): ConnectEventHandler {
		return eventHandler
	}

	/**
	 * Loading is set here and cleared on every exit: on the early return, on success and on
	 * failure.
	 */
	suspend fun submit(action: G7ConnectEvent.OnSubmit) {
		_loading.value = true
		val currentState = state
		// GP orders carry the accepted terms version and an optional registered card, while ABO
		// orders carry a validated reference. A missing required value yields no request.
		val request: OrderWithG7ConnectInteractor.Request? = when (uiMapper.appBrand) {
			AppBrand.GP -> {
				val userTermsOfUseVersion = currentState.user?.cgu?.version?.parseVersion()
				val currentTermsOfUseVersion = currentState.termsOfUseVersion
				// Versions are compared only when both are known. With user 1.2, current 1.3 and
				// acceptTerms true, 1.3 is sent; without acceptance, 1.2 is sent; an unknown user
				// version sends no order.
				val termsOfUseVersion = if (userTermsOfUseVersion != null && currentTermsOfUseVersion != null) {
					// The current terms version is sent only when the user accepts it over an older one
					val acceptedVersion = if (
						userTermsOfUseVersion.compareTo(currentTermsOfUseVersion) < 0 &&
						action.acceptTerms == true
					) {
						currentTermsOfUseVersion
					} else {
						userTermsOfUseVersion
					}
					acceptedVersion.toVersionString()
				} else {
					null
				}
				val user = currentState.user
				val defaultCard = if (user != null) defaultCreditCard(user) else null
				// A card id is attached only when the stored status is Registered and the user has
				// a default card; otherwise null is sent.
				val creditCardId = if (
					currentState.creditCardCurrentState is CreditCard.Status.Valid.Registered && defaultCard != null
				) {
					defaultCard.id
				} else {
					null
				}
				val connectionUUID = currentState.connectionUUID
				val code = action.code
				if (termsOfUseVersion != null && connectionUUID != null && code != null) {
					OrderWithG7ConnectInteractor.Request.WithPayment(
						connectionUUID,
						code,
						currentState.userLocation,
						action.phoneNumber,
						currentState.isAccessServiceLevel(),
						creditCardId,
						currentState.isNightCabEnabled,
						termsOfUseVersion
					)
				} else {
					null
				}
			}

			AppBrand.ABO -> {
				val connectionUUID = currentState.connectionUUID
				val code = action.code
				val validatedReference = currentState.validatedReference
				// The reference must have passed validateReferenceLabel first, since only that
				// method sets validatedReference.
				if (connectionUUID != null && code != null && validatedReference != null) {
					OrderWithG7ConnectInteractor.Request.WithReference(
						connectionUUID,
						code,
						currentState.userLocation,
						action.phoneNumber,
						currentState.isAccessServiceLevel(),
						validatedReference
					)
				} else {
					null
				}
			}
		}
		// No request means nothing is sent and the screen shows no error; only the spinner stops.
		if (request == null) {
			_loading.value = false
			return
		}
		// The interactor's result goes to exactly one of the two handlers below, and both of them
		// clear loading.
		orderWithG7Connect.execute(request).fold(::onConnectToTaxiSuccess, ::onConnectToTaxiFailed)
	}

	/**
	 * Takes both business and view events; anything unmatched here goes to handleViewEvent, which
	 * may call back in with a mapped action.
	 */
	fun handleAction(action: G7ConnectEvent) {
		when (action) {
			is G7ConnectEvent.Refresh -> viewModelScope.launch {
				val currentCreditCard = asyncExecute(getUserCurrentCreditCard, viewModelScope).await().getOrNull()
				updateState(state, true) {
					copy(
						userCurrentCreditCard = currentCreditCard?.card,
						creditCardCurrentState = currentCreditCard?.status
					)
				}
			}

			is G7ConnectEvent.OnAddCard -> navigate(
				ToPaymentCard(PaymentCardNavArgs(false, PaymentCardLaunchContext.G7_CONNECT)),
				null
			)

			is G7ConnectEvent.OnEditServiceLevel -> openServiceLevel()
			is G7ConnectEvent.OnEditPayment -> openPaymentChoice()
			is G7ConnectEvent.OnG7ConnectMoreInfo -> navigate(ActionOnlyNavDirections(2131361876), null)
			is G7ConnectEvent.OnTermsMoreInfo -> navigate(ActionOnlyNavDirections(2131361881), null)

			is G7ConnectEvent.OnPickPhoneCountry -> navigate(
				ToPickCountry(PickCountryScreenArguments(action.currentRegionCode, true)),
				null
			)

			is G7ConnectEvent.OnSubmit -> viewModelScope.launch { submit(action) }
			is G7ConnectEvent.OnPositiveConnectedTaxi -> navigate(ToBookings(BookingsArgs(BookingsMode.UpComing)), null)

			is G7ConnectEvent.OnLocationUpdated -> {
				state = state.copy(userLocation = action.location)
			}

			is G7ConnectEvent.OnBluetoothEnabled -> viewModelScope.launch {
				updateState(state, true) { copy(isBluetoothEnabled = true) }
				// The scan starts only after the Bluetooth flag is stored and the UI refreshed.
				ScanCollectionLambda(this@G7ConnectViewModel).collect()
			}

			is G7ConnectEvent.OnUserFocusCabCode -> {
				// From here the code counts as manual, which trackBookingValidation reports as
				// "manual" rather than "beacon".
				observeJob?.cancel()
				observeJob = null
				state = state.copy(isManualCode = true)
			}

			is G7ConnectEvent.OnPaymentCardAuthenticationResult -> {
				when (val authResult = action.result) {
					is CardAuthenticationResult.Cancel -> Unit

					is CardAuthenticationResult.Error -> {
						_errorMessage.sendEvent(authResult.message)
					}

					is CardAuthenticationResult.Success -> {
						// The card is reloaded in the background, while the success message below
						// is built and sent at once.
						viewModelScope.launch {
							val currentCreditCard =
								asyncExecute(getUserCurrentCreditCard, viewModelScope).await().getOrNull()
							updateState(state, true) {
								copy(
									userCurrentCreditCard = currentCreditCard?.card,
									creditCardCurrentState = currentCreditCard?.status
								)
							}
						}
						val mapperResources = uiMapper.resources
						val message = mapperResources.getString(R.string.payment_credit_card_connexion_succeeded)
						val card = authResult.card
						// Without a card only the base message is shown; with one, the card's
						// brand and masked number, then the amount, are appended.
						_successMessage.sendEvent(
							if (card != null) {
								message +
									mapperResources.getString(2132017530, card.brand, card.maskedNumber) +
									mapperResources.getString(2132017529, authResult.amount)
							} else {
								message
							}
						)
					}
				}
			}

			is G7ConnectEvent.OnExitField -> {
				// The content arrives untyped, so each branch casts it; a wrong type becomes null
				// and is validated as missing.
				val value = action.fieldContent
				when (action.field) {
					is FormValidator.Field.Phone.Mobile -> {
						val phoneNumber = value as? PhoneNumber
						updateValidatedFields(
							formValidator.validatePhoneNumber(
								phoneNumber,
								FormValidator.Field.Phone.Mobile,
								false,
								false
							),
							FormValidator.Field.Phone.Mobile
						)
					}

					is FormValidator.Field.Text.Reference -> {
						updateValidatedFields(
							formValidator.validateRequired(value as? String, FormValidator.Field.Text.Reference),
							FormValidator.Field.Text.Reference
						)
					}

					is FormValidator.Field.Text.CabCode -> validateCode(value as? String, true)
					else -> Unit
				}
			}

			is G7ConnectEvent.OnCabCodeChanged -> validateCode(action.code, false)

			is G7ConnectEvent.OnContactReferent -> {
				val currentState = state
				val user = currentState.user
				val referentEmail = currentState.referent?.email
				// Both a non-blank referent email and a loaded user are needed; otherwise a
				// warning is logged and no navigation happens.
				if (referentEmail != null && !referentEmail.isBlank()) {
					if (user == null) {
						logger.warn(logTag(this), "Cannot navigate to referent, user is null")
					} else {
						val referentUiModel = referentUiMapper.map(referentEmail, user)
						_navigateToReferent.value = Event(
							ExternalNavigation.ContactReferent(
								referentEmail,
								referentUiModel.subject,
								referentUiModel.body
							)
						)
					}
				} else {
					logger.warn(logTag(this), "Cannot navigate to referent, referent email is null or blank")
				}
			}

			is G7ConnectEvent.OnBluetoothPermissionsResult -> {
				// A denial asks for the permissions again instead of giving up.
				if (action.areAllPermissionsGranted) {
					_requestBluetoothActivation.sendEvent(Unit)
				} else {
					_requestBluetoothPermissions.value = BLUETOOTH_PERMISSIONS
				}
			}

			is G7ConnectEvent.OnAcknowledgeG7ConnectDisable -> navigate(DestinationCommand(2131362311, true))
			else -> handleViewEvent(action)
		}
	}

	/**
	 * Only the first error of a field is shown, but the field is marked invalid whenever any error
	 * exists.
	 */
	fun updateValidatedFields(errors: ArrayList<FormValidator.FormError>, field: FormValidator.Field) {
		if (errors.isNotEmpty()) {
			val firstError = errors.first()
			val message = formErrorMapper.map(firstError)
			_fieldError.sendEvent(G7ConnectUiModel.FieldErrorUiModel(field, message))
		}
		// Copying the map keeps earlier State instances unchanged.
		val current = state.validatedFields.toMutableMap()
		current[field] = errors.isEmpty()
		state = state.copy(validatedFields = current)
		// For example, starting from {phone: true, reference: true, code: false}, a valid code
		// makes every entry true and canContinue becomes true; a failing phone sets it back to
		// false.
		val isFormValid = current.values.all { it }
		_canContinue.value = isFormValid
	}

	/**
	 * Sends the booking, its pickup, an optional destination, the Bluetooth flags, the code mode
	 * and the beacon count from the current State.
	 */
	fun trackBookingValidation(booking: Booking) {
		val currentState = state
		val isBluetoothEnabled = currentState.isBluetoothEnabled
		val data = mutableMapOf<String, Any>()
		data["booking"] = monitorBookingProperties(booking)
		data["pickup"] = monitorAddressProperties(booking.pickUp)
		val destination = booking.dropOff
		if (destination != null) {
			data["destination"] = monitorAddressProperties(destination)
		}
		data["deviceBluetoothAuthorized"] = isBluetoothEnabled
		data["userBluetoothAuthorized"] = false
		data["mode"] = if (currentState.isManualCode) "manual" else "beacon"
		data["nbBeacons"] = currentState.detectedBeacons
		monitor.track(Monitor.MonitorEventType.VALIDATE_G7_CONNECT_BOOKING, data)
	}

	/**
	 * ABO never opens the picker: the job returns before reading State.
	 */
	fun openPaymentChoice() {
		paymentChoiceJob?.cancel()
		paymentChoiceJob = viewModelScope.launch {
			// This check runs inside the job, so any earlier job is cancelled even for ABO.
			if (appBrand == AppBrand.ABO) {
				return@launch
			}
			val currentState = state
			val cardId = currentState.userCurrentCreditCard?.id
			val selectedCard = if (cardId != null) {
				PaymentChoiceArgs.Selection.Card(cardId, currentState.creditCardCurrentState, null, null)
			} else {
				null
			}
			val args = PaymentChoiceArgs(
				selectedCard,
				false,
				emptyList(),
				state.isAccessServiceLevel(),
				false,
				PaymentChoiceArgs.Source.G7Connect
			)
			navigate(ToPaymentChoice(args), null)
		}
	}

	fun openServiceLevel() {
		// With no level chosen yet, the picker opens on ACCESS.
		val serviceLevel = state.serviceLevel ?: G7ConnectServiceLevel.ACCESS
		navigate(ToServiceLevel(G7ConnectServiceLevelArgs(serviceLevel)), null)
	}

	/**
	 * Applies onUpdate to the given state, not necessarily the current one. Every call shown
	 * passes the current state and forceRefresh true.
	 */
	fun updateState(state: State, forceRefresh: Boolean, onUpdate: State.() -> State?) {
		// A null from onUpdate keeps the given state unchanged.
		val newState = state.onUpdate() ?: state
		this@G7ConnectViewModel.state = newState

		// Without forceRefresh, State changes but stateFlow keeps its old UI model.
		if (forceRefresh) {
			stateScope.value = uiMapper.toUiModel(newState)
		}
	}

	/**
	 * Checks length against the cab-code range, and a null code is Invalid. The server adaptation
	 * check and field update run only when the field is left (local) with a code of valid length.
	 */
	fun validateCode(code: String?, local: Boolean) {
		val errors = ArrayList<FormValidator.FormError>()
		if (code != null) {
			val lengthRange = FormValidator.Field.Text.CabCode.lengthRange
			if (lengthRange.first > code.length || code.length > lengthRange.last) {
				errors.add(FormValidator.FormError.Invalid)
			}
		} else {
			errors.add(FormValidator.FormError.Invalid)
		}
		// Typing (local false) computes errors here, but nothing further happens with them.
		if (local && errors.isEmpty() && code != null) {
			pendingJob?.cancel()
			pendingJob = viewModelScope.launch {
				_loading.value = true
				val result = isTaxiSpecialNeedsAdapted.execute(TaxiAdaptationUseCase.Request(code)).getOrNull()
				val isAdapted = result is TaxiAdaptationUseCase.AdaptationResult.IsAdapted
				// Either definite answer locks the code; a failed call or any other result leaves
				// the field editable.
				if (isAdapted || result is TaxiAdaptationUseCase.AdaptationResult.NotAdapted) {
					updateState(state, true) { copy(canModifyCode = false) }
					// An adapted taxi lets the user pick the service level
					if (isAdapted) {
						openServiceLevel()
					}
				}
				_loading.value = false
			}
			updateValidatedFields(errors, FormValidator.Field.Text.CabCode)
		}
	}

	/**
	 * Returns whether the label passed. Missing and invalid labels show an error message, while a
	 * failed call returns false silently.
	 */
	suspend fun validateReferenceLabel(label: String?): Boolean {
		val result = validateReferenceLabelInteractor
			.execute(ValidateLabelUseCase.Request(label))
			.getOrNull()
		return when (result) {
			is ValidateLabelUseCase.ValidateLabelResult.ValidReference -> {
				// A null label that is still reported valid returns true without storing a
				// reference, so an ABO submit then builds no request.
				if (label != null) {
					state = state.copy(validatedReference = BookingField.Reference.Label.Validated(label))
				}
				true
			}

			is ValidateLabelUseCase.ValidateLabelResult.MissingReference -> {
				_errorMessage.sendEvent(uiMapper.resources.getString(R.string.booking_request_missing_reference))
				false
			}

			is ValidateLabelUseCase.ValidateLabelResult.InvalidReference -> {
				_errorMessage.sendEvent(uiMapper.resources.getString(R.string.booking_request_invalid_reference))
				false
			}

			null -> false
		}
	}

	/**
	 * The order from the response is handed to ConnectResponseHandler, wrapped as a
	 * ConnectResponse success.
	 */
	private fun onConnectToTaxiSuccess(response: OrderWithG7ConnectInteractor.Response) {
		_loading.value = false
		ConnectResponseHandler(this).invoke(ConnectResponse.Success(response.order))
	}

	/**
	 * Failures reuse the generic error mapping that the initial load uses.
	 */
	private fun onConnectToTaxiFailed(error: G7Error) {
		_loading.value = false
		_genericError.sendEvent(genericErrorUiMapper.toUiModel(error))
	}

	/**
	 * The initial validation map marks phone and reference valid and the cab code invalid, so the
	 * form stays incomplete until a code passes.
	 */
	data class State(
		val connectionUUID: UUID? = null,
		val user: User? = null,
		val userCurrentCreditCard: CreditCard? = null,
		val creditCardCurrentState: CreditCard.Status? = null,
		val termsOfUseVersion: Version? = null,
		val referent: Referent? = null,
		val isNightCabEnabled: Boolean = false,
		val validatedReference: BookingField.Reference.Label.Validated? = null,
		val userLocation: Coordinates? = null,
		val beaconReadCode: String? = null,
		val canModifyCode: Boolean = true,
		val validatedFields: Map<FormValidator.Field, Boolean> = mapOf(
			FormValidator.Field.Phone.Mobile to true,
			FormValidator.Field.Text.Reference to true,
			FormValidator.Field.Text.CabCode to false
		),
		val isBluetoothEnabled: Boolean = false,
		val isManualCode: Boolean = false,
		val detectedBeacons: Int = 0,
		/** The beacon scan is under way (ScanCollectionLambda). */
		val isLoading: Boolean = false,
		val paymentType: PaymentSelection? = null,
		val serviceLevel: G7ConnectServiceLevel? = null,
		// What the screen's fields hold
		val code: String? = null,
		val reference: String? = null,
		val phoneNumber: PhoneNumber? = null
	) {

		fun isAllowed(appBrand: AppBrand): Boolean = hasValidPayment(appBrand)


		/**
		 * Only ACCESS counts; a null level is not treated as access here, although
		 * openServiceLevel preselects ACCESS.
		 */
		fun isAccessServiceLevel(): Boolean = when (serviceLevel) {
			null -> false
			G7ConnectServiceLevel.ACCESS -> true
			G7ConnectServiceLevel.VAN, G7ConnectServiceLevel.OTHER -> false
		}

		/**
		 * For GP with no level or ACCESS, a valid card or on-board payment is enough; VAN and
		 * OTHER need a valid card. ABO needs a subscription payment type.
		 */
		fun hasValidPayment(appBrand: AppBrand): Boolean = when (appBrand) {
			AppBrand.GP -> {
				val isOnBoardPayment = when (paymentType) {
					is PaymentSelection.OnBoard -> true
					is PaymentSelection.Subscription, null -> false
				}
				// The card must be present as well as in any Valid status; a Valid status alone is
				// not enough.
				val hasValidCard = creditCardCurrentState is CreditCard.Status.Valid && userCurrentCreditCard != null
				when (serviceLevel) {
					null, G7ConnectServiceLevel.ACCESS -> hasValidCard || isOnBoardPayment
					G7ConnectServiceLevel.VAN, G7ConnectServiceLevel.OTHER -> hasValidCard
				}
			}

			AppBrand.ABO -> paymentType is PaymentSelection.Subscription
		}
	}
}
