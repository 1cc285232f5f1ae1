package app.partner

import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import app.data.api2.BookingApi
import app.data.api2.TaxiApi
import app.data.mapper.AcsErrorMapper
import app.data.mapper.TaxiMapper
import app.data.mapper.buildOptionsKey
import app.error.ApiErrors
import app.error.OrderErrorEvent
import app.model.BookingConfirmation
import app.model.BookingId
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Cart
import app.model.ConnectionState
import app.model.Destination
import app.model.DiscountCode
import app.model.PackageOffer
import app.model.PaymentSelection
import app.model.PreOrderInfo
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.Version
import app.model.getWeather
import app.model.booking.isAbo
import app.model.booking.isGp
import app.service.BookingRepository
import app.service.UserAuthRepository
import app.tws.TwsBooleanMapper
import app.xml.toXmlString
import brand.AppBrand
import fr.quarevan.app.data.net.entity.booking.RestBookingResponse
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest
import fr.quarevan.app.data.net.entity.taxi.TaxiDispoResponse
import java.io.Serializable
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.simpleframework.xml.Serializer

/**
 * The order being put together, held in memory ([Cart]), and its two calls on the backend: the
 * pre-order (GET dispo/, [createBooking]) and the confirmation (PUT booking/, [validateBooking]),
 * both through [requestExecutor] with the user's Basic Auth.
 *
 * The cart starts empty and goes back to empty whenever the signed-in user changes (sign-in,
 * switch of account, sign-out), once [start] has run.
 */
