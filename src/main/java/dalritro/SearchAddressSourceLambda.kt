/*
 * Chooses by kind between two actions: wrapping a captured BookingInfo in a one-element
 * waiting-option request list, or fetching SearchViewModel from the fragment's shared provider.
 * Param is never read.
 */
package dalritro

import app.cart.CartUseCase
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import app.model.BookingInfo
import app.search.SearchViewModel

class SearchAddressSourceLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (kind) {
        0 ->
            listOf(
                CartUseCase.Request.UpdateWaitingOptionRequest(
                    bookingInfo = target as BookingInfo,
                ),
            )
        else ->
            (target as SearchAddressFragment).sharedViewModelProvider.get() as SearchViewModel
    }
}
