/*
 * Opens the address search screen for either the pickup or the drop-off point. It reads the origin
 * and destination from the view model state and fetches ride options for the current cart to learn
 * the city. It raises the loading flag around that fetch, then navigates with arguments that
 * depend on the pickup flag.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import directions.BookingUpdaterOwner
import fr.quarevan.app.R
import fr.quarevan.app.data.model.City
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import app.model.Cart
import model.Location
import navigation.navigate
import usecase.Outcome as DataResult
import usecase.RideOptionSet

/**
 * The pickup flag chooses the hint text and the address that pre-fills the search, and it also
 * sets both isPickup and isAutoRouteEnabled; false means the drop-off point is being chosen.
 */
class LaunchSearchAddress(private val viewModel: DalroRaViewModel, private val pickup: Boolean) {
    suspend operator fun invoke() {
        // This is null when there is no origin address or when findDestination finds nothing, and
        // it is passed as originLocation for both pickup and drop-off searches.
        val originLocation: Location? = viewModel.state.originAddress
            ?.let { viewModel.findDestination(it) }
            ?.location
        val searchHint: SearchAddressNavArgs.SearchHintAttributes = SearchAddressNavArgs.SearchHintAttributes(
            hint = viewModel.uiStateMapper.resources.getString(
                if (pickup) R.string.searchaddress_search_hint_pickup_what
                else R.string.searchaddress_search_hint_dropoff_where
            ),
            hasInfoIcon = false,
        )
        val cart: Cart? = viewModel.state.cart
        // With no cart, the request carries a null userData.
        val useCaseRequest: RideOptionSet.Request = RideOptionSet.Request(userData = cart?.item)
        // Show the loading state while the ride options of the current cart are fetched
        viewModel.state = viewModel.state.copy(isLoading = true)
        // Each state change is followed by a remap into uiState so that observers see the loading
        // flag change.
        viewModel.uiState.value = viewModel.uiStateMapper.toUiModel(viewModel.state)
        val rideResult: DataResult<RideOptionSet.Response> = viewModel.rideOptionsUseCase.execute(useCaseRequest)
        // The city comes only from a successful ride options result; when getOrNull yields null,
        // the search opens without a city.
        val city: City? = rideResult
            .getOrNull()
            ?.city
        // Loading is cleared once execute returns, whether or not a city was obtained.
        viewModel.state = viewModel.state.copy(isLoading = false)
        viewModel.uiState.value = viewModel.uiStateMapper.toUiModel(viewModel.state)
        // Pickup pre-fills the search with the origin address and drop-off with the destination
        // address; either is null when findDestination finds nothing.
        val addressSearchNavArgs: SearchAddressNavArgs = SearchAddressNavArgs(
            address = if (pickup) viewModel.findDestination(viewModel.state.originAddress)?.address
            else viewModel.findDestination(viewModel.state.destinationAddress)?.address,
            selectionContext = SearchAddressNavArgs.SelectionContext(
                isPickup = pickup,
                hasNoCheapestTrajectory = false,
                isAutoRouteEnabled = pickup,
            ),
            locationContext = SearchAddressNavArgs.LocationContext(
                originLocation = originLocation,
                city = city,
            ),
            searchHintAttributes = searchHint,
        )
        viewModel.navController.navigate(
            BookingUpdaterOwner(
                args = addressSearchNavArgs,
            )
        )
    }
}
