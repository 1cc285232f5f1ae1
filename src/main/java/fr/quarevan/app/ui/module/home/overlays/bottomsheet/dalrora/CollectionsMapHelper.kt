package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.lifecycle.viewModelScope
import app.error.GenericErrorUiModel
import app.model.Cart
import app.model.Destination
import app.result.collectResult
import booking.isGp
import directions.SelectTripDateDirection
import effect.send
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import poi.PoiSheetRequest
import sheet.ComposeSheetContent
import timing.OrderTiming
import usecase.RouteUseCase

/**
 * The launcher's next step once [draft] changed, as [TripStateCollector] runs it after a date:
 * the route of the draft for [mode] picks the screen to open, or the order goes on with the
 * terms [stop] asked for (else the draft's later terms, else a ride now).
 */
internal class CollectionsMapHelper(
    private val viewModel: DalroRaViewModel,
    private val draft: Cart,
    private val mode: OrderTiming,
    private val stop: Cart.PaymentTerms.DeferredTerms?,
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.state = viewModel.state.copy(scheduleMode = mode)
        val isScheduled = mode == OrderTiming.LATER
        viewModel.routeUseCase.execute(RouteUseCase.Request(draft, isScheduled)).collectResult { route ->
            when {
                route.hasError -> {
                    viewModel.effects.send(GenericErrorUiModel(viewModel.uiStateMapper.resources.getString(R.string.api_route_error)))
                    viewModel.dismiss()
                }
                route.skip -> {}
                route.openAddressSearch -> OpenAddressSearchLambda(viewModel, isPickup = true)()
                route.openDatePicker -> viewModel.navController.navigate(
                    SelectTripDateDirection(SelectTripDateArgs(isTrainStationOrAirportPoi = draft.destination?.isTransportHub)),
                )
                route.showPoi -> (draft.destination as? Destination.OnPoi)?.let {
                    viewModel.sheetEffects.send(PoiSheetRequest(poiId = it.poi.id, scheduleMode = mode))
                }
                route.error != null -> viewModel.effects.send(viewModel.errorMapper.toUiModel(route.error.detail))
                route.openComposeSheet -> ComposeSheetContent(draft.destination, viewModel)()
                else -> {
                    val terms = stop ?: draft.paymentTerms as? Cart.PaymentTerms.DeferredTerms
                    when {
                        terms != null -> viewModel.applyTerms(cart = draft, terms = terms, isScheduled = isScheduled)
                        isGp(viewModel.serviceType) -> viewModel.viewModelScope.launch {
                            DalroRaStartLambda(viewModel, draft, Cart.PaymentTerms.ImmediateTerms)()
                        }
                        else -> viewModel.applyTerms(cart = draft, terms = Cart.PaymentTerms.ImmediateTerms, isScheduled = isScheduled)
                    }
                }
            }
        }
    }
}
