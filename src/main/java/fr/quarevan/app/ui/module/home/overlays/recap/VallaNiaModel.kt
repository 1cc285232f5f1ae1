/*
 * Drives the home screen's recap overlay. It keeps one State snapshot (user, order cart, loading
 * flag) and rebuilds the UI model from it through uiMapper whenever the cart, the loading flag or
 * the refresh signal changes. It also exposes one-shot events for warning popups, the price
 * information dialog, errors, navigation and closing. Coroutines started in init run for the view
 * model's lifetime, observing the cart, date-picker results, the refresh signal and warning-popup
 * lookups. A new date picked for a deferred cart triggers a pre-order, and its outcome is written
 * back to the cart in one batched update.
 */
package fr.quarevan.app.ui.module.home.overlays.recap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import app.cart.CartUseCase.Request
import app.cart.GetG7ZenVehiclePriceUseCase
import app.cart.GetOrderCartStateInteractor
import app.cart.PreOrderUseCase
import app.cart.PreOrderUseCase.PreOrderResult
import app.error.ErrorMessageMapper
import app.error.GenericErrorUiModel
import event.Event
import signal.SignalFlow
import livedata.post
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.model.AddressDetails
import app.model.Cart
import app.model.Cart.PaymentTerms
import app.model.PreOrderInfo
import app.model.SendTime
import app.model.User
import app.model.toPreOrderInfo
import app.model.serviceLevelId
import app.model.pickup
import app.analytics3.Tracker.TrackerScreen as Action
import app.provider2.EmptyNavigationResult
import app.recap.G7ZenInformationDialog
import daltaren.DalriTroOverlayUiModel as DalriTroUiModel
import app.resources.KioskDetailsResponse
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.quarevan.app.R
import homestate.HomeMapState
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult.DateSelected as SelectDateResult
import orchestrator.HomeStateOrchestratorViewModel as HomeParams
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import warning.DismissWarningPopupUseCase
import warning.FindWarningPopupUseCase

/**
 * Two constructor arguments are assisted and come from VallaNiaModelFactory.create; the rest are
 * injected.
 */
