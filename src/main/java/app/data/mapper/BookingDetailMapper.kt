/*
 * Converts a REST booking record into the app's Booking model. It also provides static helpers
 * that pick the booked vehicle, build flight or train details for an update request, and map the
 * status string. toBookingDetail splits the options string and resolves the vehicle with
 * findVehicle, then hands everything to buildBookingDetail. buildBookingDetail checks the required
 * fields and maps payment, options and addresses into a base Booking. It then applies the clubg7
 * data and the clubgp data in that order, each through copy.
 */
package app.data.mapper

import app.booking.update.ConfigValue
import app.model.AccountOwner
import app.model.Booking
import app.model.Booking.BookingAccessInfo
import app.model.Booking.EditedProperties as BookingEditedProperties
import app.model.Booking.BookingState
import app.model.Booking.BookingTime
import app.model.BookingRating
import app.model.Destination
import app.model.DiscountCode
import app.model.Option
import app.model.Passenger
import app.model.Transport
import app.model.TransportType
import app.model.User
import app.model.Vehicle2 as Vehicle
import app.model.BookingInfo as WaitingOption
import app.model.toMembershipInfo
import brand.AppBrand
import app.error.ApiFailure
import fr.quarevan.app.data.net.entity.booking.RestBaseBooking
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest.FlightDetails
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest.TrainDetails
import app.clock.ClockHelper
import org.simpleframework.xml.Serializer
import app.parsing.ParserHelper
import strings.StringCleaner
import app.tws.TwsBooleanMapper

/**
 * Holds the collaborators used by the mapping calls and has no mutable fields of its own, so each
 * result depends only on the arguments and these collaborators.
 */
