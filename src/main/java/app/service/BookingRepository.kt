package app.service

import Ck.l0_2
import app.error.ErrorResult
import app.error.OrderErrorEvent
import app.error.PaymentError
import app.model.BookingInfo
import app.model.Cart
import app.model.CampaignRule
import app.model.PaymentSelection
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.Version
import java.io.Serializable

/**
 * Many methods take one nullable Cart part, so callers may pass null when that part is absent.
 */
interface BookingRepository : Resettable {
    /**
     * ErrorResult is declared for Java callers. Kotlin does not force a catch.
     */
    @Throws(ErrorResult::class)
    suspend fun validateBooking(user: User, cart: Cart): BookingConfirmationState
    suspend fun applyDiscount(offerDetails: Cart.OfferDetails?)
    suspend fun loadBookingDetails(orderPricing: Cart.OrderPricing?): BookingDetailsResult
    suspend fun updateBooking(campaignRule: CampaignRule?): BookingUpdateResult
    suspend fun loadFareOptions(vehicle: Vehicle2?)
    suspend fun attachPassenger(version: Version?)
    suspend fun confirmBooking(referenceCode: Cart.ReferenceCode?): BookingConfirmResult
    suspend fun submitBooking(passenger: Cart.Passenger?)
    suspend fun payBooking(payment: Cart.Payment?)
    suspend fun refundBooking(paymentTerms: Cart.PaymentTerms?): PaymentResult
    /**
     * This declares OrderErrorEvent and PaymentError. comment, campaignRule, reference,
     * creditCardDetails, passenger and bookingInfo are optional.
     */
    @Throws(OrderErrorEvent::class, PaymentError::class)
    suspend fun createBooking(user: User, immediate: Boolean, sendTime: SendTime, address: String, comment: String?, vehicle: Vehicle2, campaignRule: CampaignRule?, count: Int, reference: String?, creditCardDetails: PaymentSelection.CreditCardDetails?, passenger: Cart.Passenger?, bookingInfo: BookingInfo?): BookingCreateResult
    suspend fun cancelBooking(cartItem: Cart.CartItem?): BookingCancelResult
    suspend fun bookingFlow()
    suspend fun clearBookings()
    /**
     * modifyBooking is the only method in this interface with a nullable result.
     */
    suspend fun modifyBooking(orderPricing: Cart.OrderPricing?): BookingModifyResult?
    suspend fun fetchBooking(bookingInfo: BookingInfo?): BookingFetchResult
    suspend fun removeBooking(index: Int)
    suspend fun extendBooking(fare: Cart.Fare?)
    /**
     * bookingStore returns a Cart without suspending.
     */
    fun bookingStore(): Cart
    fun bookingData(): l0_2<*>
    suspend fun loadBookings()
    suspend fun bookingStream(): Serializable

}
