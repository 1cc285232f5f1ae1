package app.account

import brand.AppBrand
import app.data.mapper.AcsErrorMapper
import app.data.mapper.BookingRequestMapper
import app.tws.TwsBooleanMapper
import app.data.mapper.buildOptionsKey
import app.data.api2.BookingApi
import app.data.api2.TaxiApi
import app.error.ApiErrors
import app.error.OrderErrorEvent
import app.error.ZenNotAvailable
import app.model.AlertMessage
import app.model.BookingConfirmation
import app.model.BookingId
import app.model.Cart
import app.model.CampaignRule
import app.model.Destination
import app.model.PaymentSelection
import app.model.PreOrderInfo
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.BookingInfo
import app.model.booking.isAbo
import app.model.booking.isGp
import app.text.ParamFormatter
import app.text.CountFormatter
import app.xml.toXmlString
import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import fr.quarevan.app.data.net.entity.booking.RestBookingResponse
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest
import fr.quarevan.app.data.net.entity.taxi.TaxiDispoResponse
import java.time.Duration

/**
 * Builds booking update requests and availability queries, and turns API errors into app errors.
 */
class BookingUpdater(
    private val appBrand: AppBrand,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val mapper: BookingRequestMapper,
    private val taxiApi: TaxiApi,
    private val bookingApi: BookingApi,
    private val updateBookingRestErrorMapper: AcsErrorMapper,
    private val twsBooleanMapper: TwsBooleanMapper
) {

    /**
     * Only ApiError is mapped; any other failure, including a missing traveler, propagates
     * unchanged.
     */
    suspend fun updateBooking(user: User, cart: Cart): BookingConfirmation {
        try {

            val authorization = authorizationHelper.of(user)
            val accountNumber = user.accountId
            val accountType = user.login
            val weatherToken = cart.weather?.alertMessage?.value
            val fullAddressId: String? = (cart.destination() as? Destination.OnUserAddress)?.userAddress?.placeId
            // A cart without a traveler fails here with IllegalArgumentException, before any
            // request is sent.
            val traveler = requireNotNull(cart.traveler)
            val travelerName =
                when (traveler) {
                    is Cart.Traveler.Simple -> {
                        traveler.name
                    }
                    is Cart.Traveler.Full -> {
                        mapper.passengerNameMapper.joinNames(
                            traveler.firstName, traveler.middleName, traveler.lastName
                        )
                    }
                }
            val travelerPhoneNumber = traveler.phoneNumber()?.let {
                // Spaces from the formatted number are stripped before it is sent.
                CountFormatter.format(it).replace(" ", "")
            }
            val passenger = RestUpdateBookingRequest.Passenger(travelerName, travelerPhoneNumber)
            val fav = cart.version?.format()

            val comment = mapper.commentMapper.resolve(cart.club?.code(), cart.fallback)

            // The club member values take precedence over the first enabled user option
            val optionKey = (cart.club as? Cart.Club.Member)?.memberNumber
                ?: user.clubOptions.find { it.enabled }?.key

            // A club member's id takes precedence over the first enabled family option.
            val familyKey = (cart.club as? Cart.Club.Member)?.memberId
                ?: user.familyOptions.find { it.enabled }?.key

            val clubDetailsAbo = if (mapper.appBrand.isAbo) {
                RestUpdateBookingRequest.ClubDetailsAbo(
                    accountId = optionKey,
                    memberNumber = familyKey,
                    trainDetails = BookingRequestMapper.toTrainDetails(cart.destination()),
                    flightDetails = BookingRequestMapper.toFlightDetails(cart.destination()),
                    reference = RestUpdateBookingRequest.ClubDetailsAbo.Reference(cart.reference?.code),
                    paymentType = if (mapper.appBrand.isAbo && user.paymentTypes.isNotEmpty()) {
                        // Only the first payment type is sent; an empty list sends none.
                        user.paymentTypes[0].key
                    } else {
                        null
                    }
                )
            } else {
                null
            }

            val clubDetailsGp = if (mapper.appBrand.isGp) {
                val trainDetails = BookingRequestMapper.toTrainDetails(cart.destination())
                val flightDetails = BookingRequestMapper.toFlightDetails(cart.destination())
                // GP details are omitted entirely when there is neither train nor flight
                // information.
                if (trainDetails != null || flightDetails != null) {
                    RestUpdateBookingRequest.ClubDetailsGp(trainDetails, flightDetails)
                } else {
                    null
                }
            } else {
                null
            }
            val updateBookingRequest = RestUpdateBookingRequest(
                wtkKey = weatherToken,
                placeId = fullAddressId,
                version = fav,
                comment = comment,
                passenger = passenger,
                clubDetailsAbo = clubDetailsAbo,
                clubDetailsGp = clubDetailsGp
            )

            //serialize body
            val param = mapper.serializer.toXmlString(updateBookingRequest)

            val origin = bookingApi.createBooking(authorization, accountNumber, accountType, param)

            // A response of another type throws ClassCastException, which the catch below does not
            // map.
            val response = requestExecutor.executeOnce(origin) as RestBookingResponse

            return BookingConfirmation(
                BookingId(response.bookingId),
                response.ref,
                response.tpkId,
            )
        } catch (e: ApiErrors.ApiError) {
            // Read from the cart again so the error mapper gets the same token that was sent.
            val weatherToken = cart.weather?.alertMessage?.value

            throw updateBookingRestErrorMapper.mapError(e, weatherToken)
        }
    }

    suspend fun fetchTaxiDispo(
        user: User,
        isSelected: Boolean,
        sendTime: SendTime,
        origin: String,
        destination: String?,
        vehicle: Vehicle2,
        campaignRule: CampaignRule?,
        pickupId: String?,
        creditCard: PaymentSelection.CreditCardDetails?,
        extra: Cart.Extra?,
        passengerCount: Int,
        options: List<Vehicle2.VehicleOption>,
        bookingInfo: BookingInfo?
    ): PreOrderInfo {
        // A card value is sent only for a detailed extra with a Card selection; otherwise the
        // status below becomes Missing.
        val creditCardValue = if (extra is Cart.Extra.Detailed) {
            when (creditCard) {
                is PaymentSelection.CreditCardDetails.Card -> extra.value
                is PaymentSelection.CreditCardDetails.Later -> null
                null -> null
            }
        } else {
            null
        }
        val creditCardId = if (extra is Cart.Extra.Detailed) extra.label else null
        val extraEnabled = if (extra is Cart.Extra.Detailed) twsBooleanMapper.toJson(extra.enabled ?: false) else null
        val vehicleCode: String?
        val optionCodes: String?

        if (pickupId == null) {
            vehicleCode = ParamFormatter.format(vehicle.code)
            optionCodes = ParamFormatter.format(
                vehicle.buildOptionsKey(campaignRule, null)
            )
        } else {
            vehicleCode = null
            optionCodes = null
        }
        val authorization = authorizationHelper.of(user)
        val accountNumber = user.accountId
        val accountType = user.login
        val originValue = ParamFormatter.format(origin)
        val destinationValue = destination?.let { ParamFormatter.format(it) }
        val sendTimeValue = when (sendTime) {
            // Immediate requests send no departure date.
            SendTime.Immediate -> null
            is SendTime.Later -> sendTime.date.toString()
        }
        val pickupIdValue = pickupId

        val isSelectedValue = twsBooleanMapper.toJson(isSelected)

        val nbPassagerValue = passengerCount

        // Only AERO sets pre-booking, and only for immediate rides; GP always sends false.
        val preBooking = when (appBrand) {
            AppBrand.ABO -> sendTime is SendTime.Immediate
            AppBrand.GP -> null
        } ?: false
        val preBookingValue = twsBooleanMapper.toJson(preBooking)

        val sessionId = bookingInfo?.sessionId

        val getDispo = taxiApi.getTaxiDispo(
            basicAuth = authorization,
            numcom = accountNumber,
            typ = accountType,
            origin = originValue,
            destination = destinationValue,
            departureDate = sendTimeValue,
            optionsKey = optionCodes,
            vehicleCode = vehicleCode,
            pickupId = pickupIdValue,
            creditCard = creditCardValue,
            creditCardId = creditCardId,
            isSelected = isSelectedValue,
            passengerCount = nbPassagerValue,
            preBooking = preBookingValue,
            request = extraEnabled,
            sessionId = sessionId
        )

        val taxiDispoResponse: TaxiDispoResponse = requestExecutor.executeOnce(getDispo)

        // The Zen check runs before the duplicate check, so a Zen response with the feature off
        // always raises ZenNotAvailable.
        if (
            taxiDispoResponse.serviceLevel() == "G7ZEN" &&
            !mapper.featureEnabled
        ) {
            throw ZenNotAvailable
        } else if (
            taxiDispoResponse.messageId()?.msgId == "availabilities_controller.messages.duplicate") {
            // A duplicate order is reported with the server's message text.
            throw OrderErrorEvent(taxiDispoResponse.messageId()?.value)
        } else {
            // A quote id is returned only when featureOther is on.
            val vehicleId = if (mapper.featureOther) {
                taxiDispoResponse.showcasedVehicle()?.id()
            } else {
                null
            }
            // A card counts as Valid only when the response carries a message; otherwise a sent
            // card is Invalid.
            val creditCardStatus = when {
                creditCardValue == null -> PreOrderInfo.CreditCardStatus.Missing
                taxiDispoResponse.message() != null -> PreOrderInfo.CreditCardStatus.Valid(
                    creditCardValue
                )
                else -> PreOrderInfo.CreditCardStatus.Invalid(creditCardValue)
            }

            // The message id value, when present, takes precedence over the plain token. The delay
            // is truncated to whole minutes, so 7.9 becomes 7. Missing payment or card-required
            // flags default to false. Prices that do not parse as numbers become null instead of
            // failing.
            return PreOrderInfo(
                alertMessage = taxiDispoResponse.message()?.let { AlertMessage(it) },
                token = taxiDispoResponse.messageId()?.value
                    ?: taxiDispoResponse.token(),
                discountCode = taxiDispoResponse.discountCode()?.let { mapper.discountCodeMapper.map(it) },
                maxWaitingDelay = taxiDispoResponse.delay()
                    ?.let { Duration.ofMinutes(it.toFloat().toLong()) },
                bookingRequirePayment = taxiDispoResponse.paymentRequired()
                    ?.let { mapper.twsBooleanMapper.fromJson(it) } ?: false,
                creditCardStatus = creditCardStatus,
                bookingRequireCreditCard = taxiDispoResponse.creditCardRequired()
                    ?.let { mapper.twsBooleanMapper.fromJson(it) } ?: false,
                creditCardRequired = taxiDispoResponse.messageId()?.msgId == "gp_cmd.messages.credit_card_required_no_show",
                isG7Zen = taxiDispoResponse.serviceLevel() == "G7ZEN",
                quoteId = vehicleId,
                rideDuration = taxiDispoResponse.rideDurationMinutes()
                    ?.let { Duration.ofMinutes(it.toLong()) },
                ridePrices = taxiDispoResponse.ridePrices()
                    ?.let {
                        PreOrderInfo.RidePrices(
                            estimatedMeterMin = it.estimatedMeter()?.minimum()
                                ?.toDoubleOrNull(),
                            estimatedMeterMax = it.estimatedMeter()?.maximum()
                                ?.toDoubleOrNull(),
                            option = it.optionPrice()?.toDoubleOrNull(),
                            waiting = it.waitingOptionPrice()?.toDoubleOrNull()
                        )
                    }
            )
        }
    }


}
