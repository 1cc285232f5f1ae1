package cart

import app.cart.GetOrderCartStateInteractor
import app.model.Cart
import fr.quarevan.app.business.order.GetTaxiOperatorCityUseCase
import fr.quarevan.app.data.model.City
import kotlinx.coroutines.flow.first
import usecase.Outcome

/**
 * The city the order cart's rides are offered in, for a search to start from: the city of the
 * taxi operator that serves the cart's service area (none in Paris, or while the area is unknown).
 */
class RideOptionSet(
    private val getOrderCartState: GetOrderCartStateInteractor,
    private val getTaxiOperatorCity: GetTaxiOperatorCityUseCase,
) {

    /** [schedule]: when the ride is wanted (null while the cart has no terms). */
    data class Request(val schedule: Cart.Schedule?)

    data class Response(val city: City?)

    suspend fun execute(request: Request): Outcome.Success<Response> {
        val area = getOrderCartState.orderCartState.first().cart.serviceArea
            ?: return Outcome.Success(Response(null))
        val city = getTaxiOperatorCity(GetTaxiOperatorCityUseCase.Request(area)).getOrNull()?.city
        return Outcome.Success(Response(city))
    }
}
