/*
 * Updates the cart's desired date with the given deferred terms, then asks the route use case
 * which step of the ordering flow comes next. The cart from the update result, or the cart already
 * in state when nothing changed, is stored first. If a cart is present, a coroutine in
 * viewModelScope sets the schedule mode to LATER and collects route results for that cart. Each
 * result either reports an error and dismisses, or leads to the first matching step: address
 * search, date picker, POI sheet, an error effect, the compose sheet, or applying payment terms.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.lifecycle.viewModelScope
import booking.isGp
import directions.SelectTripDateDirection
import app.error.GenericErrorUiModel
import effect.send
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import kotlinx.coroutines.launch
import app.model.Cart
import app.model.Cart.PaymentTerms
import app.model.Cart.PaymentTerms.DeferredTerms
import app.model.Destination
import poi.PoiSheetRequest
import app.result.collectResult
import timing.OrderTiming as ScheduleMode
import sheet.ComposeSheetContent
import app.cart.CartUseCase
import cart.runRequest
import usecase.RouteUseCase

/**
 * deferredTerms is only the date request sent to the cart use case; the terms applied further down
 * are read from the cart that the update returns.
 */
class TripStateCollector(private val viewModel: DalroRaViewModel, private val deferredTerms: DeferredTerms, private val draft: Cart) {
    suspend operator fun invoke() {
        viewModel.cartUseCase.runRequest(
            CartUseCase.Request.UpdateDesiredDateRequest(deferredTerms),
        ).collectResult { changeResult ->
            val cart: Cart? = when (changeResult) {
                is CartUseCase.CartChange.HasChanged -> changeResult.newCart
                is CartUseCase.CartChange.NoChange -> viewModel.state.cart
            }
            // State is written before the null check below, so a null cart is stored and no route
            // request is made.
            viewModel.state = viewModel.state.copy(cart = cart)
            // The schedule mode is fixed here, so isScheduled below is always true and any POI
            // request carries LATER.
            val scheduleMode: ScheduleMode = ScheduleMode.LATER
            // The non-null cart captured here is the one that every branch below uses for its
            // destination and payment terms.
            viewModel.state.cart?.let { cart ->
                viewModel.viewModelScope.launch {
                    // No payment terms are requested explicitly, the cart's own terms apply
                    val requestedTerms: PaymentTerms? = null
                    viewModel.state = viewModel.state.copy(scheduleMode = scheduleMode)
                    val isScheduled: Boolean = scheduleMode == ScheduleMode.LATER
                    viewModel.routeUseCase
                        .execute(RouteUseCase.Request(cart, isScheduled))
                        .collectResult { routeResult ->
                            when {
                                // An error result takes priority over every other flag: the fixed
                                // route error message is sent as an effect, dismiss is called, and
                                // none of the branches below run.
                                routeResult.hasError -> {
                                    val msg = viewModel.uiStateMapper.resources.getString(R.string.api_route_error)
                                    viewModel.effects.send(GenericErrorUiModel(msg))
                                    viewModel.dismiss()
                                }

                                // The route result tells which step of the order flow comes next
                                !routeResult.skip -> when {
                                    // Branches are tested in order and only the first true one
                                    // runs; for example, a result with both openAddressSearch and
                                    // openDatePicker only opens the address search.
                                    routeResult.openAddressSearch -> {
                                        viewModel.viewModelScope.launch {
                                            // The search opens on the pickup side in its own
                                            // coroutine, so the route collector does not wait for
                                            // it.
                                            OpenAddressSearchLambda(viewModel = viewModel, isPickup = true)()
                                        }
                                    }

                                    // isTransportHub is read from the cart in state and is null
                                    // when there is no cart or destination; no payment card is
                                    // preselected.
                                    routeResult.openDatePicker -> {
                                        val direction: SelectTripDateDirection = SelectTripDateDirection(
                                            SelectTripDateArgs(
                                                paymentCardId = null,
                                                isTrainStationOrAirportPoi = viewModel.state.cart?.destination?.isTransportHub,
                                            )
                                        )
                                        viewModel.navController.navigate(direction)
                                    }

                                    routeResult.showPoi -> {
                                        // Only a POI destination has a POI to show.
                                        // Other destinations do nothing.
                                        when (val d: Destination? = cart.destination) {
                                            is Destination.OnPoi -> viewModel.sheetEffects.send(
                                                PoiSheetRequest(
                                                    poiId = d.poi.id,
                                                    scheduleMode = scheduleMode,
                                                )
                                            )
                                            else -> {}
                                        }
                                    }

                                    // This branch is reached only when hasError is false but error
                                    // is set, and its detail is mapped through errorMapper instead
                                    // of using the fixed route error string.
                                    routeResult.error != null -> {
                                        viewModel.effects.send(viewModel.errorMapper.toUiModel(routeResult.error.detail))
                                    }

                                    routeResult.openComposeSheet -> {
                                        // The destination may be null, and the compose sheet
                                        // receives it as it is.
                                        val trajectory: Destination? = cart.destination
                                        viewModel.viewModelScope.launch {
                                            ComposeSheetContent(trajectory, viewModel)()
                                        }
                                    }

                                    else -> {
                                        // terms is null unless the cart's paymentTerms is a
                                        // DeferredTerms, and that null decides the branch below.
                                        val terms: DeferredTerms? = when {
                                            requestedTerms is DeferredTerms -> requestedTerms
                                            else -> cart.paymentTerms as? DeferredTerms
                                        }
                                        if (terms != null) {
                                            // Deferred terms are applied with isScheduled true,
                                            // which matches the LATER schedule mode set above.
                                            viewModel.applyTerms(
                                                cart = cart,
                                                terms = terms,
                                                isScheduled = true,
                                            )
                                        } else {
                                            // Without deferred terms, immediate terms are used. A
                                            // GP service type starts the order through
                                            // DalroRaStartLambda, and other service types
                                            // only apply the terms.
                                            val newTerms: PaymentTerms.ImmediateTerms = PaymentTerms.ImmediateTerms
                                            if (isGp(viewModel.serviceType)) {
                                                viewModel.viewModelScope.launch {
                                                    // The start runs in its own coroutine and receives
                                                    // ImmediateTerms as its action, together with the
                                                    // captured cart.
                                                    DalroRaStartLambda(
                                                        viewModel = viewModel,
                                                        cart = cart,
                                                        action = newTerms,
                                                    )()
                                                }
                                            } else {
                                                viewModel.applyTerms(
                                                    cart = cart,
                                                    terms = newTerms,
                                                    isScheduled = true,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
    }
}