class CartRepositoryImpl(
    private val appBrand: AppBrand,
    private val userRepository: UserAuthRepository,
    private val taxiApi: TaxiApi,
    private val bookingApi: BookingApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val serializer: Serializer,
    private val twsBooleanMapper: TwsBooleanMapper,
    private val applicationCoroutineScope: CoroutineScope,
) : BookingRepository {

    private val cart = MutableStateFlow(Cart())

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

    /** Empties the cart: every part back to its start value. */
    override suspend fun clearBookings() = set { Cart() }

    /** No caller in the tree tells what this does; it leaves the cart as it is. */
    override suspend fun bookingFlow() = Unit

    /** No caller in the tree tells what this does; it leaves the cart as it is. */
    override suspend fun loadBookings() = Unit

    /** The number of passengers of the cart. */
    override suspend fun bookingStream(): Serializable = cart.value.passengerCount

    /**
     * GET dispo/ for the ride: [address] and [comment] are the pick-up and drop-off as the server
     * knows them, [immediate] asks the server to check for duplicates. A partner ride
     * ([reference], the partner id) sends the partner instead of the vehicle key; otherwise the
     * vehicle key ("[level,type;option]") and the options ("type;option") are sent. A card id (the
     * cart's selected payment) is sent only when [creditCardDetails] is [PaymentSelection.CreditCardDetails.Card];
     * the waiting option goes as the paid option; dispo takes no passenger, so [passenger] is not
     * sent. A duplicate answer throws [OrderErrorEvent] with the server's text.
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
    ): PreOrderInfo {
        val creditCardValue = when (creditCardDetails) {
            is PaymentSelection.CreditCardDetails.Card -> (cart.value.paymentChoice as? Cart.PaymentChoice.Selected)?.id
            is PaymentSelection.CreditCardDetails.Later, null -> null
        }
        val vehicleKey: String?
        val optionCodes: String?
        if (reference == null) {
            val options = vehicle.buildOptionsKey(campaignRule, null)
            vehicleKey = encode(TaxiMapper.toVehicleKey(vehicle, options))
            optionCodes = encode(options)
        } else {
            vehicleKey = null
            optionCodes = null
        }
        val departureDate = when (sendTime) {
            // Immediate requests send no departure date.
            SendTime.Immediate -> null
            is SendTime.Later -> sendTime.date.toString()
        }
        val response: TaxiDispoResponse = requestExecutor.executeOnce(
            taxiApi.getTaxiDispo(
                authorizationHelper.of(user),
                user.appKey,
                user.accountId,
                encode(address),
                comment?.let { encode(it) },
                departureDate,
                optionCodes,
                vehicleKey,
                reference,
                creditCardValue,
                null,
                twsBooleanMapper.toJson(immediate),
                count,
                null,
                null,
                bookingInfo?.code,
            ),
        )
        val msgId = response.messageId()?.msgId
        if (msgId == DUPLICATE_MSG_ID) {
            throw OrderErrorEvent(response.messageId()?.value)
        }
        // A card counts as valid only when the answer carries a message; otherwise a sent card is
        // invalid.
        val creditCardStatus = when {
            creditCardValue == null -> PreOrderInfo.CreditCardStatus.Missing
            response.message() != null -> PreOrderInfo.CreditCardStatus.Valid(creditCardValue)
            else -> PreOrderInfo.CreditCardStatus.Invalid(creditCardValue)
        }
        // The message's value, when present, takes precedence over the plain token. The delay is
        // truncated to whole minutes; prices that do not parse become null.
        return PreOrderInfo(
            token = response.messageId()?.value ?: response.token(),
            message = response.message(),
            discountCode = response.discountCode()?.let { code ->
                val id = code.code
                val name = code.name
                if (id != null && name != null) {
                    DiscountCode(id, name, code.amount?.toFloatOrNull(), code.label, code.format)
                } else {
                    null
                }
            },
            delay = response.delay()?.let { Duration.ofMinutes(it.toFloat().toLong()) },
            // A duplicate has thrown above.
            isDuplicated = false,
            creditCardStatus = creditCardStatus,
            isCreditCardRequired = response.creditCardRequired()?.let { twsBooleanMapper.fromJson(it) } ?: false,
            isG7Zen = response.serviceLevel() == ZEN_SERVICE_LEVEL,
            showcasedVehicleId = response.showcasedVehicle()?.id(),
            rideDuration = response.rideDurationMinutes()?.let { Duration.ofMinutes(it.toLong()) },
            ridePrices = response.ridePrices()?.let {
                PreOrderInfo.RidePrices(
                    minEstimatedMeteredPrice = it.estimatedMeter()?.minimum()?.toDoubleOrNull(),
                    maxEstimatedMeteredPrice = it.estimatedMeter()?.maximum()?.toDoubleOrNull(),
                    optionPrice = it.optionPrice()?.toDoubleOrNull(),
                    waitingOptionPrice = it.waitingOptionPrice()?.toDoubleOrNull(),
                )
            },
            hasCreditCardRequiredNoShowWarning = msgId == CREDIT_CARD_REQUIRED_NO_SHOW_MSG_ID,
        )
    }

    /**
     * PUT booking/ with the cart's pre-order token (its resolved fare), the drop-off saved address,
     * the terms version, the passenger (spaces stripped from the phone) and the brand's club
     * block: ABO sends the reference, the first payment type and the train or flight of the
     * drop-off; GP sends the train or flight only when there is one. An "ACS needed" error becomes
     * an [app.error.AcsNeededException].
     */
    override suspend fun validateBooking(user: User, cart: Cart): BookingConfirmation {
        val token = getWeather(cart)?.token
        try {
            val passenger = (cart.passenger as? Cart.Passenger.PassengerInfo)?.let {
                RestUpdateBookingRequest.Passenger(it.name, it.phone?.replace(" ", ""))
            }
            val transport = (cart.destination as? Destination.OnPoi)?.transportInformation
            val trainDetails = (transport as? Destination.OnPoi.TransportInformation.Train)
                ?.let { RestUpdateBookingRequest.TrainDetails(it.number, it.origin) }
            val flightDetails = (transport as? Destination.OnPoi.TransportInformation.Flight)
                ?.let { RestUpdateBookingRequest.FlightDetails(it.number, it.origin) }
            val clubDetailsAbo = if (appBrand.isAbo) {
                RestUpdateBookingRequest.ClubDetailsAbo(
                    accountId = null,
                    memberNumber = null,
                    trainDetails = trainDetails,
                    flightDetails = flightDetails,
                    reference = RestUpdateBookingRequest.ClubDetailsAbo.Reference(cart.reference?.code),
                    // Only the first payment type is sent; an empty list sends none.
                    paymentType = user.paymentTypes.firstOrNull()?.key,
                )
            } else {
                null
            }
            val clubDetailsGp = if (appBrand.isGp && (trainDetails != null || flightDetails != null)) {
                RestUpdateBookingRequest.ClubDetailsGp(trainDetails, flightDetails)
            } else {
                null
            }
            val request = RestUpdateBookingRequest(
                comment = null,
                passenger = passenger,
                clubDetailsAbo = clubDetailsAbo,
                clubDetailsGp = clubDetailsGp,
                wtkKey = token,
                placeId = (cart.destination as? Destination.OnUserAddress)?.userAddress?.id,
                version = cart.version?.format(),
            )
            val response: RestBookingResponse = requestExecutor.executeOnce(
                bookingApi.createBooking(
                    authorizationHelper.of(user),
                    user.appKey,
                    user.accountId,
                    serializer.toXmlString(request),
                ),
            )
            return BookingConfirmation(BookingId(response.bookingId), response.ref, response.tpkId)
        } catch (e: ApiErrors.ApiError) {
            throw AcsErrorMapper.mapError(e, token)
        }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "utf-8")

    private companion object {
        const val DUPLICATE_MSG_ID = "availabilities_controller.messages.duplicate"
        const val CREDIT_CARD_REQUIRED_NO_SHOW_MSG_ID = "gp_cmd.messages.credit_card_required_no_show"
        const val ZEN_SERVICE_LEVEL = "G7ZEN"
    }
}
