package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import cart.RideOptionSet
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import home.SearchAddressDestination

/**
 * Opens the address search, either for the pickup or for the destination.
 */
internal class OpenAddressSearchLambda(
    private val viewModel: DalroRaViewModel,
    private val isPickup: Boolean
) {
    suspend operator fun invoke() {
        // With no draft, a null slot is passed, and a missing result value leaves the city null.
        val scheduledSlot = viewModel.state.draft?.schedule
        val cityName = viewModel.rideOptionUseCase
            .execute(RideOptionSet.Request(scheduledSlot))
            .value?.city
        // The original location always comes from the destination (the pick-up), even when the
        // drop-off is being searched.
        val originalLocation = viewModel.state.draft?.destination?.location

        // A drop-off search unless isPickup; no POI-only search, any address allowed.
        val searchContext = SearchAddressNavArgs.SelectionContext(!isPickup, false, true, viewModel.state.draft?.schedule is app.model.Cart.Schedule.Immediate)
        val searchHint = if (isPickup) {
            viewModel.uiStateMapper.resources.getString(R.string.search_address_hint_word_pickup)
        } else {
            viewModel.uiStateMapper.resources.getString(R.string.search_address_hint_word_destination)
        }
        val searchHintAttributes = SearchAddressNavArgs.SearchHintAttributes(searchHint, isPickup)
        val locationContext = SearchAddressNavArgs.LocationContext(originalLocation, cityName)
        // The first navigation argument is always null here.
        viewModel.navigator.navigate(
            SearchAddressDestination(
                SearchAddressNavArgs(
                    null,
                    searchContext,
                    locationContext,
                    searchHintAttributes
                )
            )
        )
    }
}
