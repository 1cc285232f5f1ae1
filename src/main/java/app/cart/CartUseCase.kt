package app.cart

import app.log.Logger
import app.model.AddressOrigin
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Cart
import app.model.Destination
import app.model.FavoriteKey
import app.model.MapPosition
import app.model.PreOrderInfo
import app.routing.AddressLookupUseCase
import app.service.BookingRepository
import kotlinx.coroutines.flow.update
import usecase.UseCase

/**
 * Changes the order being put together: each [Request] sets one part of the [Cart] held by the
 * order repository, in the order given. The answer tells whether the cart came out different
 * ([CartChange.HasChanged], with the new cart) or the same ([CartChange.NoChange]).
 */
class CartUseCase @JvmOverloads constructor(
    logger: Logger,
    private val orderRepository: BookingRepository,
    /** Resolves a pick-up given only as a favourite key (the home map's reloads). */
    private val addressLookup: AddressLookupUseCase? = null,
) : UseCase<CartUseCase.Requests, CartUseCase.CartChange>(logger) {

    override suspend fun run(request: Requests): CartChange {
        val before = orderRepository.bookingStore()
        request.requests.forEach { apply(it) }
        val after = orderRepository.bookingStore()
        return if (after == before) CartChange.NoChange else CartChange.HasChanged(after)
    }

    private suspend fun apply(request: Request) {
        when (request) {
            // A pick-up given as a key is looked up first; a key that resolves to nothing leaves the pick-up as it is.
            is Request.UpdatePickUpAddressRequest -> {
                val address = request.address
                    ?: addressLookup?.invoke(AddressLookupUseCase.Request(request.key))?.getOrNull()?.orderAddress
                if (address != null) {
                    orderRepository.loadBookingDetails(Cart.CartAddress(address, request.origin))
                }
            }

            // Without an address (or without its origin) the drop-off is cleared.
            is Request.UpdateDropOffAddressRequest ->
                orderRepository.modifyBooking(
                    if (request.address != null && request.origin != null) {
                        Cart.CartAddress(request.address, request.origin)
                    } else {
                        null
                    },
                )

            is Request.UpdateDesiredDateRequest -> orderRepository.refundBooking(request.paymentTerms)
            is Request.UpdateWaitingOptionRequest -> orderRepository.fetchBooking(request.bookingInfo)
            is Request.UpdatePaymentMethodRequest -> orderRepository.payBooking(request.paymentMethod)
            is Request.UpdateOptionRequest -> orderRepository.updateBooking(request.option)
            is Request.UpdatePassengerInformationRequest -> orderRepository.submitBooking(request.passengerInfo)
            is Request.UpdatePassengerCountRequest -> orderRepository.removeBooking(request.passengerCount)
            // No vehicle chosen: the default offer applies again.
            Request.UpdateDefaultVehicleRequest -> orderRepository.loadFareOptions(null)
            is Request.PreOrder -> orderRepository.extendBooking(Cart.Fare.ResolvedFare(request.reservation))
            // No taxi for this order: its fare can't be known.
            Request.TaxiNotAvailableRequest -> orderRepository.extendBooking(Cart.Fare.Unresolved)
            // area: ordering, the driver instructions
            is Request.UpdateClubRequest -> orderRepository.bookingData().update { it.copy(club = request.club) }
            is Request.UpdateServiceAreaRequest -> orderRepository.bookingData().update { it.copy(serviceArea = request.serviceArea) }
        }
    }

    /** The changes to make, applied in list order. */
    data class Requests(val requests: List<Request>)

    /** One change of the cart. */
    sealed class Request {
        data class UpdatePickUpAddressRequest(
            val address: Destination?,
            val origin: AddressOrigin,
            val key: FavoriteKey? = null,
            val positionOption: MapPosition.PositionOption? = null,
        ) : Request() {
            /** A pick-up known only by its favourite key, resolved by the use case; placed by the user's selection. */
            constructor(key: FavoriteKey, positionOption: MapPosition.PositionOption) : this(null, AddressOrigin.UserSelection, key, positionOption)
            /** A pick-up placed by the user's own selection (the order launcher's meeting point). */
            constructor(address: Destination, position: app.model.MapPosition.AddressSelection) : this(address, AddressOrigin.UserSelection)
        }
        data class UpdateDropOffAddressRequest(val address: Destination?, val origin: AddressOrigin?) : Request()
        data class UpdateDesiredDateRequest(val paymentTerms: Cart.PaymentTerms) : Request()
        data class UpdateWaitingOptionRequest(val bookingInfo: BookingInfo?) : Request()
        data class UpdatePaymentMethodRequest(val paymentMethod: Cart.PaymentChoice) : Request()
        data class UpdateOptionRequest(val option: CampaignRule?) : Request()
        data class UpdatePassengerInformationRequest(val passengerInfo: Cart.Passenger.PassengerInfo?) : Request()
        data class UpdatePassengerCountRequest(val passengerCount: Int) : Request()
        data object UpdateDefaultVehicleRequest : Request()
        data class PreOrder(val reservation: PreOrderInfo) : Request()
        data object TaxiNotAvailableRequest : Request()
        data class UpdateClubRequest(val club: Cart.Club?) : Request()
        data class UpdateServiceAreaRequest(val serviceArea: Cart.ServiceArea) : Request()
    }

    /** Whether the requests changed the cart. */
    sealed class CartChange {
        data class HasChanged(val newCart: Cart) : CartChange()
        data object NoChange : CartChange()
    }
}