class VallaNiaModel @AssistedInject constructor(
    logger: Logger,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val getOrderCartState: GetOrderCartStateInteractor,
    internal val updateOrderCart: CartUseCase,
    private val createPreOrder: PreOrderUseCase,
    private val getWarningPopup: FindWarningPopupUseCase,
    val setWarningPopupHasBeenDismiss: DismissWarningPopupUseCase,
    private val shouldShowG7ZenInformation: app.servicelevel.ShouldShowFetcher,
    private val getG7ZenVehiclePrice: GetG7ZenVehiclePriceUseCase,
    private val uiMapper: DalriTroOverlayMapper,
    private val errorUiMapper: ErrorMessageMapper,
    @Assisted private val navigationSharedViewModel: EmptyNavigationResult,
    @Assisted private val homeStateOrchestratorViewModel: HomeParams,
) : BaseViewModel<DalriTroOverlayEvent, HomeMapState>(logger) {

    /**
     * State is only ever replaced by copy, so each uiMapper.map call maps one consistent snapshot.
     */
    private var state = State()
    /**
     * Seeded with the mapping of the default State so observers have a value before the cart
     * loads.
     */
    private val uiStateFlow = MutableLiveData(uiMapper.map(state))
    val uiState: LiveData<DalriTroUiModel> = uiStateFlow
    /**
     * Each private mutable holder is exposed read-only through the LiveData declared right after
     * it.
     */
    private val warningPopupEvents = MutableLiveData<Event<WarningPopupForServiceLevel>>()
    val warningPopupEvent: LiveData<Event<WarningPopupForServiceLevel>> = warningPopupEvents
    private val dialogEvents = MutableLiveData<Event<G7ZenInformationDialog>>()
    val dialogEvent: LiveData<Event<G7ZenInformationDialog>> = dialogEvents
    private val errorEvents = MutableLiveData<Event<GenericErrorUiModel>>()
    val errorEvent: LiveData<Event<GenericErrorUiModel>> = errorEvents
    private val navigationEvents = MutableLiveData<Event<Action>>()
    val navigationEvent: LiveData<Event<Action>> = navigationEvents
    private val closeEvents = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = closeEvents

    /**
     * Emitted on OnOrderDate and collected by observeOrderDateLabels to remap the UI.
     */
    private val refreshSignal = SignalFlow<Unit>()

    init {
        // Cart observation starts only after the user request returns; a failed user fetch leaves
        // user null but the cart still loads.
        viewModelScope.launch {
            // Load user
            getCurrentUser.execute(Unit)
                .getOrNull()
                ?.run { state = state.copy(user = user) }

            // Load OrderCart
            getOrderCartState.orderCartState
                .filterNotNull()
                .onEach { orderCart ->
                    state = state.copy(orderCart = orderCart.cart)
                    // Assigning value directly relies on viewModelScope running on the main
                    // dispatcher.
                    uiStateFlow.value = uiMapper.map(state)
                }
                .launchIn(viewModelScope)
        }

        //Listen to date selection from date picker modal
        viewModelScope.launch {
            // This collect does not complete on its own, so the coroutine lives as long as
            // viewModelScope.
            navigationSharedViewModel.results
                .collect { result ->
                    if (result is SelectDateResult) {
                        val orderCart = state.orderCart
                        // Only deferred carts react to a picked date; a null cart or any other
                        // payment terms is ignored.
                        val previousTerms = orderCart?.paymentTerms as? PaymentTerms.DeferredTerms
                        if (orderCart != null && previousTerms != null) {
                            val newTerms = PaymentTerms.DeferredTerms(result.date)
                            if (newTerms != previousTerms) {
                                // Example: previous terms at 14:00 and a pick of 15:00 differ in
                                // date, so a pre-order runs; identical terms are skipped by the
                                // check above.
                                if (previousTerms.dateTime != result.date) {
                                    viewModelScope.launch { updateOrderDate(newDate = newTerms, currentOrderCart = orderCart) }
                                } else {
                                    // Reached when the terms compare unequal but hold the same
                                    // date; the coroutine body is a RecapEventCollector built from
                                    // this view model and the new terms.
                                    viewModelScope.launch(block = daltaren.RecapEventCollector(this@VallaNiaModel, newTerms))
                                }
                            }
                        }
                    }
                }
        }

        // observeOrderDateLabels and observeRecapSignals each collect indefinitely, so they need
        // separate coroutines; in a single one the second would never start.
        viewModelScope.launch {
            observeOrderDateLabels()
        }

        viewModelScope.launch {
            observeRecapSignals()
        }
    }

    fun onAction(action: DalriTroOverlayEvent) {
        when (action) {
            is DalriTroOverlayEvent.Back -> {
                // The close event is posted first, then the orchestrator is asked to close the map
                // overlay.
                closeEvents.post(Unit)
                homeStateOrchestratorViewModel.onAction(HomeParams.Action.Map.CloseRequested)
            }

            is DalriTroOverlayEvent.OnOrderDate -> viewModelScope.launch { refreshSignal.flow.emit(Unit) }

            is DalriTroOverlayEvent.LifecycleEvent.OnResume -> viewModelScope.launch { handleResume() }

            is DalriTroOverlayEvent.OnOrderDateBannerHeightChanged -> homeStateOrchestratorViewModel.updateMapPadding(
                top = action.height.value
            )

            is DalriTroOverlayEvent.OnDalriTroOverlayBecomeInvisible -> homeStateOrchestratorViewModel.updateMapPadding(
                top = 0
            )

            is DalriTroOverlayEvent.OnWarningPopupAcknowledged -> {
                // The dismissal is stored only when neverAskAgain is set; otherwise the
                // acknowledgement has no effect here.
                if (action.neverAskAgain) viewModelScope.launch {
                    acknowledgeWarningPopup(action)
                }
            }
        }
    }

    // Re-maps the UI state each time the order date signal is emitted
    private suspend fun observeOrderDateLabels() {
        refreshSignal.flow.collect {
            uiStateFlow.value = uiMapper.map(state)
        }
    }

    /**
     * Collects the same cart flow as init, independently; every emitted cart with both a service
     * level and a pickup address triggers a popup lookup, so repeated emissions can post the popup
     * again.
     */
    private suspend fun observeRecapSignals() {
        getOrderCartState.orderCartState
            .filterNotNull()
            .collect { orderCart ->
                val serviceLevelId = orderCart.cart.serviceLevelId
                val pickup = orderCart.cart.pickup
                if (serviceLevelId != null && pickup != null) {
                    showWarningPopup(serviceLevelId, pickup)
                }
            }
    }

    /**
     * On each resume the price dialog is reconsidered against the current cart.
     */
    private suspend fun handleResume() {
        showG7ZenPrice(state.orderCart)
    }

    private suspend fun acknowledgeWarningPopup(action: DalriTroOverlayEvent.OnWarningPopupAcknowledged) {
        setWarningPopupHasBeenDismiss.execute(DismissWarningPopupUseCase.Request(action.warningPopup))
    }

    private suspend fun updateOrderDate(newDate: PaymentTerms.DeferredTerms, currentOrderCart: Cart) {
        // Loading is shown before the pre-order request so the overlay reflects the pending call.
        state = state.copy(isLoading = true)
        uiStateFlow.value = uiMapper.map(state)

        // The pre-order is computed for a copy of the cart carrying the new terms; the stored cart
        // changes only later, in applyPreOrderResult.
        val result = createPreOrder.execute(PreOrderUseCase.Request(currentOrderCart.copy(paymentTerms = newDate), false))
        val preOrderResult = result.getOrNull()
        if (preOrderResult != null) {
            applyPreOrderResult(preOrderResult, newDate)
        } else {
            // On failure loading is cleared and any error is mapped and posted; the cart keeps its
            // old date.
            state = state.copy(isLoading = false)
            uiStateFlow.value = uiMapper.map(state)
            result.errorOrNull()?.let { errorEvents.post(errorUiMapper.toUiModel(it)) }
        }
    }

    private suspend fun emitOrderDateChange(terms: PaymentTerms.DeferredTerms) {
        updateOrderCart.execute(
            CartUseCase.Requests(arrayListOf<Request>(Request.UpdateDesiredDateRequest(terms)))
        )
    }

    private suspend fun applyPreOrderResult(
        result: PreOrderUseCase.PreOrderResult,
        paymentTerms: PaymentTerms.DeferredTerms
    ) {
        // The date update and the pre-order outcome go in one request list: Available adds its
        // pre-order info and NoTaxiAvailable adds a not-available request, so either outcome
        // yields two entries.
        updateOrderCart.execute(
            arrayListOf<Request>()
                .apply {
                    add(Request.UpdateDesiredDateRequest(paymentTerms))

                    when (result) {
                        is PreOrderResult.Available -> add(Request.PreOrder(result.info))
                        is PreOrderResult.NoTaxiAvailable -> add(Request.TaxiNotAvailableRequest)
                    }
                }
                .let { CartUseCase.Requests(it) }
        )

        // Loading is cleared only after the cart update call returns.
        state = state.copy(isLoading = false)
        uiStateFlow.value = uiMapper.map(state)
    }

    /**
     * Returns false without a dialog when the cart is null, has no pre-order info or send time,
     * the price is missing, or the show check says no; returns true only after posting the dialog.
     */
    private suspend fun showG7ZenPrice(orderCart: Cart?): Boolean {
        val preOrderInfo = orderCart.toPreOrderInfo()
        val deliveryDate = orderCart?.paymentTerms?.sendTime()
        if (preOrderInfo == null || deliveryDate == null) return false

        // The price is requested for the resolved send time, which may be now or later.
        val price = getG7ZenVehiclePrice
            .execute(GetG7ZenVehiclePriceUseCase.Request(zonedDateTime = deliveryDate.resolve()))
            .getOrNull()
            ?.price

        // This calls the private function below, not the constructor property of the same name.
        if (shouldShowG7ZenInformation(preOrderInfo) && price != null) {
            val strPrice = price.toString()
            // The description string differs for Later and Immediate sends, and the price text
            // fills its placeholder.
            val message = uiMapper.resources.getString(
                when (deliveryDate) {
                    is SendTime.Later -> R.string.pre_order_g7zen_price_information_dialog_info_description_future
                    is SendTime.Immediate -> R.string.pre_order_g7zen_price_information_dialog_info_description_now
                },
                strPrice
            )
            dialogEvents.post(
                G7ZenInformationDialog(
                    title = uiMapper.resources.getString(R.string.pre_order_g7zen_price_information_dialog_info_title),
                    body = message,
                    svgAccessibilityLabel = uiMapper.resources.getString(2132017998),
                )
            )
            return true
        } else {
            return false
        }
    }

    /**
     * The member function takes precedence for call syntax, while the property is reached through
     * execute; a failed check counts as false.
     */
    private suspend fun shouldShowG7ZenInformation(preOrderInfo: PreOrderInfo): Boolean {
        return shouldShowG7ZenInformation.execute(preOrderInfo)
            .getOrNull()
            ?.shouldShow ?: false
    }

    /**
     * Posts only when the lookup succeeds and returns a popup, paired with the service level id it
     * was looked up for.
     */
    private suspend fun showWarningPopup(serviceLevelId: String, pickupInfo: AddressDetails) {
        getWarningPopup.execute(FindWarningPopupUseCase.Request(serviceLevelId, pickupInfo))
            .getOrNull()
            ?.run {
                warningPopup?.let {
                    warningPopupEvents.post(
                        WarningPopupForServiceLevel(
                            it,
                            serviceLevelId = serviceLevelId
                        )
                    )
                }
            }
    }

    /**
     * Dagger generates this factory; callers pass the two per-screen dependencies, and everything
     * else is injected.
     */
    @AssistedFactory
    fun interface VallaNiaModelFactory {
        fun create(
            homeStateOrchestratorViewModel: HomeParams,
            navigationSharedViewModel: EmptyNavigationResult
        ): VallaNiaModel
    }

    /**
     * Defaults are null, null and false, which is the state mapped before anything loads.
     */
    data class State(
        val user: User? = null,
        val orderCart: Cart? = null,
        val isLoading: Boolean = false,
    )

    data class WarningPopupForServiceLevel(val warningPopup: KioskDetailsResponse.WarningPopup, val serviceLevelId: String)
}