class BookingDetailMapper(
    val appBrand: AppBrand,
    private val taxiMapper: TaxiMapper,
    private val addressMapper: LocationMapper,
    private val paymentMapper: ParserHelper,
    private val optionMapper: ClockHelper,
    private val coffeeMapper: IntFlagProvider,
    val commentMapper: ConfigValue,
    private val serviceLevelTypeMapper: ServiceLevelMapper2,
    val serializer: Serializer,
    twsBooleanMapper: TwsBooleanMapper
) {

    /**
     * Splits the options string on ";" so findVehicle can read the first token. For example,
     * "VAN7;WIFI;BABY" gives [VAN7, WIFI, BABY]: VAN7 picks the vehicle, and buildBookingDetail
     * splits the string again to turn WIFI and BABY into ride options. A null options string gives
     * null tokens.
     */
    fun toBookingDetail(
        restBaseBooking: RestBaseBooking,
        user: User,
        vehicles: List<Vehicle>,
        allOptions: List<Option>,
        allWaitingOptions: List<WaitingOption>
    ): Booking {
        val tokens = restBaseBooking.options?.split(";")
        return buildBookingDetail(
            restBaseBooking,
            user,
            findVehicle(restBaseBooking, vehicles, tokens),
            allOptions,
            allWaitingOptions
        )
    }

    /**
     * Accepts a nullable booking but throws ApiFailure when the booking, its id, isCancelable,
     * isEditable, passengerName or departure is missing. Every other missing field becomes null or
     * a default. The base Booking leaves all club fields null so the two copy stages that follow
     * can fill them in.
     */
    fun buildBookingDetail(
        booking: RestBaseBooking?,
        user: User,
        vehicle: Vehicle?,
        allOptions: List<Option>,
        allWaitingOptions: List<WaitingOption>
    ): Booking {
        // The comment passes through StringCleaner.normalize before the prefix test. The coffee
        // flag therefore depends on the normalized text, and it can only be true when a service
        // level id is present.
        val bookingCommand = StringCleaner.normalize(booking?.bookingComment)
        val serviceLevelId = booking?.serviceLevel?.id
        val serviceLevel = serviceLevelId?.let { serviceLevelTypeMapper.toServiceLevel(it) }
        val isG7Connect = serviceLevel == AccountOwner.G7_CONNECT
        // A premium ride whose comment starts with "CAFE " is a coffee order
        val isCoffee = serviceLevel == AccountOwner.PREMIUM && bookingCommand != null &&
            bookingCommand.startsWith("CAFE ")
        var cleanedBookingCommand = bookingCommand
        // bookingCommand cannot be null inside this branch, because isCoffee requires it. The
        // anchored regex removes only one leading "CAFE ", so "CAFE double espresso" becomes
        // "double espresso".
        if (isCoffee) {
            cleanedBookingCommand = bookingCommand?.replace("^CAFE ".toRegex(), "")
        }
        val rating = booking?.rating
        val creationDate = booking?.commandDate?.let { it.parseZonedDateTime() }

        val bookingId = booking?.id
        // This check makes Kotlin smart-cast booking to non-null, which lets every later line read
        // booking without safe calls.
        if (booking == null || bookingId == null) {
            throw ApiFailure("RestBookingDetailMapper : null id")
        }
        val isCancelable = booking.isCancelable
            ?: throw ApiFailure("RestBookingDetailMapper : null isCancellable")
        val isEditable = booking.isEditable
            ?: throw ApiFailure("RestBookingDetailMapper : null isEditable")
        val passengerName = booking.passengerName
            ?: throw ApiFailure("RestBookingDetailMapper : null passengerName")
        val departure = booking.departure
            ?: throw ApiFailure("RestBookingDetailMapper : null departure")

        // The first token is the vehicle option, the following ones are ride options
        val rideOptionCodes = booking.options?.split(";")?.drop(1)
        // toFloatOrNull turns missing or malformed amounts into null instead of throwing. For
        // example, "12.50" gives 12.5 and "12,50" gives null.
        val fare = booking.fareAmount?.toFloatOrNull()
        val total = booking.invoice?.totalAmount?.toFloatOrNull()
        val tip = booking.tipAmount?.toFloatOrNull()
        val toPay = booking.invoice?.dueAmount?.toFloatOrNull()
        val pdfUrl = booking.invoicePdfUrl
        val payment = booking.payment
        val optionsTotal = booking.optionAmount?.amount?.toFloatOrNull()
        // Only the first paid option amount is used, and an empty list gives null.
        val optionsPaid = booking.paidOptionAmounts?.paidOptionAmounts?.firstOrNull()?.amount?.toFloatOrNull()
        // The detailed payment object is preferred because it carries the card id and payment
        // type. Without it, the bare paymentType is used with no card or type id. When both are
        // absent, paymentInfo is null.
        val paymentInfo = if (payment != null) {
            paymentMapper.toBookingPayment(
                paymentId = payment.lbl.msgId,
                paymentName = payment.lbl.value,
                cardId = payment.cardId,
                fare = fare,
                tip = tip,
                total = total,
                toPay = toPay,
                pdfUrl = pdfUrl,
                invoiceStatus = booking.invoice?.state?.value,
                optionsTotal = optionsTotal,
                optionsPaid = optionsPaid,
                paymentTypeId = payment.paymentType
            )
        } else {
            booking.paymentType?.let {
                paymentMapper.toBookingPayment(
                    paymentId = it.id,
                    paymentName = it.msgId,
                    cardId = null,
                    fare = fare,
                    tip = tip,
                    total = total,
                    toPay = toPay,
                    pdfUrl = pdfUrl,
                    invoiceStatus = booking.invoice?.state?.value,
                    optionsTotal = optionsTotal,
                    optionsPaid = optionsPaid,
                    paymentTypeId = null
                )
            }
        }
        // No rendezvous time means an immediate (Asap) booking; a present time makes it Scheduled
        // at the parsed instant.
        val bookingTime = booking.rdvTime?.let { BookingTime.Scheduled(it.parseZonedDateTime()) } ?: BookingTime.Asap
        val time = booking.tripDate?.let { it.parseZonedDateTime() }
        // A missing or non-numeric eta becomes -1. For example, "5" gives 5 and "5 min" gives -1.
        val eta = booking.eta?.toIntOrNull() ?: -1
        val state = parseStatus(booking.state)
        // A taxi is built only when the vehicle element is present, and the service level id is
        // passed along to its mapping.
        val taxi = booking.vehicle?.let { it.toTaxi(taxiMapper, serviceLevelId) }
        val passenger = Passenger(
            name = passengerName,
            phone = booking.passengerPhone
        )
        // Codes with no matching entry in allOptions are dropped, and the order follows the
        // booking string. For example, "VAN7;WIFI;XYZ" with only WIFI known gives [WIFI]. A string
        // with a single token gives an empty list, while a null string gives null.
        val rideOptions = rideOptionCodes?.mapNotNull { rideOptionCode ->
            allOptions.firstOrNull { it.code == rideOptionCode }
        }
        val waitingOptionCode = booking.waitingOption
        // Takes the first waiting option with an equal code, or null if none matches.
        val waitingOption = allWaitingOptions.firstOrNull { it.code == waitingOptionCode }
        val pickup = departure.mapBookingAddress(addressMapper)
        val destination = booking.destination?.let { it.mapBookingAddress(addressMapper) }

        return Booking(
            id = bookingId,
            pickUp = pickup,
            dropOff = destination,
            vehicle = vehicle,
            rideOptions = rideOptions,
            waitingOption = waitingOption,
            taxi = taxi,
            passenger = passenger,
            eta = eta,
            time = time,
            bookingTime = bookingTime,
            creationDate = creationDate,
            state = state,
            distance = null,
            trackingUrl = null, // the booking element carries no tracking link
            isEditable = isEditable,
            isCancelable = isCancelable,
            comment = cleanedBookingCommand,
            location = booking.addressComment,
            reference = booking.reference,
            clientServicePhone = booking.clientServicePhone,
            driverPhone = booking.driverPhone,
            driverRating = rating?.let {
                BookingRating(
                    url = it.url,
                    key = it.key
                )
            },
            payment = paymentInfo,
            isG7Connect = isG7Connect,
            discount = booking.discountCode?.let {
                // The discount is kept only when both name and code are present; a malformed
                // amount becomes null without dropping the discount.
                val name = it.name
                val code = it.code
                if (name != null && code != null) {
                    DiscountCode(
                        code = code,
                        name = name,
                        amount = it.amount?.toFloatOrNull(),
                        label = it.label,
                        format = it.format
                    )
                } else {
                    null
                }
            },
            accessInfo = booking.handledBy?.let {
                // isViaTaxiLive is true only for the exact partnerType "partnerLive". A booking
                // with no handledBy element gets NoTarget.
                BookingAccessInfo.BookingTargetId(
                    partnerSvc = it.partnerSvc,
                    isViaTaxiLive = it.partnerType == "partnerLive"
                )
            } ?: BookingAccessInfo.NoTarget,
            isCoffee = isCoffee,
            clubCdg7 = null,
            clubg7NotifyBy = null,
            clubG7MaxWait = null,
            transport = null,
            tripId = booking.tripId
        ).let { base ->
            booking.clubg7?.let { clubg7 ->
                base.copy(
                    // The user's own option wins over the one sent with the booking
                    clubg7NotifyBy = clubg7.notifyBy?.let { defaut ->
                        val userOptions = user.notifyOptions.toMutableList()
                        // The default is always mapped through mapMembershipInfo, but the user's
                        // saved option with the same key replaces it when one exists.
                        // clubG7MaxWait below follows the same rule using the user's wait options.
                        val membershipInfo = mapMembershipInfo(defaut, optionMapper)
                        userOptions.firstOrNull { it.key == defaut.id }?.toMembershipInfo() ?: membershipInfo
                    },
                    clubG7MaxWait = clubg7.maxWait?.let { attente ->
                        val userOptions = user.waitOpts.toMutableList()
                        val membershipInfo = mapMembershipInfo(attente, optionMapper)
                        userOptions.firstOrNull { it.key == attente.id }?.toMembershipInfo() ?: membershipInfo
                    },
                    clubCdg7 = StringCleaner.normalize(clubg7.ref),
                    transport = clubg7.flight?.let {
                        Transport(
                            reference = it.nbr,
                            from = it.from,
                            type = TransportType.FLIGHT
                        )
                    } ?: clubg7.train?.let {
                        Transport(
                            reference = it.nbr,
                            from = it.from,
                            type = TransportType.TRAIN
                        )
                    }
                )
            } ?: base
        }.let { base ->
            booking.clubgp?.let { clubgp ->
                base.copy(
                    transport = clubgp.flight?.let {
                        Transport(
                            reference = it.nbr,
                            from = it.from,
                            type = TransportType.FLIGHT
                        )
                    } ?: clubgp.train?.let {
                        Transport(
                            reference = it.nbr,
                            from = it.from,
                            type = TransportType.TRAIN
                        )
                    }
                )
            } ?: base
        }
    }

    /**
     * These helpers need no mapper instance, so update code can call them directly.
     */
    companion object {
        fun findVehicle(
            restBooking: RestBaseBooking,
            vehicles: List<Vehicle>,
            options: List<String>?
        ): Vehicle? {
            // For the listed levels, vehicles are filtered by code and then matched on type
            // against the first option token. No match or null options returns null, with no
            // fallback to another vehicle of the same level. For example, level "G7VAN" with
            // options [VAN7, ...] returns the G7VAN vehicle whose type is VAN7. Other levels
            // return the first vehicle whose code equals the level id.
            return when (restBooking.serviceLevel?.id) {
                // These service levels have several vehicles, told apart by the first option
                "G7VAN", "G7VANVIP", "G7VANPRO", "G7FAMILLEPLUS", "G7VELOPLUS" -> {
                    val sameLevel = vehicles.filter { vehicle ->
                        vehicle.code == restBooking.serviceLevel?.id
                    }
                    val firstOption = options?.firstOrNull()
                    sameLevel.firstOrNull { vehicle ->
                        vehicle.type == firstOption
                    }
                }
                else -> vehicles.firstOrNull { vehicle ->
                    vehicle.code == restBooking.serviceLevel?.id
                }
            }
        }

        /**
         * When the edit changes the drop-off, only the new destination decides: a POI carrying
         * flight information gives details, and anything else gives null even if the booking
         * already had a flight. Without a drop-off change, only an Asap booking reuses its stored
         * flight transport, and a scheduled booking gives null.
         */
        fun mapFlightDetails(
            booking: Booking,
            changes: BookingEditedProperties
        ): FlightDetails? {
            val destination = changes.dropOff
            if (destination != null) {
                val transport = (destination as? Destination.OnPoi)?.transportInformation
                return (transport as? Destination.OnPoi.TransportInformation.Flight)?.let {
                    FlightDetails(flightNbr = it.number, from = it.origin)
                }
            }
            if (booking.bookingTime.isAsap()) {
                val transport = booking.transport
                if (transport != null && transport.type == TransportType.FLIGHT) {
                    return FlightDetails(flightNbr = transport.reference, from = transport.from)
                }
            }
            return null
        }

        /**
         * Mirrors mapFlightDetails for trains. A new POI destination carries one kind of transport
         * information, so it yields either flight or train details, never both.
         */
        fun mapTrainDetails(
            booking: Booking,
            changes: BookingEditedProperties
        ): TrainDetails? {
            val destination = changes.dropOff
            if (destination != null) {
                val transport = (destination as? Destination.OnPoi)?.transportInformation
                return (transport as? Destination.OnPoi.TransportInformation.Train)?.let {
                    TrainDetails(trainNbr = it.number, from = it.origin)
                }
            }
            if (booking.bookingTime.isAsap()) {
                val transport = booking.transport
                if (transport != null && transport.type == TransportType.TRAIN) {
                    return TrainDetails(trainNbr = transport.reference, from = transport.from)
                }
            }
            return null
        }

        /**
         * Matching is exact and case-sensitive, so null, "finished" or any unlisted value gives
         * UNKNOWN.
         */
        fun parseStatus(status: String?): BookingState {
            return when (status) {
                "NO_SHOW" -> BookingState.NO_SHOW
                "NO_TAXI" -> BookingState.NO_TAXI
                "CANCELLED" -> BookingState.CANCELLED
                "PENDING" -> BookingState.PENDING
                "ERROR" -> BookingState.ERROR
                "FINISHED" -> BookingState.FINISHED
                "ASSIGNED" -> BookingState.ASSIGNED
                "UNASSIGNED" -> BookingState.UNASSIGNED
                "ABOARD" -> BookingState.ABOARD
                "BOOKED" -> BookingState.BOOKED
                else -> BookingState.UNKNOWN
            }
        }
    }
}
