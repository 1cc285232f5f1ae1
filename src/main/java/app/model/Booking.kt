package app.model

import java.io.Serializable
import java.time.ZonedDateTime
import app.booking.isActive as isUnderWay

/**
 * A booking of the user, as the booking service gives it back: its addresses, vehicle and
 * options, the taxi once one is assigned, the passenger, its times and state, what can still be
 * done with it, its payment, and the club details that come with it.
 */
data class Booking(
    val id: String,
    val pickUp: BookingReference,
    val dropOff: BookingReference?,
    val vehicle: Vehicle2?,
    val rideOptions: List<Option>?,
    val waitingOption: BookingInfo?,
    val taxi: Taxi?,
    val passenger: Passenger,
    /** Minutes until the taxi arrives; -1 when unknown. */
    val eta: Int,
    val time: ZonedDateTime?,
    val bookingTime: BookingTime,
    val creationDate: ZonedDateTime?,
    val state: BookingState,
    val distance: Double?,
    val trackingUrl: String?,
    val isEditable: Boolean,
    val isCancelable: Boolean,
    val comment: String?,
    val location: String?,
    val reference: String?,
    val clientServicePhone: String?,
    val driverPhone: String?,
    val driverRating: BookingRating?,
    val payment: BookingPayment?,
    val isG7Connect: Boolean,
    val discount: DiscountCode?,
    val accessInfo: BookingAccessInfo,
    val isCoffee: Boolean,
    val clubCdg7: String?,
    val clubg7NotifyBy: MembershipInfo?,
    val clubG7MaxWait: MembershipInfo?,
    val transport: Transport?,
    /** The trip id the booking service gives the ride ("tpkId"); sent back when the booking is changed. */
    val tripId: String? = null,
) {

    /** The pick-up and drop-off under the names the edition's monitoring reads them by. */
    val departure: BookingReference get() = pickUp
    val arrival: BookingReference? get() = dropOff

    /** The pick-up and the state under the names the tracking's booking loader reads them by. */
    val departureFavorite: BookingReference get() = pickUp
    val status: RideStatus get() = state

    /** See app.booking.isActive. */
    fun isActive(): Boolean = isUnderWay()

    /** The campaign rules of the booking's vehicle that its ride options carry. */
    val campaignRules: List<CampaignRule>
        get() = vehicle?.campaignRules.orEmpty().filter { rule -> rideOptions.orEmpty().any { it.code == rule.code } }

    typealias RideStatus = BookingState

    /** The ride has ended normally. */
    val isFinished: Boolean
        get() = state == BookingState.FINISHED

    /** A taxi has been assigned to the booking. */
    val taxiAssigned: Boolean
        get() = taxi != null

    /**
     * A finished ride can be rated once the service has given a rating link for it.
     */
    fun isRatable(): Boolean = isFinished && driverRating != null

    /** The assigned taxi is on its way to the pick-up (the ride itself has not begun). */
    fun isInProgress(): Boolean = state == BookingState.ASSIGNED

    /**
     * The booking status as the booking service reports it. A status the app does not know maps
     * to [UNKNOWN].
     */
    enum class BookingState {
        PENDING,
        BOOKED,
        UNASSIGNED,
        ASSIGNED,
        ABOARD,
        FINISHED,
        CANCELLED,
        NO_SHOW,
        NO_TAXI,
        ERROR,
        UNKNOWN,
    }

    /**
     * How long an assigned booking has been waiting, in the stages the ride follow-up
     * configuration defines; [OTHER] for every other booking.
     */
    enum class BookingPhase {
        FIRST_STAGE_UNASSIGNED,
        SECOND_STAGE_UNASSIGNED,
        THIRD_STAGE_UNASSIGNED,
        OTHER,
    }

    /**
     * When the taxi is wanted: as soon as possible, or at a given time.
     */
    sealed class BookingTime {
        data object Asap : BookingTime()
        data class Scheduled(val date: ZonedDateTime) : BookingTime()

        fun isAsap(): Boolean = this is Asap
    }

    /**
     * Who handles the booking: nobody in particular, or a partner service (possibly through
     * TaxiLive).
     */
    sealed class BookingAccessInfo {
        data object NoTarget : BookingAccessInfo()
        data class BookingTargetId(
            val partnerSvc: String?,
            val isViaTaxiLive: Boolean,
        ) : BookingAccessInfo()
    }

    /**
     * An address of the booking (pick-up or drop-off) as the booking service describes it.
     *
     * Serializable because a booking address travels in the arguments of the favourite-address
     * screen.
     */
    data class BookingReference(
        val id: String,
        val location: Coordinates?,
        val label: String?,
        val streetNumber: String?,
        val streetNumberSuffix: String?,
        val streetName: String?,
        val city: String?,
        val zipCode: String?,
        val country: Country?,
        val type: AddressType,
        val meetingPoint: BookingMeetingPoint?,
        /** What an address detail (app.coroutines toDomain) reads besides: none of them the booking service sends. */
        val line2: String? = null,
        val region: String? = null,
        val buildingName: String? = null,
        val isFavorite: Boolean? = null,
    ) : Serializable {

        /** The address's position, postal code and country under the names an address detail reads them by. */
        val coordinates: Coordinates? get() = location
        val postalCode: String? get() = zipCode
        val countryInfo: Country? get() = country
        val pickupPoint: BookingMeetingPoint? get() = meetingPoint

        enum class AddressType {
            STREET_ADDRESS,
            CONNECT,
            TRAIN_STATION,
            AIRPORT,
            EVENT,
            LA_DEFENSE,
        }
    }

    /** When the taxi is wanted, as the booking edition reads it: now, or at the booking's date. */
    val timing: Timing
        get() = when (bookingTime) {
            is BookingTime.Asap -> Timing.Immediate
            is BookingTime.Scheduled -> Timing.Scheduled(bookingTime.date)
        }

    /** Who pays: the booking service gives no company with a booking, so it is the account's own ride. */
    val payer: Payer
        get() = Payer.Individual

    sealed class Timing {
        data object Immediate : Timing()
        data class Scheduled(val date: ZonedDateTime?) : Timing()
    }

    sealed class Payer {
        data object Individual : Payer()
        data class Company(val id: String) : Payer()
    }

    /**
     * What the user changed in a booking being edited; null means unchanged.
     */
    data class EditedProperties(
        val date: ZonedDateTime? = null,
        val vehicle: Vehicle2? = null,
        val optionId: String? = null,
        val passenger: Passenger? = null,
        val pickUp: Destination? = null,
        val dropOff: Destination? = null,
        val extraInfo: String? = null,
        val passengerNote: String? = null,
        val passengerFirstName: String? = null,
        val passengerLastName: String? = null,
        val withCoffee: Boolean? = null,
        val reference: Cart.ReferenceCode? = null,
        val paymentMethod: Cart.PaymentChoice? = null,
        /** The waiting option chosen for the pick-up. */
        val bookingInfo: BookingInfo? = null,
        /** The campaign code chosen for the edition; null keeps the booking's. */
        val campaignCode: String? = null,
    )
}
