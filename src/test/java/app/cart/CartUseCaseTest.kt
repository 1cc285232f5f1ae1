package app.cart

import app.log.RecordingLogger
import app.model.BookingConfirmation
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Cart
import app.model.PackageOffer
import app.model.PaymentSelection
import app.model.PreOrderInfo
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.Version
import app.service.BookingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.ZonedDateTime

/** The order being put together: each request sets one part of the cart, in order. */
class CartUseCaseTest {

    private val store = CartStore()
    private val useCase = CartUseCase(RecordingLogger(), store)

    private fun change(vararg requests: CartUseCase.Request) =
        runBlocking { useCase.execute(CartUseCase.Requests(requests.toList())).getOrNull() }

    @Test
    fun requestsApplyInOrderAndTellWhetherTheCartChanged() {
        val later = ZonedDateTime.parse("2026-12-24T18:00:00+01:00[Europe/Paris]")
        val changed = change(
            CartUseCase.Request.UpdatePassengerCountRequest(2),
            CartUseCase.Request.UpdatePassengerCountRequest(3),
            CartUseCase.Request.UpdateDesiredDateRequest(Cart.PaymentTerms.DeferredTerms(later)),
        ) as CartUseCase.CartChange.HasChanged
        assertEquals(3, changed.newCart.passengerCount)
        assertEquals(Cart.Schedule.Scheduled(later), changed.newCart.schedule)

        assertEquals(CartUseCase.CartChange.NoChange, change(CartUseCase.Request.UpdatePassengerCountRequest(3)))
    }

    @Test
    fun aDropOffWithoutAnAddressClearsItAndNoTaxiLeavesTheFareUnresolved() {
        change(CartUseCase.Request.UpdateDropOffAddressRequest(null, null), CartUseCase.Request.TaxiNotAvailableRequest)
        assertNull(store.bookingStore().dropOff)
        assertEquals(Cart.Fare.Unresolved, store.bookingStore().fare)
    }

    /** The cart kept in memory, as the order repository keeps it. */
    private class CartStore : BookingRepository {
        private val cart = MutableStateFlow(Cart())
        private fun set(update: (Cart) -> Cart) { cart.value = update(cart.value) }

        override fun bookingStore() = cart.value
        override fun bookingData() = cart
        override suspend fun loadBookingDetails(orderPricing: Cart.CartAddress?) = set { it.copy(pickUp = orderPricing) }
        override suspend fun modifyBooking(orderPricing: Cart.CartAddress?) = set { it.copy(dropOff = orderPricing) }
        override suspend fun refundBooking(paymentTerms: Cart.PaymentTerms?) = set { it.copy(paymentTerms = paymentTerms) }
        override suspend fun removeBooking(index: Int) = set { it.copy(passengerCount = index) }
        override suspend fun extendBooking(fare: Cart.Fare?) = set { it.copy(fare = fare) }
        override suspend fun fetchBooking(bookingInfo: BookingInfo?) = set { it.copy(waitingOption = bookingInfo) }
        override suspend fun updateBooking(campaignRule: CampaignRule?) = set { it.copy(campaignRule = campaignRule) }
        override suspend fun loadFareOptions(vehicle: Vehicle2?) = set { it.copy(vehicle = vehicle) }
        override suspend fun submitBooking(passenger: Cart.Passenger?) = set { it.copy(passenger = passenger) }
        override suspend fun payBooking(payment: Cart.PaymentChoice?) = set { it.copy(paymentChoice = payment ?: Cart.PaymentChoice.Default) }
        override suspend fun applyDiscount(offerDetails: PackageOffer?) = set { it.copy(packageOffer = offerDetails) }
        override suspend fun confirmBooking(referenceCode: Cart.ReferenceCode?) = set { it.copy(reference = referenceCode) }
        override suspend fun cancelBooking(cartItem: Cart.CartItem?) = set { it.copy(item = cartItem) }
        override suspend fun validateBooking(user: User, cart: Cart): BookingConfirmation = throw UnsupportedOperationException()
        override suspend fun attachPassenger(version: Version?) {}
        override suspend fun createBooking(user: User, immediate: Boolean, sendTime: SendTime, address: String, comment: String?, vehicle: Vehicle2, campaignRule: CampaignRule?, count: Int, reference: String?, creditCardDetails: PaymentSelection.CreditCardDetails?, passenger: Cart.Passenger?, bookingInfo: BookingInfo?): PreOrderInfo = throw UnsupportedOperationException()
        override suspend fun bookingFlow() {}
        override suspend fun clearBookings() = set { Cart() }
        override suspend fun loadBookings() {}
        override suspend fun bookingStream(): java.io.Serializable = cart.value.passengerCount
        override fun start() {}
    }
}
