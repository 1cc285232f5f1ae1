/*
 * Turns a user and their cart into a booking update request, and asks the taxi service for
 * availability before an order. updateBooking gathers destination, passenger, club and
 * brand-specific travel details into a RestUpdateBookingRequest, serializes it to XML, sends it
 * through bookingApi and returns the booking references. fetchTaxiDispo formats trip, vehicle and
 * payment values as parameters and calls taxiApi. It then either throws for a rejected Zen level
 * or a duplicate order, or converts the response into PreOrderInfo. Both methods authenticate with
 * authorizationHelper.of(user), appKey and accountId, and appBrand decides which brand-only values
 * are sent.
 */
package app.account

import brand.AppBrand
import app.data.mapper.AcsErrorMapper
import app.data.mapper.BookingRequestMapper
import app.data.mapper.TaxiMapper
import app.tws.TwsBooleanMapper
import app.data.mapper.buildOptionsKey
import app.data.api2.BookingApi
import app.data.api2.TaxiApi
import app.error.ApiErrors
import app.error.OrderErrorEvent
import app.error.ZenNotAvailable
import app.model.getWeather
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
import app.model.DiscountCode
import app.xml.toXmlString
import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import fr.quarevan.app.data.net.entity.booking.RestBookingResponse
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest
import fr.quarevan.app.data.net.entity.taxi.TaxiDispoResponse
import java.time.Duration

