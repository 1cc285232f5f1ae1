package homescreen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.home.HomeViewModel
import fr.quarevan.app.ui.module.home.observeUpdates
import fr.quarevan.app.ui.module.home.fetchData
import address.SearchAddressesFromQueryUseCase
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingArgs
import uistate.UiStateProvider

/** The stage of the order on home. */
enum class OrderStage { PRE_ORDER, RECAP }

/** From home to the tracking of the booking in progress. */
data class OpenOrderTracking(val args: OrderTrackingArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_order_tracking
    override val arguments: Bundle get() = bundleOf("args" to args)
}

/** From home to the bookings list. */
data class OpenBookings(val args: BookingsArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_bookings
    override val arguments: Bundle get() = bundleOf("args" to args)
}

/** Home's current UI state. */
class StateHandler(private val viewModel: HomeViewModel) : UiStateProvider {
    override fun current(): Any? = viewModel.uiState.value
}

/** Home's payment card part, loaded once the screen opens. */
suspend fun HomeViewModel.homeStateCollector() = refreshCreditCardState()

/** Rebuilds the badge on each new count of upcoming and ratable bookings ([observeUpdates]). */
suspend fun HomeViewModel.badgeCountCollector() = observeUpdates()

/**
 * A deep link's pick-up query: the first address the search finds becomes the pickup
 * ([fetchData]); none found leaves the pickup as it is.
 */
suspend fun HomeViewModel.deepLinkAddressSearch(query: String, saveQuery: Boolean) {
    val placeId = searchAddressesFromQuery.execute(SearchAddressesFromQueryUseCase.Request(query))
        .getOrNull()?.firstOrNull() ?: return
    fetchData(placeId, showError = saveQuery)
}

/**
 * On display: the user's bookings, then a redirect to the booking in progress, or the "ongoing"
 * banner and the rating prompt.
 */
suspend fun HomeViewModel.homeLoadSuspendLambda() {
    val bookings = getAllBookings.execute(Unit).getOrNull()?.bookings ?: return
    redirectToOnGoingBooking(bookings)
}

/** The last finished ride that can be rated, if any, is offered for rating once. */
suspend fun HomeViewModel.ratableCheckSuspendLambda(bookings: List<app.model.Booking>) = coroutineScope {
    (app.home.RatableCheckSuspendLambda(bookings, this@ratableCheckSuspendLambda, null) as suspend CoroutineScope.() -> Unit)(this)
}
