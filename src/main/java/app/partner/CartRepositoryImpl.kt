package app.partner

import app.account.BookingUpdater
import app.model.BookingConfirmation
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Cart
import app.model.ConnectionState
import app.model.PackageOffer
import app.model.PaymentSelection
import app.model.PreOrderInfo
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.toPaymentTiming
import app.service.LoginService
import app.servicelevel2.ServiceLevelSelector
import app.model.Version
import app.service.BookingRepository
import app.service.UserAuthRepository
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The order being put together, held in memory ([Cart]), and its two calls on the backend: the
 * pre-order (GET dispo/, [createBooking]) and the confirmation (PUT booking/, [validateBooking]),
 * both sent by [BookingUpdater].
 *
 * The cart starts for a ride now ([START]) and goes back to that start whenever the signed-in
 * user changes (sign-in, switch of account, sign-out), once [start] has run: the home map
 * pre-orders each pick-up chosen before the launcher's buttons, which needs terms and a vehicle.
 * A cart without a vehicle takes the default one of the user's service levels for its seats and
 * terms ([ServiceLevelSelector]; the passenger sheet's "default vehicle" update clears it for that).
 */
class CartRepositoryImpl(
    private val userRepository: UserAuthRepository,
    private val bookingUpdater: BookingUpdater,
    private val applicationCoroutineScope: CoroutineScope,
    private val serviceLevelRepository: LoginService? = null,
) : BookingRepository {

    private val cart = MutableStateFlow(START)

    /**
     * Empties the cart on every change of the signed-in user (its id, or none). The first state
     * read empties a cart that is empty already. Runs in the application scope; nothing is read
     * from the network, so it starts with or without a signed-in user.
     */
    override fun start() {
        applicationCoroutineScope.launch {
            userRepository.userStateFlow()
                .map { (it as? ConnectionState.Connected)?.user?.id }
                .distinctUntilChanged()
                .collect { clearBookings() }
        }
        val serviceLevels = serviceLevelRepository?.loginFlow() ?: return
        applicationCoroutineScope.launch {
            combine(serviceLevels, cart) { levels, current ->
                if (current.vehicle != null || levels.isNullOrEmpty()) return@combine
                val vehicle = runCatching {
                    ServiceLevelSelector.selectServiceLevel(levels, current.passengerCount, current.toPaymentTiming())
                }.getOrNull() ?: return@combine
                cart.update { if (it.vehicle == null) it.copy(vehicle = vehicle) else it }
            }.collect {}
        }
    }

    override fun bookingStore(): Cart = cart.value

    override fun bookingData(): MutableStateFlow<Cart> = cart

    private fun set(change: (Cart) -> Cart) = cart.update(change)

    override suspend fun applyDiscount(offerDetails: PackageOffer?) = set { it.copy(packageOffer = offerDetails) }

    override suspend fun loadBookingDetails(orderPricing: Cart.CartAddress?) = set { it.copy(pickUp = orderPricing) }

    override suspend fun updateBooking(campaignRule: CampaignRule?) = set { it.copy(campaignRule = campaignRule) }

    override suspend fun loadFareOptions(vehicle: Vehicle2?) = set { it.copy(vehicle = vehicle) }

    /** Sets the terms-of-use version the order goes with. */
    override suspend fun attachPassenger(version: Version?) = set { it.copy(version = version) }

    override suspend fun confirmBooking(referenceCode: Cart.ReferenceCode?) = set { it.copy(reference = referenceCode) }

    override suspend fun submitBooking(passenger: Cart.Passenger?) = set { it.copy(passenger = passenger) }

    override suspend fun payBooking(payment: Cart.PaymentChoice?) =
        set { it.copy(paymentChoice = payment ?: Cart.PaymentChoice.Default) }

    override suspend fun refundBooking(paymentTerms: Cart.PaymentTerms?) = set { it.copy(paymentTerms = paymentTerms) }

    override suspend fun cancelBooking(cartItem: Cart.CartItem?) = set { it.copy(item = cartItem) }

    override suspend fun modifyBooking(orderPricing: Cart.CartAddress?) = set { it.copy(dropOff = orderPricing) }

    override suspend fun fetchBooking(bookingInfo: BookingInfo?) = set { it.copy(waitingOption = bookingInfo) }

    override suspend fun removeBooking(index: Int) = set { it.copy(passengerCount = index) }

    override suspend fun extendBooking(fare: Cart.Fare?) = set { it.copy(fare = fare) }

    /** Every part of the cart back to its start value. */
    override suspend fun clearBookings() = set { START }

    /** No caller in the tree tells what this does; it leaves the cart as it is. */
    override suspend fun bookingFlow() = Unit

    /** No caller in the tree tells what this does; it leaves the cart as it is. */
    override suspend fun loadBookings() = Unit

    /** The number of passengers of the cart. */
    override suspend fun bookingStream(): Serializable = cart.value.passengerCount

    /**
     * GET dispo/ for the ride, through [BookingUpdater.fetchTaxiDispo]: [address] and [comment]
     * are the pick-up and drop-off as the server knows them, [immediate] asks the server to check
     * for duplicates, [reference] is the partner of a partner ride. The card id is the cart's
     * selected payment; dispo takes no passenger, so [passenger] is not sent.
     */
    override suspend fun createBooking(
        user: User,
        immediate: Boolean,
        sendTime: SendTime,
        address: String,
        comment: String?,
        vehicle: Vehicle2,
        campaignRule: CampaignRule?,
        count: Int,
        reference: String?,
        creditCardDetails: PaymentSelection.CreditCardDetails?,
        passenger: Cart.Passenger?,
        bookingInfo: BookingInfo?,
    ): PreOrderInfo = bookingUpdater.fetchTaxiDispo(
        user,
        immediate,
        sendTime,
        address,
        comment,
        vehicle,
        campaignRule,
        reference,
        creditCardDetails,
        cart.value.paymentChoice,
        count,
        vehicle.campaignRules,
        bookingInfo,
    )

    /** PUT booking/ for the cart, through [BookingUpdater.updateBooking]. */
    override suspend fun validateBooking(user: User, cart: Cart): BookingConfirmation =
        bookingUpdater.updateBooking(user, cart)

    private companion object {
        val START = Cart(paymentTerms = Cart.PaymentTerms.ImmediateTerms)
    }
}
