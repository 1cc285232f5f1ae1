package app.cart

import app.model.Cart
import app.service.BookingRepository
import fr.quarevan.app.data.model.Partner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The order cart as it changes, with the partner of a partner ride (null for any other ride).
 */
class GetOrderCartStateInteractor(private val orderRepository: BookingRepository) {

    data class OrderCartState(val cart: Cart, val partner: Partner?)

    val orderCartState: Flow<OrderCartState>
        get() = orderRepository.bookingData().map { cart ->
            OrderCartState(cart, (cart.item as? Cart.CartItem.PartnerItem)?.partner)
        }

    operator fun invoke(request: Unit): Flow<OrderCartState> = orderCartState
}
