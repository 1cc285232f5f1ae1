/*
 * Dispatches one untyped value by a fixed kind, casting both owner and value to the types that
 * branch expects, so a wrong pairing throws ClassCastException. Kind 0 navigates and yields Unit,
 * kind 1 swaps the loyalty state for a copy, and other kinds only return a new UiState without
 * storing it.
 */
package dalritro

import fr.quarevan.app.cart.CityRetrieveUseCase
import fr.quarevan.app.home.SearchAddressDirections
import loyalty.GetLoyaltyUrlUseCase
import app.model.Cart
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel

/**
 * Shared callback: kind 0 opens the address search from the order recap once the city is known,
 * kind 1 stores the loyalty partner services url, other kinds set the custom label error
 * on the profile state.
 */
class RecapMultiCallback(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = @Suppress("UNCHECKED_CAST") when (kind) {
        0 -> launchSearchAddress(value as CityRetrieveUseCase.CityRetrieveResponse)
        1 -> {
            val response = value as GetLoyaltyUrlUseCase.GetLoyaltyUrlResponse
            val stateHolder = (owner as LoyaltyHomeViewModel).stateHolder
            // Only partnerServicesUrl changes; every other field of the current state is carried
            // over by copy.
            stateHolder.value = stateHolder.value.copy(partnerServicesUrl = response.url)
            Unit
        }
        else -> (value as AccountLabelViewModel.UiState).copy(customLabelError = owner as String)
    }

    private fun launchSearchAddress(cityResult: CityRetrieveUseCase.CityRetrieveResponse) {
        val viewModel = owner as DalriTroViewModel
        // The recap search is reset before the cart is read and the new screen is opened.
        viewModel.resetRecapSearch()
        val cart = viewModel.recapState.cart
        // A null cart gives a null address, a null coordinate and doNotAutoCompleteStreets false;
        // streets are excluded only when the cart's payment terms are DeferredTerms, while the
        // city always comes from the retrieved response.
        val args = SearchAddressNavArgs(
            cart?.destination()?.address,
            SearchAddressNavArgs.SelectionContext(
                doNotAutoCompleteBPCR = false,
                doNotAutoCompleteHospitals = false,
                doNotAutoCompleteAddressIdentifier = true,
                doNotAutoCompleteStreets = cart?.paymentTerms is Cart.PaymentTerms.DeferredTerms,
                ignoreCityTypos = true,
            ),
            SearchAddressNavArgs.LocationContext(
                coordinate = cart?.destination()?.address?.coordinates,
                city = cityResult.city,
            ),
            null,
        )
        val nav = SearchAddressDirections(args)
        viewModel.navigation.navigate(nav)
    }
}