/**
 * Keeps no mutable state of its own; every value a call needs comes from its arguments or these
 * injected collaborators.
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
     * Only ApiError is mapped; any other failure propagates unchanged. A cart without a
     * passenger (the user travels) sends none.
     */
    suspend fun updateBooking(user: User, cart: Cart): BookingConfirmation {
        try {

            val authorization = authorizationHelper.of(user)
            val accountNumber = user.appKey
            val accountType = user.accountId
            // Null when the cart yields no weather or the weather has no token; the catch block
            // computes it again because this val is out of scope there.
            val weatherToken = getWeather(cart)?.token
            // Only a destination on a saved user address sends a place id; any other destination
            // kind sends null.
            val fullAddressId: String? = (cart.destination as? Destination.OnUserAddress)?.userAddress?.id
            val traveler = cart.passenger
            val travelerName =
                when (traveler) {
                    is Cart.Passenger.PassengerInfo -> {
                        traveler.name
                    }
                    null -> null
                }
            // Only plain spaces are removed, so "06 12 34 56 78" becomes "0612345678", while dots
            // or dashes stay.
            val travelerPhoneNumber = traveler?.phone?.let {
                it.replace(" ", "")
            }
            // Built whenever a passenger exists, even if its name or phone is null, so the request
            // can carry a passenger with null fields.
            val passenger = traveler?.let { RestUpdateBookingRequest.Passenger(travelerName, travelerPhoneNumber) }
            val fav = cart.version?.format()

            // The driver instructions: the comment, and a subscriber's notify and waiting
            // options; the cart holds no coffee choice.
            val comment = cart.club?.code()

            // The club member values take precedence over the first enabled user option
            val optionKey = (cart.club as? Cart.Club.Member)?.memberNumber
                ?: user.notifyOptions.find { it.enabled }?.key

            // Same precedence as optionKey: the member's id wins, else the key of the first
            // enabled waiting option, else null.
            val familyKey = (cart.club as? Cart.Club.Member)?.memberId
                ?: user.waitOpts.find { it.enabled }?.key

            // Built for the ABO brand only, and then always, even when every inner value is null;
            // train and flight details are each null unless the destination is an OnPoi whose
            // transport information has that type.
            val clubDetailsAbo = if (appBrand.isAbo) {
                RestUpdateBookingRequest.ClubDetailsAbo(
                    accountId = optionKey,
                    memberNumber = familyKey,
                    trainDetails = ((cart.destination as? Destination.OnPoi)?.transportInformation as? Destination.OnPoi.TransportInformation.Train)?.let { RestUpdateBookingRequest.TrainDetails(it.number, it.origin) },
                    flightDetails = ((cart.destination as? Destination.OnPoi)?.transportInformation as? Destination.OnPoi.TransportInformation.Flight)?.let { RestUpdateBookingRequest.FlightDetails(it.number, it.origin) },
                    reference = RestUpdateBookingRequest.ClubDetailsAbo.Reference(cart.reference?.code),
                    // The payment type picked in the driver instructions, else the account's first.
                    paymentType = (cart.club as? Cart.Club.Member)?.paymentType ?: if (appBrand.isAbo && user.paymentTypes.isNotEmpty()) {
                        // Indexing is guarded by isNotEmpty, so an account with no payment types
                        // sends null instead of failing.
                        user.paymentTypes[0].key
                    } else {
                        null
                    }
                )
            } else {
                null
            }

            // GP sends only travel details and, unlike the ABO block, drops the whole object when
            // there are none: a plain address destination gives null, while a train at a POI gives
            // ClubDetailsGp(train, null).
            val clubDetailsGp = if (appBrand.isGp) {
                val trainDetails = ((cart.destination as? Destination.OnPoi)?.transportInformation as? Destination.OnPoi.TransportInformation.Train)?.let { RestUpdateBookingRequest.TrainDetails(it.number, it.origin) }
                val flightDetails = ((cart.destination as? Destination.OnPoi)?.transportInformation as? Destination.OnPoi.TransportInformation.Flight)?.let { RestUpdateBookingRequest.FlightDetails(it.number, it.origin) }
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

            // The call built here with the account credentials and the XML body is handed to
            // requestExecutor.executeOnce below, which yields the response.
            val origin = bookingApi.createBooking(authorization, accountNumber, accountType, param)

            // The unchecked cast throws ClassCastException for any other response type; that is
            // not an ApiError, so it escapes without mapping.
            val response = requestExecutor.executeOnce(origin) as RestBookingResponse

            // Only the booking id is wrapped in a BookingId; ref and tpkId are passed on as the
            // response gives them.
            return BookingConfirmation(
                BookingId(response.bookingId),
                response.ref,
                response.tpkId,
            )
        } catch (e: ApiErrors.ApiError) {
            val weatherToken = getWeather(cart)?.token

            // The mapper receives the original error and the cart's weather token; whatever it
            // returns is thrown in place of e.
            throw updateBookingRestErrorMapper.mapError(e, weatherToken)
        }
    }

    /**
     * The response checks below run in a fixed order, so a Zen-level response that is rejected
     * throws ZenNotAvailable even when it is also flagged as a duplicate.
     */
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
        extra: Cart.PaymentChoice?,
        passengerCount: Int,
        options: List<CampaignRule>,
        bookingInfo: BookingInfo?
    ): PreOrderInfo {
        // A card id is sent only for a selected payment with a Card selection; otherwise the
        // status below becomes Missing.
        val creditCardValue = if (extra is Cart.PaymentChoice.Selected) {
            // The id sent is the payment choice's id, not a value from the card; a Later card or
            // no card sends none.
            when (creditCard) {
                is PaymentSelection.CreditCardDetails.Card -> extra.id
                is PaymentSelection.CreditCardDetails.Later -> null
                null -> null
            }
        } else {
            null
        }
        // The payment choice carries no discount code: discount_code and force_discount_code go empty.
        val creditCardId: String? = null
        val extraEnabled: String? = null
        val vehicleCode: String?
        val optionCodes: String?

        if (pickupId == null) {
            // Vehicle and option codes are sent only when there is no pickup id, both derived from
            // buildOptionsKey(campaignRule, null); with a pickup id both stay null.
            vehicleCode = ParamFormatter.format(TaxiMapper.toVehicleKey(vehicle, vehicle.buildOptionsKey(campaignRule, null)))
            optionCodes = ParamFormatter.format(
                vehicle.buildOptionsKey(campaignRule, null)
            )
        } else {
            vehicleCode = null
            optionCodes = null
        }
        val authorization = authorizationHelper.of(user)
        val accountNumber = user.appKey
        val accountType = user.accountId
        // Origin is always formatted; destination only when given, so a missing destination sends
        // null.
        val originValue = ParamFormatter.format(origin)
        val destinationValue = destination?.let { ParamFormatter.format(it) }
        // An immediate ride sends no time; a later one sends its date's toString form.
        val sendTimeValue = when (sendTime) {
            SendTime.Immediate -> null
            is SendTime.Later -> sendTime.date.toString()
        }
        val pickupIdValue = pickupId

        val isSelectedValue = twsBooleanMapper.toJson(isSelected)

        val nbPassagerValue = passengerCount

        // Only ABO can pre-book: ABO gives true for an immediate ride and false for a later one,
        // while GP's null turns into false through the elvis operator.
        val preBooking = when (appBrand) {
            AppBrand.ABO -> sendTime is SendTime.Immediate
            AppBrand.GP -> null
        } ?: false
        val preBookingValue = twsBooleanMapper.toJson(preBooking)

        val sessionId = bookingInfo?.code

        val getDispo = taxiApi.getTaxiDispo(
            authorization,
            accountNumber,
            accountType,
            originValue,
            destinationValue,
            sendTimeValue,
            optionCodes,
            vehicleCode,
            pickupIdValue,
            creditCardValue,
            creditCardId,
            isSelectedValue,
            nbPassagerValue,
            preBookingValue,
            extraEnabled,
            sessionId
        )

        val taxiDispoResponse: TaxiDispoResponse = requestExecutor.executeOnce(getDispo)

        // A Zen service level is rejected only while mapper.featureEnabled is false; with it on,
        // the response continues and isG7Zen is set true.
        if (
            taxiDispoResponse.serviceLevel() == "G7ZEN" &&
            !mapper.featureEnabled
        ) {
            throw ZenNotAvailable
        } else if (
            taxiDispoResponse.messageId()?.msgId == "availabilities_controller.messages.duplicate") {
            throw OrderErrorEvent(taxiDispoResponse.messageId()?.value)
        } else {
            // The showcased vehicle id is read only when mapper.featureOther is on.
            val vehicleId = if (mapper.featureOther) {
                taxiDispoResponse.showcasedVehicle()?.id()
            } else {
                null
            }
            // Order matters: no card id gives Missing before the message is looked at; with an id,
            // any response message marks it Valid, and no message marks it Invalid.
            val creditCardStatus = when {
                creditCardValue == null -> PreOrderInfo.CreditCardStatus.Missing
                taxiDispoResponse.message() != null -> PreOrderInfo.CreditCardStatus.Valid(
                    creditCardValue
                )
                else -> PreOrderInfo.CreditCardStatus.Invalid(creditCardValue)
            }

            // The message id value, when present, takes precedence over the plain token. The delay
            // is truncated to whole minutes, so 7.9 becomes 7. A missing card-required flag
            // defaults to false. Prices that do not parse as numbers become null instead of
            // failing.
            return PreOrderInfo(
                message = taxiDispoResponse.message(),
                token = taxiDispoResponse.messageId()?.value
                    ?: taxiDispoResponse.token(),
                // A discount code without its code or name gives none.
                discountCode = taxiDispoResponse.discountCode()?.let { code ->
                    if (code.code != null && code.name != null) {
                        // An amount that does not parse, such as "abc", gives a null amount but
                        // keeps the discount code.
                        DiscountCode(code.code, code.name, code.amount?.toFloatOrNull(), code.label, code.format)
                    } else {
                        null
                    }
                },
                delay = taxiDispoResponse.delay()
                    ?.let { Duration.ofMinutes(it.toFloat().toLong()) },
                // A duplicate has thrown above.
                isDuplicated = false,
                creditCardStatus = creditCardStatus,
                isCreditCardRequired = taxiDispoResponse.creditCardRequired()
                    ?.let { twsBooleanMapper.fromJson(it) } ?: false,
                hasCreditCardRequiredNoShowWarning = taxiDispoResponse.messageId()?.msgId == "gp_cmd.messages.credit_card_required_no_show",
                isG7Zen = taxiDispoResponse.serviceLevel() == "G7ZEN",
                showcasedVehicleId = vehicleId,
                rideDuration = taxiDispoResponse.rideDurationMinutes()
                    ?.let { Duration.ofMinutes(it.toLong()) },
                ridePrices = taxiDispoResponse.ridePrices()
                    ?.let {
                        // Absent ride prices give null; otherwise each field is parsed on its own,
                        // so one bad value leaves the others intact.
                        PreOrderInfo.RidePrices(
                            minEstimatedMeteredPrice = it.estimatedMeter()?.minimum()
                                ?.toDoubleOrNull(),
                            maxEstimatedMeteredPrice = it.estimatedMeter()?.maximum()
                                ?.toDoubleOrNull(),
                            optionPrice = it.optionPrice()?.toDoubleOrNull(),
                            waitingOptionPrice = it.waitingOptionPrice()?.toDoubleOrNull()
                        )
                    }
            )
        }
    }


}
