package app.service

import app.error.ErrorResult
import app.error.OrderErrorEvent
import app.error.PaymentError
import app.model.BookingConfirmation
import app.model.BookingInfo
import app.model.Cart
import app.model.CampaignRule
import app.model.PackageOffer
import app.model.PaymentSelection
import app.model.PreOrderInfo
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.Version
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The order being put together ([Cart]) and its requests to the backend: the pre-order
 * ([createBooking]) and the confirmation ([validateBooking]).
 *
 * Each setter takes one nullable Cart part, so callers may pass null when that part is absent.
 */
interface BookingRepository : Resettable {
    /**
     * ErrorResult is declared for Java callers. Kotlin does not force a catch.
     */
    @Throws(ErrorResult::class)
    suspend fun validateBooking(user: User, cart: Cart): BookingConfirmation
    /** Sets the package offer. */
    suspend fun applyDiscount(offerDetails: PackageOffer?)
    /** Sets the pick-up address. */
    suspend fun loadBookingDetails(orderPricing: Cart.CartAddress?)
    /** Sets the ride option. */
    suspend fun updateBooking(campaignRule: CampaignRule?)
    /** Sets the vehicle offer. */
    suspend fun loadFareOptions(vehicle: Vehicle2?)
    suspend fun attachPassenger(version: Version?)
    /** Sets the client reference. */
    suspend fun confirmBooking(referenceCode: Cart.ReferenceCode?)
    /** Sets who travels. */
    suspend fun submitBooking(passenger: Cart.Passenger?)
    /** Sets how the order is paid; null goes back to the default payment. */
    suspend fun payBooking(payment: Cart.PaymentChoice?)
    /** Sets when the taxi is wanted. */
    suspend fun refundBooking(paymentTerms: Cart.PaymentTerms?)
    /**
     * Sends the pre-order and gives back what it answered. This declares OrderErrorEvent and
     * PaymentError. comment, campaignRule, reference, creditCardDetails, passenger and
     * bookingInfo are optional.
     */
    @Throws(OrderErrorEvent::class, PaymentError::class)
    suspend fun createBooking(user: User, immediate: Boolean, sendTime: SendTime, address: String, comment: String?, vehicle: Vehicle2, campaignRule: CampaignRule?, count: Int, reference: String?, creditCardDetails: PaymentSelection.CreditCardDetails?, passenger: Cart.Passenger?, bookingInfo: BookingInfo?): PreOrderInfo
    /** Sets what the pre-order gave back. */
    suspend fun cancelBooking(cartItem: Cart.CartItem?)
    suspend fun bookingFlow()
    suspend fun clearBookings()
    /** Sets the drop-off address. */
    suspend fun modifyBooking(orderPricing: Cart.CartAddress?)
    /** Sets the waiting option. */
    suspend fun fetchBooking(bookingInfo: BookingInfo?)
    /** Sets the number of passengers. */
    suspend fun removeBooking(index: Int)
    /** Sets the fare. */
    suspend fun extendBooking(fare: Cart.Fare?)
    /**
     * bookingStore returns the current Cart without suspending.
     */
    fun bookingStore(): Cart
    /** The cart as it changes. */
    fun bookingData(): MutableStateFlow<Cart>
    suspend fun loadBookings()
    suspend fun bookingStream(): Serializable

}
