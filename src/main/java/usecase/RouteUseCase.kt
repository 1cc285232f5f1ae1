package usecase

import app.model.Cart

/**
 * The next step of the order launcher for a draft: the pick-up search while the draft has no
 * pick-up, the date sheet for a later ride that has no date yet, otherwise none of them, and the
 * launcher orders with the draft's terms.
 */
class RouteUseCase {

    /** [isScheduled]: the ride is ordered for later. */
    data class Request(val cart: Cart, val isScheduled: Boolean)

    /** An error the launcher shows without closing; [detail] is what went wrong. */
    data class RouteError(val detail: Throwable)

    /**
     * What the launcher does next: [hasError] shows the route error and closes it, [skip] does
     * nothing; otherwise the first step set is run (address search, date sheet, the POI's sheet,
     * [error], the compose sheet), and with none set the order goes on.
     */
    data class Response(
        val hasError: Boolean = false,
        val skip: Boolean = false,
        val openAddressSearch: Boolean = false,
        val openDatePicker: Boolean = false,
        val showPoi: Boolean = false,
        val error: RouteError? = null,
        val openComposeSheet: Boolean = false,
    )

    suspend fun execute(request: Request): Outcome<Response> {
        val cart = request.cart
        return Outcome.Success(
            Response(
                openAddressSearch = cart.pickUp == null,
                openDatePicker = request.isScheduled && cart.paymentTerms !is Cart.PaymentTerms.DeferredTerms,
            ),
        )
    }
}
