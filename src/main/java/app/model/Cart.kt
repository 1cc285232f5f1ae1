package app.model

import fr.quarevan.app.data.model.Partner
import java.time.ZonedDateTime

/**
 * The order being put together on the home screen: where the taxi picks up and drops off, when
 * it is wanted ([paymentTerms]), which vehicle offer and ride option, how many passengers, the
 * service area of the pick-up, the waiting option, how it is paid, the package offer, the item
 * the pre-order gave back and its fare, the passenger, the client reference and the version of
 * the terms of use the order goes with.
 *
 * Every part starts empty and is filled in as the user goes.
 */
data class Cart(
    val pickUp: CartAddress? = null,
    val dropOff: CartAddress? = null,
    val paymentTerms: PaymentTerms? = null,
    val vehicle: Vehicle2? = null,
    val campaignRule: CampaignRule? = null,
    val passengerCount: Int = 1,
    val serviceArea: ServiceArea? = null,
    val waitingOption: BookingInfo? = null,
    val paymentChoice: PaymentChoice = PaymentChoice.Default,
    val packageOffer: PackageOffer? = null,
    val item: CartItem? = null,
    val fare: Fare? = null,
    val passenger: Passenger? = null,
    val reference: ReferenceCode? = null,
    val version: Version? = null,
    val club: Club? = null,
) {

    /** The pick-up place, without where it came from. */
    /** The cart's item and vehicle, as the vehicles' fetch names them. */
    val cartItem: CartItem? get() = item
    val selectedVehicle: Vehicle2? get() = vehicle

    val pickUpAddress: Destination?
        get() = pickUp?.address

    /** The drop-off place, without where it came from. */
    val dropOffAddress: Destination?
        get() = dropOff?.address

    /** Where the taxi goes: the pick-up place, if one is set. */
    val destination: Destination?
        get() = pickUpAddress

    /**
     * When the taxi is wanted, read from the payment terms: immediate terms give an immediate
     * schedule, deferred terms a schedule at their date. Null while no terms are set.
     */
    val schedule: Schedule?
        get() = when (val terms = paymentTerms) {
            is PaymentTerms.ImmediateTerms -> Schedule.Immediate
            is PaymentTerms.DeferredTerms -> Schedule.Scheduled(terms.dateTime)
            null -> null
        }

    /**
     * A place of the order and where it came from (the user's choice, a suggestion...).
     */
    data class CartAddress(
        val address: Destination,
        val origin: AddressOrigin,
    )

    /**
     * Whether the ride is ordered now or for a later date.
     */
    sealed class PaymentTerms {
        data object ImmediateTerms : PaymentTerms()
        data class DeferredTerms(val dateTime: ZonedDateTime) : PaymentTerms()

        /** The send time of the order: immediate, or later at the deferred date. */
        fun sendTime(): SendTime = when (this) {
            ImmediateTerms -> SendTime.Immediate
            is DeferredTerms -> SendTime.Later(dateTime)
        }

        /** The date the order is for; immediate terms read the clock on each call. */
        fun resolveSendTime(): ZonedDateTime = sendTime().resolve()
    }

    /**
     * When the taxi is wanted, as the map shows it.
     */
    sealed class Schedule {
        data object Immediate : Schedule()
        data class Scheduled(val date: ZonedDateTime) : Schedule()

        /** The pick-up date: now for an immediate schedule (read on each call). */
        fun date(): ZonedDateTime = when (this) {
            Immediate -> ZonedDateTime.now()
            is Scheduled -> date
        }
    }

    /**
     * The service area of the pick-up: Paris, which has its own fixed POI filter, or another
     * place whose taxi operator city is looked up from its location.
     */
    sealed class ServiceArea {
        data object Paris : ServiceArea()
        data class OutsideParis(val location: Coordinates) : ServiceArea()
    }

    /**
     * How the order is paid: the user's default payment, or a payment the user picked.
     */
    sealed class PaymentChoice {
        data object Default : PaymentChoice()
        data class Selected(
            val id: String,
            val label: String,
            val type: String?,
            val details: String?,
        ) : PaymentChoice()
    }

    /**
     * What the pre-order gave back for this cart: a ride now, a ride for later, or a ride with a
     * partner.
     */
    sealed class CartItem {
        /** A ride of the vehicles offered to everyone: now, later, or a partner's. */
        sealed class Default : CartItem()
        data object Instant : Default()
        data object Scheduled : Default()
        data class PartnerItem(val partner: Partner) : Default() {
            fun partnerId(): String = partner.id
        }
        /** A ride of one showcased vehicle, loaded by its id ([app.cart.FetchVehiclesUseCase]). */
        data class Showcased(val id: String) : CartItem() {
            fun vehicleId(): String = id
        }
        /** No account to order for: no vehicles can be fetched. */
        data object Anonymous : CartItem()

        /** A taxi can be had right away: true for a ride now and for a partner ride. */
        fun isAvailable(): Boolean = this !is Scheduled
    }

    /**
     * The fare of the order: not known yet, or known from the pre-order.
     */
    sealed class Fare {
        data object Unresolved : Fare()
        data class ResolvedFare(val preOrderInfo: PreOrderInfo) : Fare()
    }

    /** The cart's pre-order, once the ride is priced. */
    fun preOrder(): PreOrder? = (fare as? Fare.ResolvedFare)?.preOrderInfo?.let(::PreOrder)

    /** A pre-order: what the server answered, and its details (the token that identifies it). */
    class PreOrder(val info: PreOrderInfo) {
        fun details(): Details = Details(info.token.orEmpty())
        data class Details(val id: String)
    }

    /**
     * The estimated price of the order: a range (with the option and waiting-option prices), or
     * nothing when either bound is missing.
     */
    sealed class PriceRange {
        data object NoPriceRange : PriceRange()
        data class PriceRangeValues(
            val optionPrice: Double,
            val minPrice: Double,
            val maxPrice: Double,
            val waitingOptionPrice: Double?,
        ) : PriceRange()
    }

    /**
     * Who travels, when it is someone other than the user.
     */
    sealed class Passenger {
        data class PassengerInfo(
            val name: String,
            val phone: String?,
        ) : Passenger()
    }

    /**
     * The client's own reference for the order.
     */
    data class ReferenceCode(val code: String)

    /**
     * The driver instructions of the order: a subscriber's comment with the notify
     * option ([Member.memberNumber]), the maximum wait ([Member.memberId]) and the payment type
     * picked, or the public's comment.
     */
    sealed class Club {
        abstract val comment: String?

        /** The comment for the driver. */
        fun code(): String? = comment

        data class Member(
            override val comment: String?,
            val memberNumber: String,
            val memberId: String,
            val paymentType: String,
        ) : Club()

        data class Guest(override val comment: String?) : Club()
    }
}
